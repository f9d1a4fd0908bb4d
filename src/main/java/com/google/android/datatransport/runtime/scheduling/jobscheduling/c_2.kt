package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment

/**
 * The app's menu listener for [ResetRecoveryFragment]'s question popup: the picked item's title
 * becomes the security question shown in the sheet.
 */
class c_2(private val fragment: ResetRecoveryFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.questionView?.text = item.title
        return true
    }
}
