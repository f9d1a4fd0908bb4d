/*
 * Supplies the custom part of an after-call screen. getRootView inflates the layout into
 * relativeViewGroup and then wires five tappable views. Each view opens an app screen in a new
 * task and then closes the hosting caller activity. Three shortcuts share
 * FragmentContainerActivity and pick the page with a fragment_type extra, while the other two open
 * MainActivity and MediaHiderActivity.
 */
package com.zennolix.vault.cdo

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.zennolix.vault.R
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.hidemedia.MediaHiderActivity

class AfterCallCustomView(context: Context) : CalldoradoCustomView(context) {
    /**
     * These views are looked up in initRecordingAction and stay null until getRootView runs; an id
     * missing from the layout leaves its shortcut without a listener.
     */
    private var lock_new_app: LinearLayout? = null
    private var change_lock: CardView? = null
    private var change_theme: CardView? = null
    private var view_breakin_alert: CardView? = null
    private var vault: CardView? = null

    /**
     * Finishes only when the context is a CallerIdActivity; in any other host the after-call page
     * stays open after the launch.
     */
    private fun finishCurrentPage() {
        if (calldoradoContext is CallerIdActivity) {
            (calldoradoContext as CallerIdActivity).finish()
        }
    }

    private fun initRecordingAction(view: View) {
        lock_new_app = view.findViewById(R.id.ll_ic_lock)
        change_lock = view.findViewById(R.id.ll_change_lock_setting)
        change_theme = view.findViewById(R.id.ll_change_theme)
        view_breakin_alert = view.findViewById(R.id.ll_view_breakin_alert)
        vault = view.findViewById(R.id.ll_view_vault)

        // The app list to lock a new app is on the app lock's dashboard.
        lock_new_app?.setOnClickListener {
            // The new-task flag is required for starting an activity from a context that is not an
            // activity, which Android otherwise rejects.
            val intent = Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Runs after startActivity, so the after-call page closes only once the new screen has
            // been requested.
            finishCurrentPage()
        }

        change_lock?.setOnClickListener {
            // The fragment_type extra picks which page the shared container shows: "setting" here,
            // and "theme" and "intruder" below.
            val intent = Intent(context, FragmentContainerActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("fragment_type", "setting")
            startActivity(intent)
            finishCurrentPage()
        }

        change_theme?.setOnClickListener {
            val intent = Intent(context, FragmentContainerActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("fragment_type", "theme")
            startActivity(intent)
            finishCurrentPage()
        }

        view_breakin_alert?.setOnClickListener {
            val intent = Intent(context, FragmentContainerActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("fragment_type", "intruder")
            startActivity(intent)
            finishCurrentPage()
        }

        vault?.setOnClickListener {
            val intent = Intent(context, MediaHiderActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("fragment_type", "intruder")
            startActivity(intent)
            finishCurrentPage()
        }
    }


    override fun getRootView(): View {
        // With a non-null parent, inflate attaches the layout and returns that parent, so
        // initRecordingAction's lookups search all of relativeViewGroup.
        return View.inflate(context, R.layout.callrado_after_call_screen, relativeViewGroup)
            .also { initRecordingAction(it) }
    }
}
