/*
 * Shows file paths as thumbnail cards loaded with Glide and supports a selection mode with
 * checkboxes. The selection is kept in two lists, positions and paths. selectItem and deselectItem
 * keep these lists in step and report the new count through onSelectionCountChanged. Clicks and
 * long presses are handed to listener objects that receive the adapter and the bound position.
 * Thumbnails load only after setData has set mediaType to "IMAGE_FILES" or "VIDEO_FILES", and only
 * once onCreateViewHolder has stored a context.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvitra.hidemedia.R
import java.io.File

class FileHiderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var items: List<String>? = null
    var onItemClickCallback: ((Boolean) -> Unit)? = null
    var onSelectionCountChanged: ((Int) -> Unit)? = null

    /** The selection-mode callback under the name the list fragments use. */
    var isLongPressed: ((Boolean) -> Unit)?
        get() = onItemClickCallback
        set(value) { onItemClickCallback = value }

    /**
     * With no arguments, items stays null and getItemCount reports 0.
     */
    constructor()

    /**
     * This constructor does not set mediaType, so no thumbnails load until setData supplies it.
     */
    constructor(
        items: List<String>,
        selectionMode: Boolean,
        isLongPressed: (Boolean) -> Unit,
        selectedSize: (Int) -> Unit,
    ) {
        this.items = items
        this.selectionMode = selectionMode
        this.onItemClickCallback = isLongPressed
        this.onSelectionCountChanged = selectedSize
    }

    /**
     * Both lists gain and lose entries together, so their sizes match as long as only selectItem
     * and deselectItem change them.
     */
    var selectedPositions: MutableList<Int>? = mutableListOf()
    var selectedPaths: MutableList<String>? = mutableListOf()
    var mediaType: String? = null
    var selectionMode: Boolean = false
    var context: Context? = null


    override fun getItemCount(): Int {
        val value = items?.size ?: 0
        return value
    }

    /**
     * Selecting an already selected position changes nothing but still reports the count. For
     * example, selecting 2 twice reports 1 both times.
     */
    fun selectItem(position: Int) {
        if (selectedPositions?.contains(position) == false) {
            selectedPositions?.add(position)
            items?.get(position)?.let { selectedPaths?.add(it) }
        }
        selectedPositions?.size?.let {
            onSelectionCountChanged?.invoke(it)
        }
    }

    fun deselectItem(position: Int) {
        if (selectedPositions?.contains(position) == true) {
            // On a list of Int, remove matches by value, so this removes the position number
            // itself rather than an index.
            selectedPositions?.remove(position)
            // If the same path appears twice in items, the first matching entry in selectedPaths
            // is removed.
            items?.get(position)?.let { selectedPaths?.remove(it) }
        }
        selectedPositions?.size?.let {
            onSelectionCountChanged?.invoke(it)
        }
    }

    /**
     * The count callback fires once per item. For example, selecting all of 30 items calls it 30
     * times, and the last call reports 30. The redraw then updates every checkbox.
     */
    fun selectAll(select: Boolean) {
        items?.let {
            it.indices.forEach { position ->
                if (select) selectItem(position) else deselectItem(position)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * setData neither refreshes the list nor clears the existing selection, so the caller must
     * notify the adapter and reset the selection if needed.
     */
    fun setData(
        items: List<String>,
        onItemClick: (Boolean) -> Unit,
        onSelectionCount: (Int) -> Unit,
        mediaType: String
    ) {
        this.items = items
        this.onItemClickCallback = onItemClick
        this.onSelectionCountChanged = onSelectionCount
        this.mediaType = mediaType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        Log.d("TAG", "onBindViewHolder:  ${selectedPaths?.size}")
        val path: String? = items?.get(position)
        val uri = Uri.fromFile(File(path))
        // equals on a null mediaType returns false, so an unset type matches neither branch and no
        // image is loaded.
        if (mediaType.equals("IMAGE_FILES")) {
            vh.playIcon.visibility = View.GONE
            context?.let {
                Glide.with(it)
                    .asDrawable()
                    .load(uri)
                    .into(vh.hiderIcon)
            }
        } else if (mediaType.equals("VIDEO_FILES")) {
            // Video rows load a still bitmap, and the play icon marks them as video.
            vh.playIcon.visibility = View.VISIBLE
            context?.let {
                Glide.with(it)
                    .asBitmap()
                    .load(uri)
                    .into(vh.hiderIcon)
            }
        }
        Log.d("FileHiderAdapter", "onBindViewHolder: $selectionMode ${vh.thumbnailPreview}")
        if (selectionMode) {
            vh.thumbnailPreview.visibility = View.VISIBLE
        }else{
            vh.thumbnailPreview.visibility = View.GONE
        }
        // Recycled holders keep their old checkbox state, so it is rebuilt from selectedPositions
        // on every bind.
        vh.checkBox.isChecked = selectedPositions?.contains(position) == true

        // New listeners are created on each bind so that each one captures the row's current
        // position.
        vh.cardParent.setOnLongClickListener(AdapterItemLongClickListener(this,vh, position))
        vh.thumbnailPreview.setOnClickListener(AdapterItemClickListener(this, position))
        vh.cardParent.setOnClickListener(FileHiderClickListener(this,vh, position))
        vh.checkBox.setOnClickListener(FileHiderClickListener(vh ,this,position))
        if (selectionMode){
            vh.checkBox.visibility = View.VISIBLE
        }else{
            vh.checkBox.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filehider_itemview_layout, parent, false)
        // The parent's context is stored for the Glide calls in onBindViewHolder.
        context = parent.context
        return ViewHolder(view)
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val cardParent: CardView = itemView.findViewById(R.id.cv_parent)
        val hiderIcon: ImageView = itemView.findViewById(R.id.iv_hider_icon)
        val playIcon: ImageView = itemView.findViewById(R.id.play_icon)

        val checkBox: CheckBox = itemView.findViewById(R.id.cb_hider_checkbox)
        val thumbnailPreview: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
    }

}
