/*
 * A RelativeLayout that asks whether a newly installed app should be locked, showing its icon and
 * label. Cancel and lock clicks go to NewAppWindowClickListener with DEFAULT_FLAG and 1. The back
 * key reports (false, packageName) through callBack. LockScreenManager sets callBack to save the
 * lock and remove this window.
 */
package com.dorvitra.applock.helper

import android.content.Context
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorvitra.applock.R
import com.dorvitra.applock.databinding.NewAppInstalledWindowBinding

class NewAppInstalledWindow(
    context: Context,
) : RelativeLayout(context) {

    var packageName: String? = null
    /**
     * Inflated with attach set to true, so the bound layout becomes this view's child.
     */
    val binding: NewAppInstalledWindowBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.new_app_installed_window,
        this,
        true
    )
    var callBack: ((lock: Boolean, packageName: String) -> Unit)? = null


    init {
        binding.cancel.setOnClickListener(NewAppWindowClickListener(this, DEFAULT_FLAG))
        binding.lock.setOnClickListener(NewAppWindowClickListener(this, 1))
    }

    /**
     * An unknown package falls back to the app_icon drawable. In that case the label keeps its old
     * text.
     */
    fun setAppIconAndTitle(packageName: String?) {
        try {
            this.packageName = packageName
            context.packageManager.apply {
                packageName?.also {
                    val applicationIcon = getApplicationIcon(it)
                    val packageInfo =
                        context.packageManager?.getApplicationInfo(it, 0)
                    val applicationLabel =
                        packageInfo?.let { info -> context.packageManager?.getApplicationLabel(info) as String }
                    binding.appIcon.setImageDrawable(applicationIcon)
                    binding.appName.text = applicationLabel
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            binding.appIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.app_icon))

            e.printStackTrace()
        }
    }

    /**
     * Every key event is consumed, so no key reaches anything behind this window. Back also
     * answers "don't lock", passing an empty name if none was set.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK)
            callBack?.invoke(false, packageName ?: "")

        return true
    }

    companion object {
        /**
         * The flag given to the cancel button's listener, while the lock button gets 1.
         */
        const val DEFAULT_FLAG = 0
    }
}
