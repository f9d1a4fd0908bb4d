/*
 * Routes clicks on the settings page to actions by the mode fixed at construction. Modes 2 and 3
 * save the vibration and reboot-lock switches straight to preferences, and mode 1 confirms a full
 * reset through ResetSettingListener. Mode 4 opens the recovery question sheet, mode 5 shows an
 * exit-time picker, and any other mode opens the change-password screen.
 */
package com.dorvitra.applock.fingerprint

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.ads.lzO
import com.calldorado.Calldorado
import com.calldorado.hSr
import com.calldorado.ui.debug_dialog_items.debug_fragments.f_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.ChangePasswordActivity
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.databinding.BriefExitTimeBinding

class SettingPageClickListener(private val page:SettingPage, private val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0->{
                val activity = page.activity!!
                // A RuntimeException from this call is logged and printed instead of propagating
                // out of the click.
                try {
                    hSr.c(activity)
                } catch (e: RuntimeException) {
                    lzO.DAG(Calldorado.a, e.message)
                    e.printStackTrace()
                }
            }1->{
            // context!! throws if the page is not attached; the Confirm button hands off to
            // ResetSettingListener, which is given the page.
            val materialAlertDialogBuilder =
                MaterialAlertDialogBuilder(page.context!!)
                    .setTitle(
                        "Reset Setting"
                    ).setMessage("Are you sure you want to reset setting ?")
                    .setPositiveButton(
                        "Confirm",
                        ResetSettingListener(page)
                    ).setNegativeButton("Cancel", f_2.j)
            val alertDialog =
                materialAlertDialogBuilder.create()
            alertDialog.show()
        }
            2->{
                // Each switch value is read at click time and committed synchronously under its
                // own key, so the stored value matches the switch right after the tap.
                page.preferences.editor.putBoolean("vibration", page.vibrationSwitch.isChecked).commit()}
            3->{
                page.preferences.editor.putBoolean("lock_on_reboot", page.rebootSwitch.isChecked).commit()}
            4->{
                val fragment = ResetRecoveryFragment()
                fragment.show(page.childFragmentManager, "SHow")
            }
            5->{
                val popUpBinding: BriefExitTimeBinding =
                    DataBindingUtil.inflate<BriefExitTimeBinding>(
                        LayoutInflater.from(page.requireContext()),
                        R.layout.brief_exit_time,
                        null,
                        false
                    )
                val popupWindow = PopupWindow(page.activity)
                // The popup is made focusable so its radio buttons take input; LockTimeoutListener
                // later receives this window along with the page.
                popupWindow.isFocusable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.setBackgroundDrawable(null)
                popupWindow.contentView = popUpBinding.root
                popupWindow.isOutsideTouchable = false
                popupWindow.showAsDropDown(view)
                // Pre-select the currently saved exit time option
                when (page.preferences!!.exitTime) {
                    0 -> popUpBinding.alwaysLock.isChecked = true
                    1 -> popUpBinding.lock15Secs.isChecked = true
                    2 -> popUpBinding.lock30Secs.isChecked = true
                    3 -> popUpBinding.lock1Min.isChecked = true
                    4 -> popUpBinding.lock5Min.isChecked = true
                    5 -> popUpBinding.lock30Min.isChecked = true
                    6 -> popUpBinding.unlockWithFingerprint.isChecked = true
                }
                // The listener is attached after the saved option is pre-checked, so that initial
                // check does not trigger it.
                popUpBinding.radioGroup.setOnCheckedChangeListener(LockTimeoutListener(page,popupWindow))
            }else->{
            val intent = Intent(page.context, ChangePasswordActivity::class.java)
            // lockType 0 opens the screen for a password change and 1 for a pattern change, both
            // with is_first_time false; other values start the activity with no extras.
            when (page.preferences.lockType) {
                0 -> {
                    intent.putExtra(
                        "page_come_from",
                        "page_change_password"
                    )
                    intent.putExtra("is_first_time", false)
                }
                1 -> {
                    intent.putExtra(
                        "page_come_from",
                        "page_change_pattern"
                    )
                    intent.putExtra("is_first_time", false)
                }
            }
            page.startActivity(intent)
        }
        }
    }

}
