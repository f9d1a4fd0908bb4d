/*
 * Shows one of three lists of files in a RecyclerView: audio, documents or APKs, chosen by the
 * fileType string. It also keeps a multi-select state over those rows. Data comes in through the
 * audio constructor or setItems, and getItemCount, onBindViewHolder and the selection methods all
 * branch on fileType to read the matching list. Selection is held as row indexes in
 * selectedPositions and matching newPath strings in selectedPaths, which selectItem and
 * deselectItem update together while reporting the count through selectionCountListener. The
 * context used while binding is captured in onCreateViewHolder, so binding relies on a holder
 * having been created first.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.util.Util

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The no-argument primary constructor leaves every list and fileType null, so getItemCount returns
 * 0 until setItems or the audio constructor supplies data and a type.
 */
class FileHiderListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the list named by fileType is ever read, so the other two may stay null.
     */
    var audioItems: List<AudioPath>? = null
    var docItems: List<DocPath>? = null
    var apkItems: List<ApkPath>? = null
    var selectionModeListener: ((Boolean) -> Unit)? = null
    var selectionCountListener: ((Int) -> Unit)? = null
    /**
     * Case-sensitive key read by every count, bind and selection call: "AUDIO_FILES", "DOC_FILES"
     * or "APK_FILES". Any other value, or null, gives zero rows.
     */
    var fileType: String? = null
    /**
     * The setter is renamed on the JVM so it does not clash with setSelectionMode(Boolean) below.
     * Assigning the property directly skips the listener call and the redraw that setSelectionMode
     * performs.
     */
    var selectionMode: Boolean = false
        @JvmName("assignSelectionMode") set
    /**
     * Null until the first holder is created. Each bind branch treats a null context as missing
     * art, an uninstalled package or no icon.
     */
    var context: Context? = null
    /**
     * Row indexes into the current list. setItems does not clear this list or selectedPaths, so
     * after a list change the kept indexes may point at different items.
     */
    var selectedPositions: MutableList<Int>? = mutableListOf()
    var selectedPaths: MutableList<String>? = mutableListOf()

    /**
     * The hidden audio list: rows of [list], with the long-click and selection-count callbacks.
     */
    constructor(list: List<AudioPath>?, onLongClick: (Boolean) -> Unit, selectedSize: (Int) -> Unit) : this() {
        audioItems = list
        selectionModeListener = onLongClick
        selectionCountListener = selectedSize
        // Fixes this adapter to the audio list, while docItems and apkItems stay null.
        fileType = "AUDIO_FILES"
    }

    /**
     * Returns the size of the list named by fileType, or 0 when that list is null. For example,
     * "DOC_FILES" with 4 documents gives 4 whatever audioItems holds.
     */
    override fun getItemCount(): Int {
        var count = 0
        if(fileType.equals("AUDIO_FILES"))
            count = audioItems?.size ?: 0
        else if(fileType.equals("DOC_FILES"))
            count = docItems?.size ?: 0
        else if(fileType.equals("APK_FILES"))
            count = apkItems?.size ?: 0
        return count
    }

    /**
     * Replaces all three lists, both listeners and the type without calling notifyDataSetChanged.
     * No redraw happens here, and the selection is left as it was.
     */
    fun setItems(audio : List<AudioPath>, doc: List<DocPath>, apk: List<ApkPath>, selectionModeLstnr: (Boolean) -> Unit,
                 selectionCountLstnr : (Int) -> Unit, type: String) {
        audioItems = audio
        docItems = doc
        apkItems = apk
        selectionModeListener = selectionModeLstnr
        selectionCountListener = selectionCountLstnr
        fileType = type
    }

    /**
     * Unlike assigning selectionMode, this informs selectionModeListener and rebinds every row,
     * which shows or hides each checkbox.
     */
    fun setSelectionMode(enable: Boolean) {
        selectionMode = enable
        selectionModeListener?.invoke(enable)
        notifyDataSetChanged()
    }

    /**
     * Resets the mode without calling selectionModeListener. selectedPaths gets a new list, so a
     * caller still holding the old one keeps the paths it handed on.
     */
    fun clearSelection() {
        selectionMode = false
        // selectedPositions is emptied in place while selectedPaths is replaced.
        // selectionCountListener is not told that the count fell to 0.
        selectedPositions?.clear()
        selectedPaths = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Adds a position only once, but the count is reported even on a repeat. Selecting 2, then 5,
     * then 2 again reports 1, 2, 2. No redraw is triggered here.
     */
    fun selectItem(position: Int) {
        if(selectedPositions?.contains(position) == false) {
            selectedPositions?.add(position)
            // A missing path ends the call without notifying the count listener
            if(fileType.equals("AUDIO_FILES")) {
                val path = audioItems?.get(position)?.newPath
                selectedPaths?.add(path ?: return)
            } else if(fileType.equals("DOC_FILES")) {
                val path = docItems?.get(position)?.newPath
                selectedPaths?.add(path ?: return)
            } else if(fileType.equals("APK_FILES")) {
                val path = apkItems?.get(position)?.newPath
                selectedPaths?.add(path ?: return)
            }
        }
        selectedPositions?.let { selectionCountListener?.invoke(it.size) }
    }

    fun deselectItem(position: Int) {
        if(selectedPositions?.contains(position) == true) {
            // With an Int argument, remove picks remove(element) rather than removeAt(index), so
            // the value is removed wherever it sits. For example, [5, 2] with deselectItem(2)
            // leaves [5].
            selectedPositions?.remove(position)
            if(fileType.equals("AUDIO_FILES")) {
                val path = audioItems?.get(position)?.newPath
                // The path is looked up again from the current list, so it matches the one
                // selectItem added only while that row holds the same item.
                selectedPaths?.remove(path)
            } else if(fileType.equals("DOC_FILES")) {
                val path = docItems?.get(position)?.newPath
                selectedPaths?.remove(path)
            } else if(fileType.equals("APK_FILES")) {
                val path = apkItems?.get(position)?.newPath
                selectedPaths?.remove(path)
            }
        }
        selectedPositions?.let { selectionCountListener?.invoke(it.size) }
    }

     /**
      * Selects or deselects each index from 0 until the current list's size, so the count listener
      * fires once per row, followed by one redraw. With 3 audio rows and nothing selected, flag
      * true reports 1, 2, 3. A null list returns before anything changes, and an unknown fileType
      * gives a count of 0, so only the redraw happens.
      */
     fun setAllSelected(flag: Boolean) {
        val count: Int = if(fileType.equals("AUDIO_FILES")) audioItems?.size ?: return
        else if(fileType.equals("DOC_FILES")) docItems?.size ?: return
        else if(fileType.equals("APK_FILES")) apkItems?.size ?: return
        else 0
        for (i in 0 until count) {
            if (flag)
                selectItem(i)
            else deselectItem(i)
        }
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) = setAllSelected(select)


    /**
     * Holds the views of one row of filehider_itemview_list_layout. All three types reuse them,
     * and artist carries the second text line: artist for audio, size and install status for APKs,
     * size and date for documents.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: RelativeLayout = itemView.findViewById(R.id.cv_parent)
        val icon: ImageView = itemView.findViewById(R.id.iv_hider_icon)
        val arrow: ImageView = itemView.findViewById(R.id.ib_hider_arrow)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_hider_checkbox)
        val title: TextView = itemView.findViewById(R.id.tv_hider_title)
        val artist: TextView = itemView.findViewById(R.id.tv_hider_artist)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent's context is
     * kept for art lookups, package checks and drawables.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.filehider_itemview_list_layout, parent, false)
        context = parent.context
        return ViewHolder(v)
    }


    /**
     * Fills the type-specific parts from the item at position, then sets the parts common to every
     * type. These are the checkbox state, the click listeners and the checkbox visibility.
     * Listeners are built anew on each bind so a recycled holder acts on its new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        if(fileType.equals("AUDIO_FILES")) {

            val path = audioItems?.get(position)?.newPath
            val audioFile = File(path)
            Uri.fromFile(audioFile)
            val albumArt = context?.let { Util.loadEmbeddedArt(it, audioFile.path) }

            // Title and artist come from the stored AudioPath record, not from the file itself.
            viewHolder.title.text = audioItems?.get(position)?.title
            viewHolder.artist.text = audioItems?.get(position)?.artist
            // The art is shown when found. Otherwise the icon is cleared so a recycled holder
            // does not keep an earlier row's image.
            if (albumArt != null)
                viewHolder.icon.setImageBitmap(albumArt)
            else viewHolder.icon.setImageDrawable(null)
            // Only audio rows set the arrow's visibility here: visible in selection mode, gone
            // otherwise.
            viewHolder.arrow.visibility = if (selectionMode) View.VISIBLE else View.GONE
        } else if(fileType.equals("APK_FILES")) {

            val path = apkItems?.get(position)?.newPath
            val apkFile = File(path)
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching true means it was found. A null context also counts as not installed.
            val isPackageInstalled = context?.let {
                val packageName = apkItems?.get(position)?.packageName ?: ""
                try {
                    it.packageManager.getPackageInfo(packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            } ?: false

            val installed = if(isPackageInstalled) context?.getString(R.string.installed)
            else context?.getString(R.string.not_installed)

            viewHolder.title.text = apkFile.name
            println("FileHiderListAdapter.onBindViewHolder "+apkFile.name+" // "+installed)
            viewHolder.artist.text = Util.formatFileSize(apkFile.length()) + " | " + installed
            // The icon comes from the application info of the APK at path. If any step yields
            // null, a null drawable is set, which clears the icon.
            viewHolder.icon.setImageDrawable(
                context?.let { Util.getApkPackageInfo(it, path ?: "") }?.applicationInfo?.let {
                    context?.packageManager?.getApplicationIcon(
                        it
                    )
                }
            )
        } else if(fileType.equals("DOC_FILES")) {
            val path = docItems?.get(position)?.newPath
            val docFile = File(path)
            viewHolder.title.text = docFile.name
            // For a file that no longer exists, length() and lastModified() both return 0. The
            // formatter is built on each bind in the default locale and time zone.
            viewHolder.artist.text =
                Util.formatFileSize(docFile.length()) + " | " + SimpleDateFormat("dd/MM/yyyy").format(Date(docFile.lastModified()))

            with(viewHolder.icon) {
                // These test the file's extension, in this order, and the first match wins, so
                // "a.pdf.docx" gets the Word icon. ".xml" gets the spreadsheet icon.
                when {
                    // extension is the text after the last dot, and these checks are
                    // case-sensitive, so "REPORT.PDF" falls through to the other-document icon.
                    docFile.extension == "pdf" -> {
                        setImageDrawable(
                            this@FileHiderListAdapter.context?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_pdf_icon
                                )
                            }
                        )
                    }
                    docFile.extension == "ppt" || docFile.extension == "pptx" -> {
                        setImageDrawable(
                            this@FileHiderListAdapter.context?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_ppt_icon
                                )
                            }
                        )
                    }
                    docFile.extension == "doc" || docFile.extension == "docx" -> {
                        setImageDrawable(
                            this@FileHiderListAdapter.context?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_word_icon
                                )
                            }
                        )
                    }
                    docFile.extension == "xml" || docFile.extension == "xls" || docFile.extension == (
                        "xlsx"
                    ) -> {
                        setImageDrawable(
                            this@FileHiderListAdapter.context?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_excel_icon
                                )
                            }
                        )
                    }
                    else -> setImageDrawable(
                        this@FileHiderListAdapter.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_other_doc_icon
                            )
                        }
                    )
                }
            }
        }

        // Reset from selectedPositions on every bind so a recycled holder does not keep another
        // row's tick.
        viewHolder.checkBox.isChecked = selectedPositions?.contains(position) == true

        // The arrow, row and checkbox listeners all receive this adapter and the bound position.
        // The row and the checkbox use two FileHiderListClickListener constructors that differ
        // only in argument order.
        viewHolder.arrow.setOnClickListener(AdapterItemClickListener(this, position))

        viewHolder.container.setOnLongClickListener(
            AdapterItemLongClickListener(
                this,
                viewHolder,
                position
            )
        )

        viewHolder.container.setOnClickListener(
            FileHiderListClickListener(
                this,
                viewHolder,
                position
            )
        )
        viewHolder.checkBox.setOnClickListener(
            FileHiderListClickListener(
                viewHolder,
                this,
                position
            )
        )

        // Because visibility is set only at bind time, a change of mode needs a full rebind, which
        // setSelectionMode and clearSelection both perform.
        viewHolder.checkBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
    }
}
