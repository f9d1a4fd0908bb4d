package com.dorvitra.applock.fingerprint

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dorvitra.applock.model.HiddenItem
import java.io.File

/** The stored photo paths of the given rows (rows without a path are left out). */
fun modelsToPaths(items: List<HiddenItem>): List<String> {
    return items.mapNotNull { it.iconPath }
}

object FileUtils {

    /**
     * Shares the files through the app's FileProvider ("<package>.provider"), with read access
     * granted to the chosen app.
     */
    fun share(activity: Activity, paths: List<String>) {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            uris.add(FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path)))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "image/*"
        activity.startActivity(Intent.createChooser(intent, "Share Image"))
    }
}
