/*
 * Handles dialog clicks for four kinds of screen. The public constructor that receives the target
 * also fixes the type, and onClick casts the target back to that kind. Because the primary
 * constructor is private, type and target always match, so each cast succeeds. The four actions
 * are: open the overlay-permission settings page for this package, start a HiddenImageTask thread,
 * check a recovery answer, or pass the click to BreakAlertFragment.
 */
package com.dorvitra.applock.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dorvitra.applock.fingerprint.BreakAlertFragment

/**
 * [DialogInterface.OnClickListener] shared by several screens; [type] selects the action
 * run for [target].
 */
class MultiActionDialogListener private constructor(
    val type: Int,
    val target: Any,
) : DialogInterface.OnClickListener {

    // BaseActivity factory
    constructor(d: BaseActivity) : this(0, d)
    // HiddenImageActivity factory
    constructor(d: HiddenImageActivity) : this(1, d)
    // RecoveryV3 factory
    constructor(d: RecoveryV3) : this(2, d)
    // BreakAlertFragment factory
    constructor(d: BreakAlertFragment) : this(3, d)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val activity = target as BaseActivity
                // The dialog is cancelled before the settings screen is started.
                dialog.cancel()
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.applicationContext.packageName),
                    ),
                )
            }
            1 -> {
                val activity = target as HiddenImageActivity
                Thread(HiddenImageTask(activity, 0)).start()
            }
            2 -> {
                val recovery = target as RecoveryV3
                dialog.dismiss()
                // The answer is compared as exact, case-sensitive text. On a mismatch the dialog
                // is only dismissed and the screen stays.
                if (recovery.hintAnswerInput.text.toString() == recovery.preferences.securityAnswer) {
                    recovery.onBackPressed()
                }
            }
            else -> {
                val fragment = target as BreakAlertFragment
                BreakAlertFragment.onDeleteConfirmed(fragment, dialog, which)
            }
        }
    }
}
