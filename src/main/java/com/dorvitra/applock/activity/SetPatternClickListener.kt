package com.dorvitra.applock.activity

import android.view.View

/**
 * [View.OnClickListener] for [SetPatternActivity]: `type=0` restarts the pattern entry,
 * any other type goes back.
 */
class SetPatternClickListener(
    val activity: SetPatternActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Both first-entry fields are cleared before the header refresh, so the next
                // pattern counts as a first entry again.
                activity.firstPatternEntered = false
                activity.firstPattern = null
                activity.updateHeaderText()
            }
            else -> activity.onBackPressed()
        }
    }
}
