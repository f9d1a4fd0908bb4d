/*
 * A RecyclerView adapter that shows media file paths as thumbnails with checkboxes and tracks the
 * selection in two parallel lists, one of indices and one of paths. Callers supply the paths, the
 * media type and two callbacks through setFiles or the three-argument constructor. selectItem and
 * deselectItem keep both lists in step and report the new selection count. selectAll applies one
 * of them to every index, then redraws all rows and reports completion. Each bound row gets click
 * listeners that receive this adapter and the row's position.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvitra.hidemedia.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryPickerAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //Data list
    var mediaPaths: List<String>? = null
    /**
     * Bind tests this with contains, so a value holding neither "IMAGE_FILES" nor "VIDEO_FILES"
     * loads no thumbnail and leaves the play icon as the recycled row had it.
     */
    var mediaType: String? =""
    /**
     * Set in onCreateViewHolder; Glide loads are skipped while it is still null.
     */
    var context: Context? = null
    var onSelectionChanged: ((Int) -> Unit)? = null
    var onSelectAllDone: ((Boolean) -> Unit)? = null

    constructor()

    constructor(files: List<String>?, onSelectionChanged: (Int) -> Unit, onLoaded: (Boolean) -> Unit) {
        this.mediaPaths = files
        this.onSelectionChanged = onSelectionChanged
        this.onSelectAllDone = onLoaded
    }
    /**
     * Holds list indices, so a selection is keyed by position; setFiles does not clear this list
     * or checkedPaths.
     */
    var checkedPositions:MutableList<Int>? = ArrayList<Int>()
    var checkedPaths:MutableList<String>? = ArrayList<String>()

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after swapping
     * files.
     */
    fun setFiles(files: List<String>, type: String, selectionChanged: (Int) -> Unit, selectAllDone: (Boolean) -> Unit) {
        this.mediaPaths = files
        this.mediaType = type
        this.onSelectionChanged = selectionChanged
        this.onSelectAllDone = selectAllDone
    }

    override fun getItemCount(): Int {
        return mediaPaths?.size ?: 0
    }
    /**
     * Adding an index twice is ignored, but the callback still fires: selecting 3 twice leaves [3]
     * and reports 1 both times.
     */
    fun selectItem(position: Int){
        if(checkedPositions?.contains(position) == false){
            checkedPositions?.add(position)
            checkedPaths?.add(mediaPaths?.get(position) ?: return)
        }
        // If checkedPositions is null, this returns without notifying.
        onSelectionChanged?.invoke(checkedPositions?.size ?: return)
    }
    fun deselectItem(position: Int){
        if(checkedPositions?.contains(position) == true){
            // On a MutableList<Int>, remove takes the value, not an index: [5, 2] minus 2 gives
            // [5].
            checkedPositions?.remove(position)
            val path = mediaPaths?.get(position)
            // Removes the first entry equal to this path string.
            checkedPaths?.remove(path)
        }
        checkedPositions?.let { onSelectionChanged?.invoke(it.size) }
        println("GalleryPickerAdapter.removeCheckedPosition " + checkedPositions?.size)
    }
    fun selectAll(boolean: Boolean){
        // The loop runs on Dispatchers.Main, so selectItem or deselectItem fire
        // onSelectionChanged on the main thread for every item; the refresh and onSelectAllDone
        // follow once the loop ends.
        CoroutineScope(Dispatchers.Main).launch{
            // Throws if mediaPaths is null when the coroutine runs.
            for(i in mediaPaths!!.indices){
                println("GalleryPickerAdapter.selectAllFiles $i // ${mediaPaths?.indices}")
                if(boolean) selectItem(i) else deselectItem(i)
            }
            withContext(Dispatchers.Main){
                notifyDataSetChanged()
                onSelectAllDone?.invoke(true)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filehider_itemview_layout,parent,false)
        context = parent.context
        return ViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        Log.d("TAG", "onBindViewHolder: $checkedPositions")
        // These views are reset on every bind because holders are reused across positions.
        mHolder.previewIcon.visibility = View.VISIBLE
        mHolder.transparentLayout.visibility = View.VISIBLE
        // The stored path is turned into a file Uri so that Glide can load it from local storage.
        val uri = Uri.fromFile(File(mediaPaths?.get(position)))

        //Handle view for image files
        if(mediaType?.contains("IMAGE_FILES") == true){
            mHolder.playIcon.visibility = View.GONE
            context?.let{
                Glide.with(it)
                    .load(uri)
                    .into(mHolder.hiderIcon)
            }
        }else
        //Handle view for video files
        if (mediaType?.contains("VIDEO_FILES") == true){
            mHolder.playIcon.visibility = View.VISIBLE
            context?.let{
                // asBitmap makes Glide decode a still frame for the video thumbnail.
                Glide.with(it)
                    .asBitmap()
                    .load(uri)
                    .into(mHolder.hiderIcon)
            }
        }
        // Restores the checkbox from the selection, since a recycled holder keeps its last state.
        mHolder.checkBox.isChecked = checkedPositions?.contains(position) == true
        mHolder.cardParent.setOnLongClickListener(
            AdapterItemLongClickListener(holder,this,position)
        )
        mHolder.cardParent.setOnClickListener(
            GalleryPickerClickListener(holder,this,position,0)
        )
        mHolder.checkBox.setOnClickListener(
            GalleryPickerClickListener(holder,this,position,1)
        )
        mHolder.previewIcon.setOnClickListener(
            AdapterItemClickListener(this,position)
        )
    }
    /**
     * Looks up each child view once per inflated item, so onBindViewHolder can reuse the
     * references.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val cardParent: CardView = itemView.findViewById(R.id.cv_parent)
        val hiderIcon: ImageView = itemView.findViewById(R.id.iv_hider_icon)
        val playIcon: ImageView = itemView.findViewById(R.id.play_icon)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_hider_checkbox)
        val transparentLayout: RelativeLayout = itemView.findViewById(R.id.rl_transview)
        val previewIcon: ImageView = itemView.findViewById(R.id.iv_preview)
    }
}
