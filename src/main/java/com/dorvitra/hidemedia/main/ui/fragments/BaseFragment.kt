/*
 * Gives fragments helpers that forward progress dialogs and full-screen ads to the host activity,
 * and that send a local broadcast carrying a path and list position.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import engine.app.adshandler.AHandler

open class BaseFragment(layout: Int) : Fragment(layout) {
    /**
     * Requires the host to be a BaseActivity and attached; otherwise the cast or !! throws.
     */
    fun dismissActivityProgress() {
        (activity as BaseActivity?)!!.dismissProgressDialog()
    }

    fun broadcastSharePath(path: String, position: Int) {
        Log.d("sender", "Broadcasting message")
        val intent = Intent("share_and_delete_broadcast")
        intent.putExtra("broadcast_path_key", path)
        intent.putExtra("broadcast_position_key", position)
        // A detached fragment has no context, so the broadcast is silently skipped.
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun showAd(activity: Activity?) {
        AHandler
            .getInstance().showFullAd(activity, false)
    }

    fun showActivityProgress() {
        (activity as BaseActivity?)!!.showProgressDialog()
    }

    companion object
}
