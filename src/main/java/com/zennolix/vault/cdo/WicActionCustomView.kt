package com.zennolix.vault.cdo

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import app.ads.ClickHandler
import com.zennolix.vault.R
import com.calldorado.ui.views.custom.CalldoradoCustomView

/**
 * The action button the caller-id SDK shows during a call: a tap opens the app.
 */
class WicActionCustomView(context: Context) : CalldoradoCustomView(context) {

    override fun getRootView(): View {
        val button = Button(context)
        button.setText(R.string.startsdk_open_app)
        button.setOnClickListener(ClickHandler(this))
        return button
    }

    companion object {
        /**
         * Starts the app's launcher entry in a new task (the SDK's context may not be an Activity).
         */
        @JvmStatic
        fun onActionClick(customView: WicActionCustomView, view: View?) {
            val context = customView.context
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customView.startActivity(intent)
        }
    }
}
