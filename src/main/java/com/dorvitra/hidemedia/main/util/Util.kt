/*
 * Shared helpers for formatting durations and byte sizes, building the hidden-media path, deleting
 * files along with their MediaStore rows, decoding bitmaps and embedded art, and copying files.
 * The main flow is fetchDocFiles: it queries the external Files table once per entry in docExts,
 * drops anything under the hidden-media folder, sorts the rest by filename suffix, and publishes
 * the lists to DocPathListSingleton and a total size and count to AppPreference.
 */
package com.dorvitra.hidemedia.main.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import app.quantum.cleanboost.main.preferences.AppPreference

import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.ui.DocPathListSingleton
import com.dorvitra.hidemedia.main.db.docentity.DocPath

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.regex.Pattern

object Util {
    val externalStoragePath : String = Environment.getExternalStorageDirectory().path

    /**
     * fetchDocFiles runs one MediaStore query per entry, matching on the MIME type that
     * MimeTypeMap gives for each extension.
     */
    val docExts = arrayOf(
        "pdf",
        "csv", "xml",
        "xlsx",
        "xls",
        "doc", "docx",
        "ppt", "pptx", "zip",
        "rar"
    )
    /**
     * The lookbehind needs at least one character before the dot, so ".nomedia" is left whole,
     * while in "report.final.pdf" only ".pdf" matches.
     */
    val EXTENSION_PATTERN = Pattern.compile("(?<=.)\\.[^.]+$")
    val COLUMNS = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_TAKEN,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    )
     val COLUMN_BUCKET_NAME = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_TAKEN,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    )

     /**
      * Files table of the "external" volume, which indexes all file types rather than only images
      * or video.
      */
     val CONTENT_URI = MediaStore.Files.getContentUri("external")
    /**
     * Milliseconds are truncated to whole seconds, and hours wrap modulo 24 and appear only when
     * nonzero, e.g. 3,725,000 ms gives 3725 s, so "01:02:05", while 65,000 ms gives "01:05".
     */
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600 % 24
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds) else String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The target is a dot-prefixed folder under the public Pictures directory; fetchDocFiles skips
     * any path that contains this folder name.
     */
    fun hiddenMediaPath(fileName: String): String {
        val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        return "$rootPath/.Toolbox Hide Media/$fileName"
    }

    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File): Boolean {
        Log.d("TAG", "setDocPathList 5555 : ${file.absolutePath}")
        Log.d("TAG", "deleteFileFromMediaStore: ${file.absolutePath}")
        var canonicalPath: String
        // Above Q, only the file itself is deleted, true is returned whatever delete reports, and
        // no MediaStore row is removed.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Log.d("delete file >>", "deleteFileFromMediaStore:${file.exists()}" )
            val deleted = file.delete()

            Log.d("delete file >>", "deleteFileFromMediaStore: file deleted = ${file.exists()}//${deleted}" )
            true
        } else {
            // The canonical path resolves symlinks and ".." segments; if resolving throws, the
            // absolute path is used instead.
            try {
                canonicalPath = file.canonicalPath
            } catch (e: IOException) {
                canonicalPath = file.absolutePath
            }
            val fileToDelete = File(canonicalPath)
            fileToDelete.delete()
            val uri = MediaStore.Files.getContentUri("external")
            val result = contentResolver.delete(uri, "_data=?", arrayOf(canonicalPath))
            Log.d("TAG", "setDocPathList 666 : $result ${File(canonicalPath).exists()}")
            // When no row matched, the absolute path is tried if it differs, but false is returned
            // whether or not that retry deletes anything.
            if (result == 0) {
                val absolutePath = file.absolutePath
                if (absolutePath != canonicalPath) {
                    contentResolver.delete(uri, "_data=?", arrayOf(absolutePath))
                }
                return false
            }
            true
        }
    }

    /**
     * Units step by 1024, and Locale.ENGLISH keeps the decimal point a dot, e.g. 1023 gives "1023
     * Bytes" and 1536 gives 1536/1024 = "1.50 KB".
     */
    fun formatFileSize(size: Long): String {
        var fileSize: String? = null
        fileSize = if (size < 1024) {
            String.format(Locale.ENGLISH, "%d Bytes", size)
        } else if (size < 1024 * 1024) {
            String.format(Locale.ENGLISH, "%.2f KB", size.toFloat() / 1024)
        } else if (size < 1024 * 1024 * 1024) {
            String.format(Locale.ENGLISH, "%.2f MB", size.toFloat() / (1024 * 1024))
        } else {
            String.format(Locale.ENGLISH, "%.2f GB", size.toFloat() / (1024 * 1024 * 1024))
        }
        return fileSize
    }

    /**
     * Returns null when the source has no embedded picture or when setting the source or decoding
     * throws; once created, the retriever is released by the finally block.
     */
    fun loadEmbeddedArt(context: Context, path: String): Bitmap? {
        try {
            val byteArray: ByteArray?
            val mmr = MediaMetadataRetriever()
            val options = BitmapFactory.Options()
            try {
                mmr.setDataSource(path)
                byteArray = mmr.embeddedPicture
                return if (byteArray != null) {
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                } else null
            } finally {
                mmr.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("firebaseMediaCrash", e.message + "," + e.fillInStackTrace() + "," + e.localizedMessage)
        }
        return null
    }


/**
 * Parses the archive without flags; PackageManager returns null when the file cannot be parsed as
 * a package.
 */
fun getApkPackageInfo(context: Context, apkFilePath: String): PackageInfo? {
    val pm = context.packageManager
    return pm.getPackageArchiveInfo(apkFilePath, 0)
}

    /**
     * Decodes at full size in ARGB_8888; use closes the stream, and a missing file or a failed
     * decode yields null.
     */
    fun loadBitmap(path: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val file = File(path)
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        bitmap = FileInputStream(file).use { stream ->
            BitmapFactory.decodeStream(
                stream,
                null,
                options
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return bitmap
}

    /**
     * Blocks the caller's thread for every query, and its results replace the singleton lists
     * wholesale rather than merging with them.
     */
    fun fetchDocFiles(context: Context) {
        val appPreference =
            AppPreference(context)
        val allDocPaths: MutableList<DocPath> =
            ArrayList()
        var pdfList: MutableList<DocPath> = ArrayList()
        var docList: MutableList<DocPath> = ArrayList()
        var xlsList: MutableList<DocPath> = ArrayList()
        var pptList: MutableList<DocPath> = ArrayList()
        var othersList: MutableList<DocPath> = ArrayList()

        var allDocsSize = 0L
        // A single try spans all the queries, so an exception skips the remaining extensions, but
        // whatever was gathered before it is still published below.
        try {
            for (i in docExts.indices) {

                val cursor: Cursor? = context.contentResolver.query(
                    CONTENT_URI, COLUMNS,
                    MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                    arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(docExts[i])),
                    null
                )
                if (cursor != null) {
                    cursor.use { cursor ->
                        while (cursor.moveToNext()) {
                            val filePath =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                            val data = cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Files.FileColumns.DATE_TAKEN
                                )
                            )
                            val docPath =
                                DocPath()
                            docPath.originalPath = filePath
                            docPath.dateTaken = data
                            val f = File(filePath)
                            Log.d("TAG", "getDocFiles: ${f.absolutePath}")
                            // Files already in the hidden-media folder are left out of every list,
                            // the size total and the count.
                            if (!filePath.contains("Toolbox Hide Media")) {
                                // Suffix checks are case-sensitive, so "Report.PDF" lands in
                                // othersList; xml goes with the spreadsheets, and csv, zip and rar
                                // fall through to others.
                                if (filePath.endsWith(".pdf")) {
                                    pdfList.add(docPath)
                                } else if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx")) {
                                    pptList.add(docPath)
                                } else if (filePath.endsWith(".xml") || filePath.endsWith(".xlsx") || filePath.endsWith(
                                        ".xls"
                                    )
                                ) {
                                    xlsList.add(docPath)
                                } else if (filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
                                    docList.add(docPath)
                                } else {
                                    othersList.add(docPath)
                                }
                                // File.length returns 0 for a path that no longer exists, so stale
                                // index rows add to the count but not to the size.
                                allDocsSize += f.length()
                                allDocPaths.add(docPath)
                                Log.d("TAG", "onResume: 0000000 ${allDocPaths.size}")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Copies are assigned, so later changes to the local lists do not reach the published
        // ones.
        DocPathListSingleton.pdfPaths = ArrayList(pdfList)
        DocPathListSingleton.pptPaths = ArrayList(pptList)
        DocPathListSingleton.excelPaths = ArrayList(xlsList)
        DocPathListSingleton.wordPaths = ArrayList(docList)
        DocPathListSingleton.othersPaths = ArrayList(othersList)
        DocPathListSingleton.allPaths = ArrayList(allDocPaths)
        Log.d("fetching>>>", "task>>> Docs =" + allDocPaths.size)
        // The size is stored under KEY_DOCS_SIZE through the raw editor, while the count goes
        // through setTotalDocs; the !! throws if the preference exposes no editor.
        val editor: SharedPreferences.Editor? = appPreference.editor
        editor!!.putLong("KEY_DOCS_SIZE", allDocsSize)
        editor.apply()
        appPreference.setTotalDocs(allDocPaths.size)
    }

    /**
     * Works on the bare name only, e.g. "clip.tar.gz" becomes "clip.tar".
     */
    fun stripExtension(file: File): String? {
        return EXTENSION_PATTERN.matcher(file.name).replaceAll("")
    }

    fun getLanguageCodes(activity: Activity): Array<String> {
        return activity.resources.getStringArray(R.array.lang_code_array)
    }

    /**
     * Asks the media scanner to scan the storage root path and ignores the completion callback.
     */
    fun scanExternalStorage(context: Context?) {
        MediaScannerConnection.scanFile(context, arrayOf( Environment.getExternalStorageDirectory().toString()), null) { _, _ -> }
    }

    /**
     * Overwrites outputFile through a 1 KB buffer; any failure, including a missing input, is
     * swallowed, so callers cannot tell a partial or absent copy from a successful one.
     */
    fun copyFile(inputFile: File, outputFile: File) {
        try {
            val `in`: InputStream? = FileInputStream(inputFile)
            try {
                val out: OutputStream? = FileOutputStream(outputFile, false)
                try {
                    val buffer = ByteArray(1024)
                    var read: Int
                    // read returns -1 at end of stream, and each write passes only the count just
                    // read, so the last short chunk carries no stale buffer bytes.
                    while (`in`?.read(buffer).also({ read = it!! }) != -1) {
                        out!!.write(buffer, 0, read)
                    }
                    out!!.flush()
                } finally {
                    out?.close()
                }
            } finally {
                `in`?.close()
            }
        } catch (ignored: Exception) {
        }
    }
}
