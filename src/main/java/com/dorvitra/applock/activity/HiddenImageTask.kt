package com.dorvitra.applock.activity

import java.io.File

/**
 * Mode 0 (the delete confirmation of HiddenImageActivity, run on its own thread): deletes the
 * photo file and its row, then closes the screen.
 */
class HiddenImageTask(private val activity: HiddenImageActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val path = activity.imagePath ?: return
                File(path).delete()
                activity.database?.hideItemDao()?.deleteByFilePath(path)
                activity.runOnUiThread { activity.finish() }
            }
        }
    }
}
