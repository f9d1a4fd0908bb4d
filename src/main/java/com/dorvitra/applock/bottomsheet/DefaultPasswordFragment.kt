/*
 * Bottom sheet offering to continue with a default password or change it. Both buttons share one
 * listener class, given code 0 or 1. Closing the sheet clears the first-time flag in preferences.
 * registerAppWithLockScreen marks this app's own package as locked and pushes the refreshed locked
 * list to the lock screen manager.
 */
package com.dorvitra.applock.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dorvitra.applock.R
import com.dorvitra.applock.helper.AppLockManager
import com.dorvitra.applock.helper.LockScreenManager
import com.dorvitra.applock.helper.ReadWriteAppsList
import com.dorvitra.applock.util.MyPreferences
import java.util.ArrayList

class DefaultPasswordFragment : BottomSheetDialogFragment() {

    var preferences: MyPreferences? = null

    /**
     * The flag is written with a synchronous commit before the sheet closes, and only when
     * preferences has been loaded.
     */
    override fun dismiss() {

        if (preferences != null) {
            preferences!!.editor.putBoolean("setDefaultFirstTime", false)
            preferences!!.editor.commit()
        }
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_default_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (preferences == null) {
            preferences = MyPreferences.getInstance(context)
        }

        val adsBanner = view.findViewById<LinearLayout>(R.id.ads_banner)
        // The layout must contain both buttons; the !! calls below throw otherwise.
        val continueDefault = view.findViewById<View>(R.id.continue_default) as MaterialButton?
        val changePassword = view.findViewById<View>(R.id.change_password) as MaterialButton?

        continueDefault!!.setOnClickListener(DefaultPasswordClickListener(this, DEFAULT_VALUE))
        changePassword!!.setOnClickListener(DefaultPasswordClickListener(this, 1))
    }

    fun registerAppWithLockScreen() {
        val reader = ReadWriteAppsList(context)
        // Without a context, as after detaching, nothing is stored or pushed.
        val packageName = context?.packageName ?: return
        reader.setPackageLocked(packageName, true/*enable*/)
        val appLockManager = AppLockManager.getInstance()
        val lockScreenManager: LockScreenManager? = appLockManager.lockScreenManager
        // With no lock screen manager the package is still stored as locked, but no in-memory list
        // is updated.
        if (lockScreenManager != null) {
            val packages = reader.readLockedPackages()
            // Copied into an ArrayList; a null result from the reader gives a null list.
            val list = if (packages != null) ArrayList(packages) else null
            lockScreenManager.lockedApps = list
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
