/*
 * Handles taps on a FileHiderListAdapter row or on its check box. The argument order of the
 * constructor sets fromCheckBox: holder first for the check box, adapter first for the row. A
 * check box tap copies the box's new state into the adapter's selection. A row tap toggles the
 * selection while selection mode is on. Otherwise it opens the item: audio goes to the preview
 * screen, and documents go to another app through a FileProvider URI.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragmentDirections
import com.dorvitra.hidemedia.main.util.showToast
import java.io.File

/**
 * Click listener for a row of [FileHiderListAdapter].
 * Built with the holder first it follows the check box state; built with the adapter first it
 * toggles the selection in selection mode, or opens the file otherwise.
 */
class FileHiderListClickListener private constructor(
    private val checkbox: FileHiderListAdapter.ViewHolder,
    private val adapter: FileHiderListAdapter,
    private val position: Int,
    private val fromCheckBox: Boolean,
) : View.OnClickListener {

    /**
     * Both constructors take the same values; only the argument order differs, and it fixes
     * fromCheckBox.
     */
    constructor(
        checkbox: FileHiderListAdapter.ViewHolder,
        adapter: FileHiderListAdapter,
        position: Int,
    ) : this(checkbox, adapter, position, true)

    constructor(
        adapter: FileHiderListAdapter,
        checkbox: FileHiderListAdapter.ViewHolder,
        position: Int,
    ) : this(checkbox, adapter, position, false)

    override fun onClick(view: View) {
        // A CheckBox has already toggled itself before its click listener runs, so the selection
        // mirrors the new checked state.
        if (fromCheckBox) {
            if (checkbox.checkBox.isChecked) {
                adapter.selectItem(position)
            } else {
                adapter.deselectItem(position)
            }
            return
        }
        // In selection mode a row tap behaves like the long press toggle, flipping both the
        // selection and the box.
        if (adapter.selectionMode) {
            if (checkbox.checkBox.isChecked) {
                adapter.deselectItem(position)
                checkbox.checkBox.isChecked = false
            } else {
                adapter.selectItem(position)
                checkbox.checkBox.isChecked = true
            }
        } else {
            if (adapter.fileType?.startsWith("AUDIO_FILES") == true) {
                // Unlike the long-press and adapter click paths, which set it to true, this path
                // sets sHiding to false.
                MediaHiderActivity.sHiding = false
                // Missing path, title or artist become empty strings, so the preview opens even
                // when the metadata is missing; only a null item skips navigation.
                val path = adapter.audioItems?.get(position)?.newPath
                    ?: ""
                val name = adapter.audioItems?.get(position)?.title ?: ""
                val artist = adapter.audioItems?.get(position)?.artist
                    ?: ""
                adapter.audioItems?.get(position)?.let {
                    val action =
                        FileHiderAudioFragmentDirections.actionAudioToAudioPreview(
                            path, name,
                            artist, position, false, it
                        )
                    Navigation.findNavController(view).navigate(action)
                }
            } else if (adapter.fileType?.startsWith("DOC_FILES") == true) {
                val mime = Intent.ACTION_VIEW
                val path: Uri?
                val newFile = File(adapter.docItems?.get(position)?.newPath)
                // A null MIME type results when the extension is not recognised; the intent is
                // still sent with that null type.
                val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(newFile.extension)
                // The authority must match the app's FileProvider declaration, and no URI is built
                // without a context.
                path = adapter.context?.let {
                    FileProvider.getUriForFile(
                        it, "${adapter.context?.packageName}.provider", newFile
                    )
                }
                val intent = Intent(mime)
                intent.setDataAndType(path, extension)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, path)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // A missing viewer app gets its own message, and any other launch failure gets the
                // generic one.
                try {
                    adapter.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    adapter.context?.showToast("No handler for this type of file.")
                } catch (e: Exception) {
                    adapter.context?.showToast("Something went wrong.")
                }
            }
        }
    }
}
