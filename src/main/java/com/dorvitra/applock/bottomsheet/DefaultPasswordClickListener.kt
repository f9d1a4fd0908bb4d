/*
 * Handles a tap in DefaultPasswordFragment, branching on the kind given at construction. Both
 * branches first call registerAppWithLockScreen on the sheet. Kind 0 shows a non-cancelable
 * ResetRecoveryFragment, and any other kind opens ChangePasswordActivity for a first-time default
 * password and closes the sheet.
 */
package com.dorvitra.applock.bottomsheet

import android.content.Intent
import android.view.View
import com.dorvitra.applock.activity.ChangePasswordActivity

class DefaultPasswordClickListener(
    private val owner: DefaultPasswordFragment,
    private val kind: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner
                fragment.registerAppWithLockScreen()
                ResetRecoveryFragment(
                    RecoveryFragmentCallback(fragment)
                ).also { recovery ->
                    recovery.isCancelable = false
                    // The recovery sheet is shown through the owner's child fragment manager, and
                    // unlike the other branch the owner is not dismissed here.
                    recovery.show(fragment.childFragmentManager, "")
                }
            }

            else -> {
                val fragment = owner
                fragment.registerAppWithLockScreen()
                Intent(
                    fragment.context,
                    ChangePasswordActivity::class.java
                ).also { intent ->
                    intent.putExtra("page_come_from","page_default_password")
                    intent.putExtra("is_first_time",true)
                    fragment.startActivity(intent)
                }
                fragment.dismiss()
            }
        }
    }
}
