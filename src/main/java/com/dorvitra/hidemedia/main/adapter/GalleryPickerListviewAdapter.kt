/*
 * Backs a RecyclerView picker that shows one kind of file at a time, audio, documents or APKs,
 * chosen by fileType. setFiles loads the three lists and the two callbacks. getItemCount and
 * onBindViewHolder read only the list matching fileType, and binding hands each row's taps to
 * listener objects that receive this adapter. Selection is kept twice, as positions in
 * checkedPositions and as items in the matching selected list, and each selectItem or deselectItem
 * call reports the checked count through selectionCallback. onCreateViewHolder stores the parent's
 * context, which binding needs for artwork, package lookups and drawables.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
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

class GalleryPickerListviewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the list named by fileType is read; every setFiles call shown here passes empty lists
     * for the other two.
     */
    var audioFiles: List<AudioPath>? = null
    var docFiles: List<DocPath>? = null
    var apkFiles: List<ApkPath>? = null
    /**
     * One of AUDIO_FILES, DOC_FILES or APK_FILES; any other value, including null, makes the list
     * empty.
     */
    var fileType: String? = null
    /**
     * Receives the number of checked positions after each selectItem or deselectItem call,
     * including calls that change nothing.
     */
    var selectionCallback: ((Int) -> Unit)? = null
    var allSelectedCallback: ((Boolean) -> Unit)? = null
    /**
     * Null until the first onCreateViewHolder; while null, rows get no artwork, icons or
     * installation status.
     */
    var context: Context? = null
    /**
     * Holds adapter positions and is what onBindViewHolder reads to restore checkboxes; the three
     * selected lists hold the items at those positions.
     */
    var checkedPositions: MutableList<Int>? = mutableListOf()
    var selectedAudio: MutableList<AudioPath>? = mutableListOf()
    var selectedDocs: MutableList<DocPath>? = mutableListOf()
    var selectedApks: MutableList<ApkPath>? = mutableListOf()

    /**
     * The picker's list of not yet hidden audio files or APKs; the type follows the items given.
     */
    constructor(files: List<Any>?, selectionCallback: (Int) -> Unit, allSelectedCallback: (Boolean) -> Unit) : this() {
        // A list holding at least one ApkPath is shown as APKs. Anything else, including null or
        // an empty list, becomes an audio list keeping only its AudioPath items; for example,
        // [ApkPath, AudioPath] gives one APK row.
        val apks = files?.filterIsInstance<ApkPath>().orEmpty()
        if (apks.isNotEmpty()) {
            setFiles(emptyList(), emptyList(), apks, "APK_FILES", selectionCallback, allSelectedCallback)
        } else {
            setFiles(files?.filterIsInstance<AudioPath>().orEmpty(), emptyList(), emptyList(), "AUDIO_FILES", selectionCallback, allSelectedCallback)
        }
    }

    override fun getItemCount(): Int {
        // Kotlin's String?.equals is null-safe, so a null fileType falls through to 0 instead of
        // throwing.
        return when {
            fileType.equals("AUDIO_FILES") -> audioFiles?.size ?: 0
            fileType.equals("DOC_FILES") -> docFiles?.size ?: 0
            fileType.equals("APK_FILES") -> apkFiles?.size ?: 0
            else -> 0
        }
    }

    fun selectItem(position: Int) {
        // A position already checked is not added again, so selecting twice keeps one entry. For
        // example, from an empty list, selecting 2 gives checkedPositions [2], adds the item at 2
        // to the selected list and reports 1; selecting 2 again only reports 1 again.
        if (checkedPositions?.contains(position) == false) {
            checkedPositions?.add(position)
            // A missing item ends the call without notifying the callback
            when {
                fileType.equals("AUDIO_FILES") -> {
                    val audio = audioFiles?.get(position)
                    selectedAudio?.add(audio ?: return)
                }
                fileType.equals("DOC_FILES") -> {
                    val doc = docFiles?.get(position)
                    selectedDocs?.add(doc ?: return)
                }
                fileType.equals("APK_FILES") -> {
                    val apk = apkFiles?.get(position)
                    selectedApks?.add(apk ?: return)
                }
            }
        }
        checkedPositions?.let { selectionCallback?.invoke(it.size) }
    }

    fun deselectItem(position: Int) {
        Log.d("TAG", "removeCheckedPosition: 11111")
        // Only a checked position is removed, along with its item from the matching selected list;
        // the count is reported either way.
        if (checkedPositions?.contains(position) == true) {
            checkedPositions?.remove(position)
            when {
                fileType.equals("AUDIO_FILES") -> {
                    val audio = audioFiles?.get(position)
                    if (audio != null) selectedAudio?.remove(audio)
                }
                fileType.equals("DOC_FILES") -> {
                    val doc = docFiles?.get(position)
                    if (doc != null) selectedDocs?.remove(doc)
                }
                fileType.equals("APK_FILES") -> {
                    val apk = apkFiles?.get(position)
                    if (apk != null) selectedApks?.remove(apk)
                }
            }
        }
        checkedPositions?.let { selectionCallback?.invoke(it.size) }
    }

    fun setAllSelected(isSelected: Boolean) {
        when {
            fileType.equals("AUDIO_FILES") -> {
                // Each index goes through selectItem or deselectItem, so selectionCallback fires
                // once per item: selecting all of three unchecked audio rows reports 1, 2 and 3. A
                // null list returns before the refresh and before allSelectedCallback.
                audioFiles?.indices?.forEach { index ->
                    if (isSelected) selectItem(index) else deselectItem(index)
                } ?: return
            }
            fileType.equals("DOC_FILES") -> {
                docFiles?.indices?.forEach { index ->
                    if (isSelected) selectItem(index) else deselectItem(index)
                } ?: return
            }
            fileType.equals("APK_FILES") -> {
                apkFiles?.indices?.forEach { index ->
                    if (isSelected) selectItem(index) else deselectItem(index)
                } ?: return
            }
        }
        // The whole list is redrawn so every checkbox matches checkedPositions.
        notifyDataSetChanged()
        allSelectedCallback?.invoke(true)
    }

    /**
     * Replaces the lists and callbacks but leaves checkedPositions and the selected lists as they
     * are.
     */
    fun setFiles(
        audios: List<AudioPath>,
        docs: List<DocPath>,
        apks: List<ApkPath>,
        type: String?,
        selectionCallback: (Int) -> Unit,
        allSelectedCallback: (Boolean) -> Unit
    ) {
        this.audioFiles = audios
        this.docFiles = docs
        this.apkFiles = apks
        this.fileType = type
        this.selectionCallback = selectionCallback
        this.allSelectedCallback = allSelectedCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's ViewHolder type is created, so the cast holds.
        val itemHolder = holder as ViewHolder
        Log.d("GalleryPickerAdapter", "onBindViewHolder: $checkedPositions")
        itemHolder.apply {
            when {
                fileType.equals("AUDIO_FILES") -> {
                    // The arrow is shown for audio and documents and hidden for APKs.
                    arrow.visibility = View.VISIBLE
                    val songUri = File(audioFiles?.get(position)?.originalPath)
                    Uri.fromFile(songUri)
                    // Artwork comes from Util.loadEmbeddedArt with the file path. Without a
                    // context or artwork the icon is cleared, so a recycled row does not keep the
                    // previous track's image.
                    val bitmap =
                        context?.let { Util.loadEmbeddedArt(context = it, songUri.path) }
                    titleView.text = audioFiles?.get(position)?.title
                    artistView.text = audioFiles?.get(position)?.artist
                    if (bitmap != null) {
                        icon.setImageBitmap(bitmap)
                    } else {
                        icon.setImageDrawable(null)
                    }
                }
                fileType.equals("APK_FILES") -> {
                    arrow.visibility = View.GONE
                    val apkFile = File(apkFiles?.get(position)?.originalPath)

                    val packageName = apkFiles?.get(position)?.packageName

                    // getPackageInfo throws NameNotFoundException when no package of that name is
                    // installed, which maps to false; without a package name or context the state
                    // stays null.
                    val isInstalled = if (packageName != null && context != null) {
                        try {
                            context?.packageManager?.getPackageInfo(packageName, 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    } else {
                        null
                    }

                    // A null package name gives no status text; otherwise the installed or not
                    // installed text is read from string resources.
                    val installationStatus = when {
                        packageName == null -> null
                        isInstalled == true -> context?.getString(R.string.installed)
                        else -> context?.getString(R.string.not_installed)
                    }

                    titleView.text = apkFile.name
                    artistView.text = "${Util.formatFileSize(apkFile.length())} | ${installationStatus}"

                    // The icon is the application icon taken from the package info that
                    // Util.getApkPackageInfo returns for the file's path; a null at any step
                    // leaves the icon empty.
                    icon.setImageDrawable(
                        context?.let {
                            Util.getApkPackageInfo(
                                it,
                                apkFiles?.get(position)?.originalPath ?: ""
                            )
                        }?.applicationInfo?.let { applicationInfo ->
                            context?.packageManager?.getApplicationIcon(
                                applicationInfo
                            )
                        }
                    )
                }
                fileType.equals("DOC_FILES") -> {
                    arrow.visibility = View.VISIBLE
                    val file = File(docFiles?.get(position)?.originalPath)

                    titleView.text = file.name

                    val fileSize = Util.formatFileSize(file.length())
                    val lastModifiedDate = Date(file.lastModified())
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                    val formattedDate = dateFormat.format(lastModifiedDate)

                    artistView.text = "$fileSize | $formattedDate"
                    // The icon is chosen by file extension, checked in order, with a generic
                    // document icon for every other extension.
                    val drawable = if (file.path.endsWith(".pdf")) {
                        context?.let { context ->
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_pdf_icon
                            )
                        }
                    } else if (file.path.endsWith(".ppt") || file.path.endsWith(".pptx")) {
                        context?.let { context ->
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_ppt_icon
                            )
                        }
                    } else if (file.path.endsWith(".doc") || file.path.endsWith(".docx")) {
                        context?.let { context ->
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_word_icon
                            )
                        }
                    } else if (file.path.endsWith(".xml") || file.path.endsWith(".xls") || file.path.endsWith(".xlsx")) {
                        context?.let { context ->
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_excel_icon
                            )
                        }
                    } else {
                        context?.let { context ->
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_other_doc_icon
                            )
                        }
                    }
                    icon.setImageDrawable(drawable)
                }
            }

            // Restores the checkbox from checkedPositions because views are recycled. Setting
            // isChecked in code fires no click listener, so this changes no selection.
            checkBox.isChecked = checkedPositions?.contains(position) == true

            // Listeners are recreated on every bind with the position captured now, so they stay
            // tied to the row currently shown in this holder.
            itemLayout.setOnLongClickListener(
                AdapterItemLongClickListener(
                    itemHolder,
                    this@GalleryPickerListviewAdapter,
                    position
                )
            )
            // The row and the checkbox use the same listener class, told apart by the last
            // argument: 0 for the row and 1 for the checkbox.
            itemLayout.setOnClickListener(
                GalleryPickerListviewClickListener(
                    itemHolder,
                    this@GalleryPickerListviewAdapter,
                    position,
                    0
                )
            )
            checkBox.setOnClickListener(
                GalleryPickerListviewClickListener(
                    itemHolder,
                    this@GalleryPickerListviewAdapter,
                    position,
                    1
                )
            )
            arrow.setOnClickListener(
                AdapterItemClickListener(
                    this@GalleryPickerListviewAdapter,
                    position
                )
            )
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.filehider_itemview_list_layout, parent, false)
        // Kept for onBindViewHolder, which needs a context for art, package lookups and drawables.
        context = parent.context
        return ViewHolder(viewHolder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.cv_parent)
        val icon: ImageView = itemView.findViewById(R.id.iv_hider_icon)
        val arrow: ImageView = itemView.findViewById(R.id.ib_hider_arrow)
        val titleView: TextView = itemView.findViewById(R.id.tv_hider_title)
        val artistView: TextView = itemView.findViewById(R.id.tv_hider_artist)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_hider_checkbox)
    }

    /** The picker builds one list adapter per type; these pick the type from the list given. */
    companion object {
        /**
         * JvmName gives the two invoke overloads distinct JVM names, since List<ApkPath>? and
         * List<AudioPath>? erase to the same signature.
         */
        @JvmName("ofApks")
        operator fun invoke(
            apks: List<ApkPath>?,
            selectionCallback: (Int) -> Unit,
            allSelectedCallback: (Boolean) -> Unit
        ) = GalleryPickerListviewAdapter().apply {
            setFiles(emptyList(), emptyList(), apks.orEmpty(), "APK_FILES", selectionCallback, allSelectedCallback)
        }

        @JvmName("ofAudios")
        operator fun invoke(
            audios: List<AudioPath>?,
            selectionCallback: (Int) -> Unit,
            allSelectedCallback: (Boolean) -> Unit
        ) = GalleryPickerListviewAdapter().apply {
            setFiles(audios.orEmpty(), emptyList(), emptyList(), "AUDIO_FILES", selectionCallback, allSelectedCallback)
        }
    }
}
