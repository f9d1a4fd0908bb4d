/*
 * Presents a bottom sheet where the user picks how long the lock stays open after leaving an app,
 * stored in MyPreferences as an index. onViewCreated looks up every radio button and reads the
 * saved index. It checks the matching button and only then attaches the change listener and the
 * confirm click handler. Both handlers receive this fragment, so they can read its view fields.
 */
package version_3.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ads.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dorvitra.applock.R
import com.dorvitra.applock.bottomsheet.ChangeLockTypeCheckListener
import com.dorvitra.applock.util.MyPreferences

class BriefExitTimeFragment : BottomSheetDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    /**
     * These are nullable vars because they can only be filled in onViewCreated, once the inflated
     * view exists. The handlers that get this fragment can reach them too.
     */
    var preferences: MyPreferences? = null
    var confirmButton: MaterialButton? = null
    var radioGroup: RadioGroup? = null

    var alwaysLockRadio: RadioButton? = null
    var lock15SecsRadio: RadioButton? = null
    var lock30SecsRadio: RadioButton? = null
    var lock1MinRadio: RadioButton? = null
    var lock5MinRadio: RadioButton? = null
    var lock30MinRadio: RadioButton? = null
    var unlockWithFingerprintRadio: RadioButton? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_brief_exit_time, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preferences = MyPreferences.getInstance(context)

        radioGroup = view.findViewById(R.id.radioGroup)

        alwaysLockRadio = view.findViewById(R.id.always_lock)
        lock15SecsRadio = view.findViewById(R.id.lock_15_secs)
        lock30SecsRadio = view.findViewById(R.id.lock_30_secs)
        lock1MinRadio = view.findViewById(R.id.lock_1_min)
        lock5MinRadio = view.findViewById(R.id.lock_5_min)
        lock30MinRadio = view.findViewById(R.id.lock_30_min)
        unlockWithFingerprintRadio = view.findViewById(R.id.unlock_with_fingerprint)

        var banner = view.findViewById<LinearLayout>(R.id.ads_banner)

        confirmButton = view.findViewById(R.id.confirm)

        preferences?.let {
            // The saved exit time is an index from 0 to 6, in the same order as the buttons. For
            // example, a stored 3 checks lock1MinRadio. Any other value leaves every button
            // unchecked, and nothing is checked if preferences is null.
            when(it.getExitTime()) {

                0 -> alwaysLockRadio?.isChecked = true
                1 -> lock15SecsRadio?.isChecked = true
                2 -> lock30SecsRadio?.isChecked = true
                3 -> lock1MinRadio?.isChecked = true
                4 -> lock5MinRadio?.isChecked = true
                5 -> lock30MinRadio?.isChecked = true
                6 -> unlockWithFingerprintRadio?.isChecked = true

            }
        }

        // The listener is attached after the saved choice has been checked, so restoring that
        // selection above does not fire ChangeLockTypeCheckListener. Only the user's own changes
        // reach it.
        radioGroup?.setOnCheckedChangeListener(ChangeLockTypeCheckListener(this))

        confirmButton?.setOnClickListener(ClickHandler(this))
    }




}
