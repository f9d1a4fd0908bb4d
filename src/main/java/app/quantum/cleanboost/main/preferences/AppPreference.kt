/*
 * Stores and reads per-category media counts and byte totals (audio, photos, videos, APKs,
 * documents, plus hidden variants) and a selected language position in the app's default
 * SharedPreferences. One preferences instance and one editor are opened at construction and shared
 * by every call. Each getter reads its key with a default of 0. Each setter puts one value and
 * calls apply(), so the in-memory value changes at once while the disk write is queued in the
 * background.
 */
package app.quantum.cleanboost.main.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt injects the application context, so the preferences stay tied to the process rather than to
 * an activity, and this object holds no screen alive.
 */
class AppPreference @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Exposed as a public Java field; getters use safe calls, so they return null instead of 0
     * only if this is set to null after construction.
     */
    @JvmField
    var preferences: SharedPreferences? = null
    /**
     * One editor is created in init and reused by every setter; if it is set to null, each setter
     * throws NullPointerException from the !! operator.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences!!.edit()
    }

    /**
     * Returns 0 when no language position has been stored; no setter in this class writes this
     * key.
     */
    fun getSelectedLangPos(): Int? {
        return preferences?.getInt(KEY_SELECTED_LANG_POS, 0)
    }

    /**
     * Counts are read with getInt and byte totals with getLong; reading a key with the other type
     * throws ClassCastException, so each key must always be written with one type.
     */
    fun getTotalAudios(): Int? {
        return preferences?.getInt(KEY_TOTAL_AUDIOS, 0)
    }

    fun getTotalPhotos(): Int? {
        return preferences?.getInt(KEY_TOTAL_PHOTOS, 0)
    }

    fun getTotalVideos(): Int? {
        return preferences?.getInt(KEY_TOTAL_VIDEOS, 0)
    }

    fun getTotalApks(): Int? {
        return preferences?.getInt(KEY_TOTAL_APKS, 0)
    }

    fun getTotalDocs(): Int? {
        return preferences?.getInt(KEY_TOTAL_DOCS, 0)
    }

    fun getVideosSize(): Long? {
        return preferences?.getLong(KEY_VIDEOS_SIZE, 0)
    }

    fun getPhotosSize(): Long? {
        // Prints the preferences object and the hidden-photo count to standard output, then
        // returns the stored photo byte total.
        System.out.println("checking photo size .." + preferences + "  " + preferences?.getInt(
            KEY_HIDDEN_PHOTOS,
            0
        ))
        return preferences?.getLong(KEY_PHOTOS_SIZE, 0)
    }

    fun getApksSize(): Long? {
        return preferences?.getLong(KEY_APKS_SIZE, 0)
    }

    fun getDocsSize(): Long? {
        return preferences?.getLong(KEY_DOCS_SIZE, 0)
    }

    fun getAudiosSize(): Long? {
        return preferences?.getLong(KEY_AUDIOS_SIZE, 0)
    }

    /**
     * Hidden counters and sizes use keys separate from the totals, so updating one never changes
     * the other.
     */
    fun getHiddenAudios(): Int? {
        return preferences?.getInt(KEY_HIDDEN_AUDIOS, 0)
    }

    fun getHiddenVideos(): Int? {
        return preferences?.getInt(KEY_HIDDEN_VIDEOS, 0)
    }

    fun getHiddenPhotos(): Int? {
        return preferences?.getInt(KEY_HIDDEN_PHOTOS, 0)
    }

    fun getHiddenApks(): Int? {
        return preferences?.getInt(KEY_HIDDEN_APKS, 0)
    }

    fun getHiddenDocs(): Int? {
        return preferences?.getInt(KEY_HIDDEN_DOCS, 0)
    }

    fun getHiddenVideosSize(): Long? {
        return preferences?.getLong(KEY_HIDDEN_VIDEOS_SIZE, 0)
    }

    fun getHiddenAudiosSize(): Long? {
        return preferences?.getLong(KEY_HIDDEN_AUDIOS_SIZE, 0)
    }

    fun getHiddenPhotosSize(): Long? {
        return preferences?.getLong(KEY_HIDDEN_PHOTOS_SIZE, 0)
    }

    fun getHiddenApksSize(): Long? {
        return preferences?.getLong(KEY_HIDDEN_APKS_SIZE, 0)
    }

    fun getHiddenDocsSize(): Long? {
        return preferences?.getLong(KEY_HIDDEN_DOCS_SIZE, 0)
    }



    /**
     * Each setter pairs one put with apply(); a read right after sees the new value, but a process
     * kill before the background write finishes can lose it.
     */
    fun setTotalAudios(total: Int) {
        editor!!.putInt(KEY_TOTAL_AUDIOS, total)
        editor!!.apply()
    }

    fun setTotalPhotos(total: Int) {
        editor!!.putInt(KEY_TOTAL_PHOTOS, total)
        editor!!.apply()
    }

    fun setTotalVideos(total: Int) {
        editor!!.putInt(KEY_TOTAL_VIDEOS, total)
        editor!!.apply()
    }

    fun setTotalApks(total: Int) {
        editor!!.putInt(KEY_TOTAL_APKS, total)
        editor!!.apply()
    }

    fun setTotalDocs(total: Int) {
        editor!!.putInt(KEY_TOTAL_DOCS, total)
        editor!!.apply()
    }

    /**
     * Sizes are stored as Long, so byte totals above 2,147,483,647 (about 2 GiB) fit without
     * overflowing as an Int would.
     */
    fun setVideosSize(videoSize: Long) {
        editor!!.putLong(KEY_VIDEOS_SIZE, videoSize)
        editor!!.apply()
    }

    fun setPhotosSize(photosSize: Long) {
        editor!!.putLong(KEY_PHOTOS_SIZE, photosSize)
        editor!!.apply()
    }

    fun setApksSize(apkSize: Long) {
        editor!!.putLong(KEY_APKS_SIZE, apkSize)
        editor!!.apply()
    }

    fun setAudiosSize(audioSize: Long) {
        editor!!.putLong(KEY_AUDIOS_SIZE, audioSize)
        editor!!.apply()
    }

    fun setHiddenAudios(hiddenAudios: Int) {
        editor!!.putInt(KEY_HIDDEN_AUDIOS, hiddenAudios)
        editor!!.apply()
    }

    fun setHiddenVideos(hiddenVideos: Int) {
        editor!!.putInt(KEY_HIDDEN_VIDEOS, hiddenVideos)
        editor!!.apply()
    }

    fun setHiddenPhotos(hiddenPhotos: Int) {
        editor!!.putInt(KEY_HIDDEN_PHOTOS, hiddenPhotos)
        editor!!.apply()
    }

    fun setHiddenApks(hiddenApks: Int) {
        editor!!.putInt(KEY_HIDDEN_APKS, hiddenApks)
        editor!!.apply()
    }

    fun setHiddenVideosSize(videosSize: Long) {
        editor!!.putLong(KEY_HIDDEN_VIDEOS_SIZE, videosSize)
        editor!!.apply()
    }

    fun setHiddenAudiosSize(audiosSize: Long) {
        editor!!.putLong(KEY_HIDDEN_AUDIOS_SIZE, audiosSize)
        editor!!.apply()
    }

    fun setHiddenPhotosSize(photosSize: Long) {
        editor!!.putLong(KEY_HIDDEN_PHOTOS_SIZE, photosSize)
        editor!!.apply()
    }

    fun setHiddenApksSize(apksSize: Long) {
        editor!!.putLong(KEY_HIDDEN_APKS_SIZE, apksSize)
        editor!!.apply()
    }

    /**
     * Each key string equals its constant name; the keys share the app's default preferences file,
     * so any other code writing the same name there would overwrite these values.
     */
    companion object {

        private const val KEY_SELECTED_LANG_POS = "KEY_SELECTED_LANG_POS"


        private const val KEY_TOTAL_AUDIOS = "KEY_TOTAL_AUDIOS"
        private const val KEY_TOTAL_PHOTOS = "KEY_TOTAL_PHOTOS"
        private const val KEY_TOTAL_VIDEOS = "KEY_TOTAL_VIDEOS"
        private const val KEY_TOTAL_APKS = "KEY_TOTAL_APKS"
        private const val KEY_TOTAL_DOCS = "KEY_TOTAL_DOCS"

        private const val KEY_APKS_SIZE = "KEY_APKS_SIZE"
        private const val KEY_DOCS_SIZE = "KEY_DOCS_SIZE"
        private const val KEY_VIDEOS_SIZE = "KEY_VIDEOS_SIZE"
        private const val KEY_PHOTOS_SIZE = "KEY_PHOTOS_SIZE"
        private const val KEY_AUDIOS_SIZE = "KEY_AUDIOS_SIZE"

        private const val KEY_HIDDEN_AUDIOS = "KEY_HIDDEN_AUDIOS"
        private const val KEY_HIDDEN_VIDEOS = "KEY_HIDDEN_VIDEOS"
        private const val KEY_HIDDEN_PHOTOS = "KEY_HIDDEN_PHOTOS"
        private const val KEY_HIDDEN_APKS = "KEY_HIDDEN_APKS"
        private const val KEY_HIDDEN_DOCS = "KEY_HIDDEN_DOCS"

        private const val KEY_HIDDEN_VIDEOS_SIZE = "KEY_HIDDEN_VIDEOS_SIZE"
        private const val KEY_HIDDEN_PHOTOS_SIZE = "KEY_HIDDEN_PHOTOS_SIZE"
        private const val KEY_HIDDEN_APKS_SIZE = "KEY_HIDDEN_APKS_SIZE"
        private const val KEY_HIDDEN_DOCS_SIZE = "KEY_HIDDEN_DOCS_SIZE"
        private const val KEY_HIDDEN_AUDIOS_SIZE = "KEY_HIDDEN_AUDIOS_SIZE"
    }


}
