/*
 * Reacts to a radio selection in one of two bottom sheets, remembering which sheet built it
 * through the constructor that was used. For the lock-type sheet, choosing PIN or pattern opens
 * ChangePasswordActivity with a page_come_from extra naming the change and is_first_time set to
 * false, then closes the sheet. For the exit-time sheet a selection does nothing.
 */
package com.dorvitra.applock.bottomsheet

import android.content.Intent
import android.widget.RadioGroup
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.ChangePasswordActivity
import version_3.bottomsheet.BriefExitTimeFragment

class ChangeLockTypeCheckListener : RadioGroup.OnCheckedChangeListener {

    constructor(changeLockTypeFragment: ChangeLockTypeFragment) {
        this.owner = changeLockTypeFragment
        // Kind 0 marks the lock-type sheet, and onCheckedChanged casts owner back to
        // ChangeLockTypeFragment because of this value.
        this.kind = 0
    }

    constructor(briefExitTimeFragment: BriefExitTimeFragment) {
        this.owner = briefExitTimeFragment
        this.kind = 1
    }

    /**
     * Fixed by the constructor used: 0 for ChangeLockTypeFragment, 1 for BriefExitTimeFragment.
     * The cast in onCheckedChanged relies on this pairing.
     */
    private val kind: Int
    /**
     * Stored as Any so that both sheet types fit in one field.
     */
    private val owner: Any

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ChangeLockTypeFragment
                // Only the two lock ids act. Any other checkedId leaves the sheet open and starts
                // nothing.
                if (checkedId == R.id.pin_lock) {
                    Intent(
                        fragment.context,
                        ChangePasswordActivity::class.java
                    ).also {
                        it.putExtra(
                            "page_come_from",
                            "page_change_password"
                        )
                        it.putExtra(
                            "is_first_time",
                            false
                        )
                    }.also {
                        fragment.startActivity(it)
                    }
                    // The sheet is dismissed after startActivity, while the fragment is still
                    // attached to launch from.
                    fragment.dismiss()
                } else if (checkedId == R.id.pattern_lock) {
                    Intent(
                        fragment.context,
                        ChangePasswordActivity::class.java
                    ).also {
                        it.putExtra(
                            "page_come_from",
                            "page_change_pattern"
                        )
                        it.putExtra(
                            "is_first_time",
                            false
                        )
                    }.also { intent ->
                        fragment.startActivity(intent)
                    }
                    fragment.dismiss()
                }
            }

            else -> {
                // Nothing to do for the exit time fragment
                val fragment = owner as BriefExitTimeFragment
            }
        }
    }
}
