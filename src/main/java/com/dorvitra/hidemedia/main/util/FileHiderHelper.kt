/*
 * Moves media files between their place on external storage and a hidden folder, and keeps two
 * records of them. In-memory lists of not yet hidden files live in PathListSingleton,
 * AudioPathListSingleton, DocPathListSingleton and ApkPathListSingleton, and Room rows hold the
 * hidden ones, looked up by their new path. refreshMediaList walks storage to fill the visible
 * lists; hideOrUnhideAll moves files and inserts or deletes rows, moveFiles deletes files, and
 * both then prune, extend or rescan those lists. After each change storeTotals writes visible
 * counts and byte sizes, and updateHiddenCounts recounts the hidden ones from the database into
 * AppPreference; image and video hiding reads the paths given to setPathList, and the hidden
 * document tabs are only current after refreshDocHiddenList.
 */
package com.dorvitra.hidemedia.main.util

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.apk.util.ApkPathListSingleton
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
import com.dorvitra.hidemedia.doc.ui.DocHiddenPathListSingleton
import com.dorvitra.hidemedia.doc.ui.DocPathListSingleton
import com.dorvitra.hidemedia.main.db.AppDatabase
import com.dorvitra.hidemedia.main.db.DatabaseClient
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scans the device for images, videos, audio, documents and APKs, moves files into the hidden
 * folder (Util.hiddenMediaPath) and back, records each hidden file in the vault's Room database
 * and keeps the counts and sizes in AppPreference up to date.
 * Type keys are Constants.IMAGE_FILES, VIDEO_FILES, AUDIO_FILES, DOC_FILES and APK_FILES.
 * Database calls must run off the main thread.
 */
@Singleton
class FileHiderHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appPreference: AppPreference
) {

    /**
     * Fetched from DatabaseClient on each access; methods that need several DAOs read it once into
     * a local.
     */
    private val database: AppDatabase
        get() = DatabaseClient.getInstance(context).database

    /** Counts and sizes of the hidden and the visible files, read from AppPreference. */
    class MediaPreference(private val pref: AppPreference) {
        /**
         * Plain pass-through getters: each call reads the current preference value, nullable as
         * AppPreference returns it.
         */
        fun hiddenImageSize(): Long? = pref.getHiddenPhotosSize()
        fun hiddenVideoSize(): Long? = pref.getHiddenVideosSize()
        fun hiddenAudioSize(): Long? = pref.getHiddenAudiosSize()
        fun hiddenDocSize(): Long? = pref.getHiddenDocsSize()
        fun hiddenApkSize(): Long? = pref.getHiddenApksSize()
        fun hiddenImageCount(): Int? = pref.getHiddenPhotos()
        fun hiddenVideoCount(): Int? = pref.getHiddenVideos()
        fun hiddenAudioCount(): Int? = pref.getHiddenAudios()
        fun hiddenDocCount(): Int? = pref.getHiddenDocs()
        fun hiddenApkCount(): Int? = pref.getHiddenApks()
        fun imageSize(): Long? = pref.getPhotosSize()
        fun videoSize(): Long? = pref.getVideosSize()
        fun audioSize(): Long? = pref.getAudiosSize()
        fun docSize(): Long? = pref.getDocsSize()
        fun apkSize(): Long? = pref.getApksSize()
        fun imageCount(): Int? = pref.getTotalPhotos()
        fun videoCount(): Int? = pref.getTotalVideos()
        fun audioCount(): Int? = pref.getTotalAudios()
        fun docCount(): Int? = pref.getTotalDocs()
        fun apkCount(): Int? = pref.getTotalApks()
    }

    /**
     * A new wrapper per call that caches nothing, so its values follow what storeTotals and
     * updateHiddenCounts write.
     */
    fun getAppPreference(): MediaPreference = MediaPreference(appPreference)

    // ---------------------------------------------------------------- scanning the device

    /** Scans the device for the not yet hidden files of one type and stores their totals. */
    fun refreshMediaList(type: String) {
        // Each branch replaces its list wholesale with a fresh scan; an unknown type changes no
        // list, and storeTotals then stores nothing.
        when (type) {
            Constants.IMAGE_FILES -> PathListSingleton.imagePaths = scan(IMAGE_EXTS).map { it.path }.toMutableList()
            Constants.VIDEO_FILES -> PathListSingleton.videoPaths = scan(VIDEO_EXTS).map { it.path }.toMutableList()
            // audioPathOf opens each audio file to read its artist, so this scan costs more than
            // the others.
            Constants.AUDIO_FILES -> AudioPathListSingleton.defaultAudioPaths = scan(AUDIO_EXTS).map { audioPathOf(it) }.toMutableList()
            // The package name stays null for an APK that Util.getApkPackageInfo can't read.
            Constants.APK_FILES -> ApkPathListSingleton.pendingPathList = scan(APK_EXTS).map { file ->
                ApkPath().apply {
                    originalPath = file.path
                    packageName = Util.getApkPackageInfo(context, file.path)?.packageName
                }
            }.toMutableList()
            Constants.DOC_FILES -> {
                // Every document lands in allPaths and in exactly one tab list chosen by docKey;
                // for example "Report.DOCX" lowercases to docx and goes to wordPaths.
                val docs = scan(Util.docExts.toSet()).map { file -> DocPath().apply { originalPath = file.path } }
                DocPathListSingleton.allPaths = docs.toMutableList()
                DocPathListSingleton.pdfPaths = docs.filter { docKey(it.originalPath) == PDF_FILE }.toMutableList()
                DocPathListSingleton.wordPaths = docs.filter { docKey(it.originalPath) == WORD_FILE }.toMutableList()
                DocPathListSingleton.excelPaths = docs.filter { docKey(it.originalPath) == EXCEL_FILE }.toMutableList()
                DocPathListSingleton.pptPaths = docs.filter { docKey(it.originalPath) == PPT_FILE }.toMutableList()
                DocPathListSingleton.othersPaths = docs.filter { docKey(it.originalPath) == OTHER_DOC_FILE }.toMutableList()
            }
        }
        // Runs after the lists are replaced, so the stored totals describe the new scan.
        storeTotals(type)
    }

    /** Not hidden documents for a tab key; "" or ALL_DOC_FILE gives all of them. */
    fun getDocPathList(key: String): List<DocPath>? = when (key) {
        PDF_FILE -> DocPathListSingleton.pdfPaths
        WORD_FILE -> DocPathListSingleton.wordPaths
        EXCEL_FILE -> DocPathListSingleton.excelPaths
        PPT_FILE -> DocPathListSingleton.pptPaths
        OTHER_DOC_FILE -> DocPathListSingleton.othersPaths
        else -> DocPathListSingleton.allPaths
    }

    // ---------------------------------------------------------------- hidden lists

    fun getImagePaths(type: String): List<ImagePath> {
        // Recounts every hidden type into AppPreference before the query, so this call also
        // refreshes the stored hidden totals.
        updateHiddenCounts()
        return database.getImagePathDao().getAll()
    }

    fun getVideoPaths(): List<VideoPath> = database.getVideoPathDao().getAll()

    fun getApkPaths(): List<ApkPath> = database.getApkPathDao().getAll()

    fun getAudioPaths(): List<AudioPath> = database.getAudioPathDao().getAll()

    fun getNewImagePaths(): List<String> = database.getImagePathDao().getAllNewPaths()

    /**
     * Copied into a new ArrayList, so the caller gets a list it can change.
     */
    fun getNewVideoPaths(): MutableList<String> = ArrayList(database.getVideoPathDao().getNewPaths())

    /** Reads the hidden documents into DocHiddenPathListSingleton, one list per tab. */
    fun refreshDocHiddenList() {
        // One query, split into tabs by docKey; these lists keep their contents until the next
        // call.
        val docs = database.getDocPathDao().getAll()
        DocHiddenPathListSingleton.hiddenAllPaths = docs
        DocHiddenPathListSingleton.hiddenPdfPaths = docs.filter { docKey(it.originalPath) == PDF_FILE }
        DocHiddenPathListSingleton.hiddenWordPaths = docs.filter { docKey(it.originalPath) == WORD_FILE }
        DocHiddenPathListSingleton.hiddenExcelPaths = docs.filter { docKey(it.originalPath) == EXCEL_FILE }
        DocHiddenPathListSingleton.hiddenPptPaths = docs.filter { docKey(it.originalPath) == PPT_FILE }
        DocHiddenPathListSingleton.hiddenOthersPaths = docs.filter { docKey(it.originalPath) == OTHER_DOC_FILE }
    }

    /** Hidden documents for a tab key, from the last refreshDocHiddenList. */
    fun docsForExtension(key: String): List<DocPath>? = when (key) {
        PDF_FILE -> DocHiddenPathListSingleton.hiddenPdfPaths
        WORD_FILE -> DocHiddenPathListSingleton.hiddenWordPaths
        EXCEL_FILE -> DocHiddenPathListSingleton.hiddenExcelPaths
        PPT_FILE -> DocHiddenPathListSingleton.hiddenPptPaths
        OTHER_DOC_FILE -> DocHiddenPathListSingleton.hiddenOthersPaths
        else -> DocHiddenPathListSingleton.hiddenAllPaths
    }

    /** Same as docsForExtension: read on the main thread by the doc list's observer, so no query here. */
    fun getHiddenDocs(key: String): List<DocPath>? = docsForExtension(key)

    // ---------------------------------------------------------------- hide, unhide, delete

    /** The image or video paths that the next hideOrUnhideAll(true, ...) hides. */
    fun setPathList(paths: List<String>) {
        // Images and videos share this one selection, and unhiding reads it as new paths.
        PathListSingleton.setSelectedPaths(paths)
    }

    /**
     * hide = true moves the picked files (PathListSingleton.selectedPaths for images and videos,
     * AudioPathListSingleton.audioPaths, DocPathListSingleton.allPaths, ApkPathListSingleton.pathList)
     * into the hidden folder and inserts their rows. hide = false moves the hidden files named by
     * PathListSingleton.selectedPaths (their new paths) back to their original paths and deletes
     * their rows.
     */
    fun hideOrUnhideAll(hide: Boolean, fileType: String) {
        // Read once, so all DAOs in this call come from the same database object.
        val db = database
        if (hide) {
            when (fileType) {
                // A path whose move fails gets no row and stays in the visible list.
                Constants.IMAGE_FILES -> PathListSingleton.selectedPaths.orEmpty().forEach { path ->
                    hideFile(path)?.let { newPath ->
                        db.getImagePathDao().insert(ImagePath().apply {
                            // ext keeps the original case: "/sdcard/DCIM/a.JPG" gives "JPG".
                            originalPath = path; this.newPath = newPath; ext = File(path).extension
                        })
                        // minus removes the first equal path, so the visible list shrinks by one
                        // for each hidden file.
                        PathListSingleton.imagePaths = PathListSingleton.imagePaths?.minus(path)?.toMutableList()
                    }
                }
                Constants.VIDEO_FILES -> PathListSingleton.selectedPaths.orEmpty().forEach { path ->
                    hideFile(path)?.let { newPath ->
                        db.getVideoPathDao().insert(VideoPath().apply {
                            originalPath = path; this.newPath = newPath; extension = File(path).extension
                        })
                        PathListSingleton.videoPaths = PathListSingleton.videoPaths?.minus(path)?.toMutableList()
                    }
                }
                // The AudioPath from the selection gets its new path and is inserted as is.
                Constants.AUDIO_FILES -> AudioPathListSingleton.audioPaths.orEmpty().forEach { audio ->
                    hideFile(audio.originalPath)?.let { newPath ->
                        audio.newPath = newPath
                        db.getAudioPathDao().insert(audio)
                        AudioPathListSingleton.defaultAudioPaths = AudioPathListSingleton.defaultAudioPaths
                            ?.filter { it.originalPath != audio.originalPath }?.toMutableList()
                    }
                }
                // Every document in allPaths is hidden here; the list is not pruned file by file,
                // and the rescan below rebuilds it instead.
                Constants.DOC_FILES -> DocPathListSingleton.allPaths.orEmpty().forEach { doc ->
                    hideFile(doc.originalPath)?.let { newPath ->
                        doc.newPath = newPath
                        db.getDocPathDao().insert(doc)
                    }
                }
                Constants.APK_FILES -> ApkPathListSingleton.pathList.orEmpty().forEach { apk ->
                    hideFile(apk.originalPath)?.let { newPath ->
                        apk.newPath = newPath
                        db.getApkPathDao().insert(apk)
                        ApkPathListSingleton.pendingPathList = ApkPathListSingleton.pendingPathList
                            ?.filter { it.originalPath != apk.originalPath }?.toMutableList()
                    }
                }
            }
            // Docs are rescanned, and since scan skips the hidden folder the moved files drop out;
            // the other types were pruned above and only need their totals.
            if (fileType == Constants.DOC_FILES) refreshMediaList(fileType) else storeTotals(fileType)
        } else {
            // Unhiding is driven by PathListSingleton.selectedPaths for every type, and those
            // entries are paths inside the hidden folder.
            val selected = PathListSingleton.selectedPaths.orEmpty()
            // Maps each row's new path to its original path; a selected path without a row is
            // skipped below.
            val originals: Map<String, String?> = when (fileType) {
                Constants.IMAGE_FILES -> db.getImagePathDao().getAll().associate { it.newPath to it.originalPath }
                Constants.VIDEO_FILES -> db.getVideoPathDao().getAll().associate { it.newPath to it.originalPath }
                Constants.AUDIO_FILES -> db.getAudioPathDao().getAll().associate { it.newPath to it.originalPath }
                Constants.DOC_FILES -> db.getDocPathDao().getAll().associate { it.newPath to it.originalPath }
                else -> db.getApkPathDao().getAll().associate { it.newPath to it.originalPath }
            }
            for (newPath in selected) {
                val original = originals[newPath] ?: continue
                // If the file can't be moved back, its row stays and the file remains listed as
                // hidden.
                if (!moveFile(File(newPath), File(original))) continue
                // The row goes only after the file is back at its original path.
                deleteRow(fileType, newPath)
                // Image and video lists get the restored path appended; the other types are
                // rebuilt by the rescan below.
                when (fileType) {
                    Constants.IMAGE_FILES -> PathListSingleton.imagePaths = PathListSingleton.imagePaths?.plus(original)?.toMutableList()
                    Constants.VIDEO_FILES -> PathListSingleton.videoPaths = PathListSingleton.videoPaths?.plus(original)?.toMutableList()
                }
            }
            if (fileType == Constants.IMAGE_FILES || fileType == Constants.VIDEO_FILES) storeTotals(fileType)
            else refreshMediaList(fileType)
        }
        // Keeps the hidden document tabs in step with the database after any doc change.
        if (fileType == Constants.DOC_FILES) refreshDocHiddenList()
        // Hidden totals of all five types are recounted from the database on every call.
        updateHiddenCounts()
    }

    /**
     * Deletes files for good. addFiles = false: the paths are hidden files, whose rows go too;
     * addFiles = true: the paths are not hidden files shown from the gallery picker.
     */
    fun moveFiles(selectedPaths: List<String>, addFiles: Boolean, fileType: String) {
        for (path in selectedPaths) {
            val file = File(path)
            // A file that exists but can't be deleted is skipped and keeps its row; a file already
            // gone still has its row removed.
            if (file.exists() && !file.delete()) continue
            // Rows of hidden files are keyed by new path, which is the path passed here.
            if (!addFiles) deleteRow(fileType, path)
        }
        // Visible files were deleted, so their type is rescanned to drop them and refresh its
        // totals.
        if (addFiles) refreshMediaList(fileType)
        if (fileType == Constants.DOC_FILES) refreshDocHiddenList()
        updateHiddenCounts()
    }

    // ---------------------------------------------------------------- share

    /** Starts a send intent (a chooser) for the files through the app's FileProvider. */
    fun shareFiles(paths: List<String>) {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            val file = File(path)
            // Missing files are left out, and with none left nothing is started.
            if (file.exists()) {
                uris.add(FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
            }
        }
        if (uris.isEmpty()) return
        // A single URI goes as ACTION_SEND with one stream; several go as ACTION_SEND_MULTIPLE
        // with a list.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        // The MIME type is looked up only when exactly one path was passed, for example "clip.MP4"
        // gives video/mp4; otherwise any type is declared.
        intent.type = if (paths.size == 1) mimeType(paths[0]) else "*/*"
        // Lets the receiving app read the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        // Needed because context is the application context, which can only start an activity in a
        // new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    // ---------------------------------------------------------------- internals

    private fun scan(exts: Set<String>): List<File> {
        // Depth-first walk of external storage in name order within each folder, so results come
        // out in a stable order.
        val found = ArrayList<File>()
        // Absolute form, to match the absolute path of each child compared below.
        val hidden = File(Util.hiddenMediaPath("")).absoluteFile
        fun walk(dir: File) {
            // listFiles gives null for a folder it can't read, and that folder is skipped.
            val children = dir.listFiles() ?: return
            for (child in children.sortedBy { it.name }) {
                // Dot-named entries and the hidden folder itself are skipped, so files inside the
                // hidden folder don't show up in a scan.
                if (child.name.startsWith(".") || child.absoluteFile == hidden) continue
                // Extensions compare in lower case: "IMG_1.JPG" matches "jpg".
                if (child.isDirectory) walk(child)
                else if (child.extension.lowercase() in exts) found.add(child)
            }
        }
        walk(Environment.getExternalStorageDirectory())
        return found
    }

    /**
     * The title drops only the last extension: "song.live.mp3" gives title "song.live" and ext
     * "mp3".
     */
    private fun audioPathOf(file: File): AudioPath = AudioPath().apply {
        originalPath = file.path
        title = file.nameWithoutExtension
        ext = file.extension
        // As the media index gives it: the tagged artist, else "<unknown>" (the previews need one)
        artist = try {
            // The retriever is released even when setDataSource throws, and any exception is
            // treated like a missing tag.
            MediaMetadataRetriever().run { try { setDataSource(file.path); extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) } finally { release() } }
        } catch (e: Exception) { null } ?: MediaStore.UNKNOWN_STRING
    }

    /** Moves the file into the hidden folder; returns its new path, or null if it failed. */
    private fun hideFile(path: String?): String? {
        // A null or missing source returns null before any target name is picked.
        if (path == null) return null
        val source = File(path)
        if (!source.exists()) return null
        var target = File(Util.hiddenMediaPath(source.name))
        // Avoids overwriting a hidden file of the same name: a.jpg, then 1_a.jpg, 2_a.jpg and so
        // on until a name is free.
        var n = 1
        while (target.exists()) {
            target = File(Util.hiddenMediaPath("${n++}_${source.name}"))
        }
        return if (moveFile(source, target)) target.path else null
    }

    /**
     * Moves by rename, or by copy and delete when rename fails, for example across storage
     * volumes.
     */
    private fun moveFile(from: File, to: File): Boolean {
        if (!from.exists()) return false
        // Creates the target folder if needed, such as the hidden folder on first use.
        to.parentFile?.mkdirs()
        if (from.renameTo(to)) return true
        Util.copyFile(from, to)
        // The copy counts only when its length equals the source's, and only then is the source
        // deleted.
        if (to.exists() && to.length() == from.length()) {
            from.delete()
            return true
        }
        // A short or missing copy is removed, and the source stays where it was.
        to.delete()
        return false
    }

    /**
     * Deletes by new path; an unknown type deletes nothing.
     */
    private fun deleteRow(fileType: String, newPath: String) {
        val db = database
        when (fileType) {
            Constants.IMAGE_FILES -> db.getImagePathDao().deleteByNewPath(newPath)
            Constants.VIDEO_FILES -> db.getVideoPathDao().deleteByNewPath(newPath)
            Constants.AUDIO_FILES -> db.getAudioPathDao().deleteByNewPath(newPath)
            Constants.DOC_FILES -> db.getDocPathDao().deleteByNewPath(newPath)
            Constants.APK_FILES -> db.getApkPathDao().deleteByNewPath(newPath)
        }
    }

    /** Stores the count and byte total of the not hidden files of one type. */
    private fun storeTotals(type: String) {
        // Visible paths for each type; audio, doc and APK entries may have a null original path,
        // which counts as 0 bytes.
        val paths: List<String?> = when (type) {
            Constants.IMAGE_FILES -> PathListSingleton.imagePaths.orEmpty()
            Constants.VIDEO_FILES -> PathListSingleton.videoPaths.orEmpty()
            Constants.AUDIO_FILES -> AudioPathListSingleton.defaultAudioPaths.orEmpty().map { it.originalPath }
            Constants.DOC_FILES -> DocPathListSingleton.allPaths.orEmpty().map { it.originalPath }
            Constants.APK_FILES -> ApkPathListSingleton.pendingPathList.orEmpty().map { it.originalPath }
            else -> return
        }
        val size = sizeOf(paths)
        when (type) {
            // The count is the list size, including entries whose files are gone; only the byte
            // total leaves them out.
            Constants.IMAGE_FILES -> { appPreference.setTotalPhotos(paths.size); appPreference.setPhotosSize(size) }
            Constants.VIDEO_FILES -> { appPreference.setTotalVideos(paths.size); appPreference.setVideosSize(size) }
            Constants.AUDIO_FILES -> { appPreference.setTotalAudios(paths.size); appPreference.setAudiosSize(size) }
            Constants.DOC_FILES -> {
                appPreference.setTotalDocs(paths.size)
                // The doc size is written straight to the editor under this key, and editor!!
                // throws if AppPreference has no editor.
                appPreference.editor!!.putLong("KEY_DOCS_SIZE", size).apply()
            }
            Constants.APK_FILES -> { appPreference.setTotalApks(paths.size); appPreference.setApksSize(size) }
        }
    }

    /** Stores the count and byte total of the hidden files of every type, from the database. */
    private fun updateHiddenCounts() {
        // Reads all five tables in full on every call.
        val db = database
        val images = db.getImagePathDao().getAll().map { it.newPath }
        val videos = db.getVideoPathDao().getAll().map { it.newPath }
        val audios = db.getAudioPathDao().getAll().map { it.newPath }
        val docs = db.getDocPathDao().getAll().map { it.newPath }
        val apks = db.getApkPathDao().getAll().map { it.newPath }
        appPreference.setHiddenPhotos(images.size)
        appPreference.setHiddenPhotosSize(sizeOf(images))
        appPreference.setHiddenVideos(videos.size)
        appPreference.setHiddenVideosSize(sizeOf(videos))
        appPreference.setHiddenAudios(audios.size)
        appPreference.setHiddenAudiosSize(sizeOf(audios))
        appPreference.setHiddenApks(apks.size)
        appPreference.setHiddenApksSize(sizeOf(apks))
        // The hidden doc count and size are written straight to the editor under these keys and
        // stored with a single apply.
        appPreference.editor!!.putInt("KEY_HIDDEN_DOCS", docs.size)
            .putLong("KEY_HIDDEN_DOCS_SIZE", sizeOf(docs)).apply()
    }

    /**
     * A null path or a missing file adds 0, as File.length gives 0 for a file that doesn't exist:
     * a 100-byte file, a null path and a deleted file sum to 100.
     */
    private fun sizeOf(paths: List<String?>): Long = paths.sumOf { p -> p?.let { File(it).length() } ?: 0L }

    /**
     * Falls back to any type for an unknown or empty extension.
     */
    private fun mimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: "*/*"

    companion object {
        /**
         * Tab keys used by getDocPathList, docsForExtension and docKey; ALL_DOC_FILE matches no
         * branch and reaches the all-documents list through else.
         */
        const val ALL_DOC_FILE = "ALL_DOC_FILE"
        const val PDF_FILE = "PDF_FILE"
        const val WORD_FILE = "WORD_FILE"
        const val EXCEL_FILE = "EXCEL_FILE"
        const val PPT_FILE = "PPT_FILE"
        const val OTHER_DOC_FILE = "OTHER_DOC_FILE"

        /**
         * Lower-case extensions, matched against the lower-cased file extension in scan.
         */
        private val IMAGE_EXTS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
        private val VIDEO_EXTS = setOf("mp4", "3gp", "mkv", "webm", "avi", "mov")
        private val AUDIO_EXTS = setOf("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr")
        private val APK_EXTS = setOf("apk")

        /** The document tab a path belongs to, by its extension (as Util.fetchDocFiles sorts them). */
        fun docKey(path: String?): String = when (File(path ?: "").extension.lowercase()) {
            "pdf" -> PDF_FILE
            "doc", "docx" -> WORD_FILE
            "xml", "xls", "xlsx" -> EXCEL_FILE
            "ppt", "pptx" -> PPT_FILE
            else -> OTHER_DOC_FILE
        }
    }
}
