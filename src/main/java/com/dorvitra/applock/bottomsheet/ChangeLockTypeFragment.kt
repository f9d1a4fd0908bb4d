/*
 * Bottom sheet that checks the radio button for the stored lock type and hands radio changes and
 * the OK tap to listener objects built with this fragment, which can read its fields.
 */
package com.dorvitra.applock.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences
import app.ads.ClickHandler

class ChangeLockTypeFragment : BottomSheetDialogFragment() {

    /**
     * May be set from outside before the view exists; onViewCreated loads it only while it is
     * still null.
     */
    var preferences: MyPreferences? = null
    var radioGroup: RadioGroup? = null
    var pinLockButton: RadioButton? = null
    var patternLockButton: RadioButton? = null
    var okButton: MaterialButton? = null
    /**
     * Starts at DEFAULT_LOCK_TYPE and is replaced by the stored value in onViewCreated, becoming
     * null if preferences is null.
     */
    var lockType: Int? = DEFAULT_LOCK_TYPE

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_lock_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (preferences == null) {
            preferences = MyPreferences.getInstance(context)
        }
        lockType = preferences?.lockType
        // The stored pattern is read but not used here
        preferences?.pattern


        radioGroup = view.findViewById(R.id.radio_group)
        pinLockButton = view.findViewById(R.id.pin_lock)
        patternLockButton = view.findViewById(R.id.pattern_lock)
        okButton = view.findViewById(R.id.ok)
        val adsBanner = view.findViewById<LinearLayout>(R.id.ads_banner)

        // Local value shadows the field; both hold the same stored lock type.
        val lockType = preferences?.lockType
        // 0 checks the PIN option and 1 the pattern option; null or any other value leaves both
        // unchecked.
        when (lockType) {
            0 -> {
                pinLockButton?.isChecked = true
            }

            1 -> {
                patternLockButton?.isChecked = true
            }
        }

        radioGroup?.setOnCheckedChangeListener(ChangeLockTypeCheckListener(this))
        okButton?.setOnClickListener(ClickHandler(this))


    }

    companion object {
        const val DEFAULT_LOCK_TYPE = 0
    }
}
