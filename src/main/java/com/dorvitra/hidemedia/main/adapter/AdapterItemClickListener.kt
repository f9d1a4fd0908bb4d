/*
 * Turns a tap on a list or grid item into an action chosen by the runtime type of the adapter the
 * listener was built with. Image, video and audio items navigate to a preview destination through
 * the view's NavController, passing the item, its position and a flag that is false from the
 * hidden-file adapters and true from the gallery-picker adapters. Document items are opened in
 * another app through an ACTION_VIEW intent carrying a FileProvider content URI. Taps on billing
 * list items go to that adapter's listener. Before navigating, hidden-file image, video and audio
 * taps set MediaHiderActivity.sHiding to true.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragmentDirections
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragmentDirections
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragmentDirections
import com.dorvitra.hidemedia.main.util.showToast
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragmentDirections
import engine.app.adapter.BillingListAdapter
import java.io.File

/**
 * Item click listener shared by several adapters; the behaviour depends on the adapter it was built with.
 */
class AdapterItemClickListener private constructor(
    private val dp: Any,
    private val position: Int,
) : View.OnClickListener {

    /**
     * Each public constructor accepts exactly one adapter type and widens it to Any, so dp can
     * only ever be one of these five types, which are the cases onClick dispatches on.
     */
    constructor(adapter: FileHiderAdapter, position: Int) : this(adapter as Any, position)

    constructor(adapter: FileHiderListAdapter, position: Int) : this(adapter as Any, position)

    constructor(adapter: GalleryPickerAdapter, position: Int) : this(adapter as Any, position)

    constructor(adapter: GalleryPickerListviewAdapter, position: Int) : this(adapter as Any, position)

    constructor(adapter: BillingListAdapter, position: Int) : this(adapter as Any, position)

    override fun onClick(view: View) {
        when (this.dp) {
            is FileHiderAdapter -> {
                // The media type is matched by prefix, so any value starting with "IMAGE_FILES"
                // counts; a null type, or one matching neither prefix, makes the tap do nothing.
                if (dp.mediaType?.startsWith("IMAGE_FILES") == true) {
                    MediaHiderActivity.sHiding = true
                    // A null item list or a null entry at this position skips navigation silently.
                    dp.items?.get(position)?.let {
                        val action =
                            FileHiderImageFragmentDirections.actionImageToImagePreview(it, position, false)
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (dp.mediaType?.startsWith("VIDEO_FILES") == true) {
                    MediaHiderActivity.sHiding = true
                    // Debug log of the tapped video item; it has no effect on navigation.
                    Log.d("TAG", "onViewCreated filepath 000: ${dp.items?.get(position)}")
                    dp.items?.get(position)?.let {
                        val action =
                            FileHiderVideoFragmentDirections.actionVideoToVideoPreview(it, position, false)
                        Navigation.findNavController(view).navigate(action)
                    }
                }
            }

            is FileHiderListAdapter -> {
                if (dp.fileType?.startsWith("AUDIO_FILES") == true) {
                    MediaHiderActivity.sHiding = true
                    // Same as taking newPath directly: the result is null exactly when newPath is
                    // null.
                    val path = if (dp.audioItems?.get(position)?.newPath != null) {
                        dp.audioItems?.get(position)?.newPath
                    } else {
                        null
                    }
                    // The nested lets need a non-null path, title and artist, so an audio item
                    // with no title or no artist is never opened from here.
                    if (path != null) {
                        dp.audioItems!![position].title?.let { name ->
                            dp.audioItems!![position].artist?.let { artist ->
                                dp.audioItems!![position].let { file ->
                                    val action = FileHiderAudioFragmentDirections.actionAudioToAudioPreview(path, name, artist, position, false, file)
                                    Navigation.findNavController(view).navigate(action)
                                }
                            }
                        }
                    }
                } else if (dp.fileType?.startsWith("DOC_FILES") == true) {
                    // Here "mime" holds the intent action, while "extension" holds the MIME type
                    // looked up from the file extension, for example "notes.pdf" gives "pdf" and
                    // then "application/pdf"; an unknown extension yields a null type.
                    val mime = Intent.ACTION_VIEW
                    val path: Uri?
                    val newFile = File(dp.docItems?.get(position)?.newPath)
                    val extension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(newFile.extension)
                    // The content URI is built only when the adapter has a context; its authority
                    // is the package name followed by ".provider", which must match a FileProvider
                    // declared for that authority.
                    path = dp.context?.let {
                        FileProvider.getUriForFile(
                            it,
                            "${dp.context?.packageName}.provider", newFile
                        )
                    }
                    val intent = Intent(mime)
                    // Data and type are set in one call because setData and setType each clear the
                    // other field.
                    intent.setDataAndType(path, extension)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, path)
                    // Without this grant the receiving app cannot read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // ActivityNotFoundException means no installed app handles this type; any
                    // other failure falls to the generic toast, so the specific catch must come
                    // first.
                    try {
                        dp.context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        dp.context?.showToast("No handler for this type of file.")
                    } catch (e: Exception) {
                        dp.context?.showToast("Something went wrong.")
                    }
                }
            }

            is GalleryPickerAdapter -> {
                // Gallery items not matching the image prefix, including a null media type, all go
                // to the video preview.
                if (dp.mediaType?.startsWith("IMAGE_FILES") == true) {
                    dp.mediaPaths?.get(position)?.let {
                        val action =
                            GalleryPickerFragmentDirections.actionGalleryToImagePreview(
                                it,
                                position,
                                true
                            )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else {
                    dp.mediaPaths?.get(position)?.let {
                        val action =
                            GalleryPickerFragmentDirections.actionGalleryToVideoPreview(
                                it,
                                position,
                                true
                            )
                        Navigation.findNavController(view).navigate(action)
                    }
                }
            }

            is GalleryPickerListviewAdapter -> {
                if (dp.fileType?.startsWith("AUDIO_FILES") == true) {
                    // Gallery audio uses originalPath, whereas hidden audio uses newPath.
                    val path = dp.audioFiles?.get(position)?.originalPath
                    if (path != null) {
                        // As in the hidden-file audio branch, a missing title or artist silently
                        // skips the preview.
                        dp.audioFiles?.get(position)?.title?.let { name ->
                            dp.audioFiles?.get(position)?.artist?.let { artist ->
                                dp.audioFiles?.get(position)?.let { file ->
                                    val action =
                                        GalleryPickerFragmentDirections.actionGalleryToAudioPreview(path, name, artist, position, true, file)
                                    Navigation.findNavController(view).navigate(action)
                                }
                            }
                        }
                    }
                } else if (dp.fileType?.startsWith("DOC_FILES") == true) {
                    val mime = Intent.ACTION_VIEW
                    val path: Uri?
                    val newFile = File(dp.docFiles?.get(position)?.originalPath)
                    val extension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(newFile.extension)
                    path = dp.context?.let {
                        FileProvider.getUriForFile(
                            it,
                            "${dp.context?.packageName}.provider", newFile
                        )
                    }
                    val intent = Intent(mime)
                    intent.setDataAndType(path, extension)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, path)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        dp.context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        dp.context?.showToast("No handler for this type of file.")
                    } catch (e: Exception) {
                        dp.context?.showToast("Something went wrong.")
                    }
                }
            }

            is BillingListAdapter -> {
                // Billing taps only forward the view and position; the adapter's listener decides
                // what happens.
                dp.listener.onItemClick(view, position)
            }
        }
    }
}
