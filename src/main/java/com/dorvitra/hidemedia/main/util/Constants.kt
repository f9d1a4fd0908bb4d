/*
 * Holds the five file-type keys as plain strings, which showInfoDialog matches against.
 */
package com.dorvitra.hidemedia.main.util

class Constants{

    companion object {
        val IMAGE_FILES = "IMAGE_FILES"
        val VIDEO_FILES = "VIDEO_FILES"
        val AUDIO_FILES = "AUDIO_FILES"
        val DOC_FILES = "DOC_FILES"
        val APK_FILES = "APK_FILES";
    }

}
