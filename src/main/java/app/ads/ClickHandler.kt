/*
 * Serves as one click listener shared by many screens: each constructor stores the screen, adapter
 * row or view it was built for together with a numeric tag, and onClick switches on that tag to
 * cast the stored target back and run that screen's click action. Tags 0 to 18 are each set by
 * exactly one constructor, so the tag always matches the target's type. The actions range from
 * consent and privacy steps to call screens, lock settings, billing and exit sheets, several of
 * which write preferences and then dismiss the sheet or relaunch the app.
 */
package app.ads

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ads.ApplovinNativeAd.NativeAdListener
import com.zennolix.vault.R
import com.zennolix.vault.activity.SplashActivity
import com.zennolix.vault.cdo.WicActionCustomView
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.blocking.BlockFromContactsAdapter
import com.calldorado.blocking.CallLogAdapter
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.debug_dialog_items.debug_fragments.ServerFragment
import com.calldorado.ui.debug_dialog_items.debug_fragments.f_2
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.wic.A_G
import com.dorvitra.applock.activity.BreakingAlertSetting
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.bottomsheet.ChangeLockTypeFragment
import com.dorvitra.hidemedia.doc.fragment.FileHiderDocFragment
import com.dorvitra.hidemedia.main.adapter.DashboardAdapter
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.inapp.BillingListActivity
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import version_3.bottomsheet.BreakingAllerTutorialFragment
import version_3.bottomsheet.BriefExitTimeFragment

class ClickHandler : View.OnClickListener {
    /**
     * Selects the branch in onClick; set only by a constructor, so it never changes for an
     * instance.
     */
    @JvmField
    val type: Int
    /**
     * Its runtime type is fixed by whichever constructor built this listener, which makes the
     * casts in onClick match.
     */
    @JvmField
    val target: Any?

    constructor(d: Context) {
        type = 0
        target = d
    }

    constructor(d: SplashActivity) {
        type = 1
        target = d
    }

    constructor(d: WicActionCustomView) {
        type = 2
        target = d
    }

    constructor(d: BlockFromContactsAdapter.ViewHolder) {
        type = 3
        target = d
    }

    constructor(d: CallLogAdapter.hSr) {
        type = 4
        target = d
    }

    constructor(d: CallerIdActivity) {
        type = 5
        target = d
    }

    constructor(d: ServerFragment) {
        type = 6
        target = d
    }

    constructor(d: CardsViewPage) {
        type = 7
        target = d
    }

    constructor(d: A_G) {
        type = 8
        target = d
    }

    constructor(d: BreakingAlertSetting) {
        type = 9
        target = d
    }

    constructor(d: FragmentContainerActivity) {
        type = 10
        target = d
    }

    constructor(d: ChangeLockTypeFragment) {
        type = 11
        target = d
    }

    constructor(d: FileHiderDocFragment) {
        type = 12
        target = d
    }

    constructor(d: DashboardAdapter) {
        type = 13
        target = d
    }

    constructor(d: ExitAdsType2Activity) {
        type = 14
        target = d
    }

    /**
     * Tag order is swapped here: BillingListActivity gets 16 and Billing gets 15, matching their
     * branches in onClick.
     */
    constructor(d: BillingListActivity) {
        type = 16
        target = d
    }

    constructor(d: Billing) {
        type = 15
        target = d
    }

    constructor(d: BreakingAllerTutorialFragment) {
        type = 17
        target = d
    }

    constructor(d: BriefExitTimeFragment) {
        type = 18
        target = d
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val arg = target as Context
                // The clicked view is force-unwrapped, so a null view throws here.
                NativeAdListener.onPrivacyClick(arg, view!!)
            }

            1 -> {
                val arg = target as SplashActivity
                // A missing checkbox counts as unchecked, so the user then only sees the toast.
                if (arg.privacyCheckbox?.isChecked == true) {
                    val condition = hashMapOf<Calldorado.Condition, Boolean>(
                        Calldorado.Condition.EULA to true,
                        Calldorado.Condition.PRIVACY_POLICY to true
                    )
                    Calldorado.a(arg, condition)
                    // Compared as text: only the exact value "1" sends the user to billing through
                    // the activity's result launcher; any other value, null included, completes
                    // the first launch directly.
                    if (Slave.showBillingOnSplash == "1") {
                        val startIntent = Intent(arg, BillingListActivity::class.java)
                        arg.resultLauncher.launch(startIntent, null)
                    } else
                        arg.completeFirstLaunch()
                } else {
                    Toast.makeText(
                        arg, arg.getString(R.string.term_and_condition), Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            2 -> {
                WicActionCustomView.onActionClick(target as WicActionCustomView, view)
            }

            3 -> {
                (target as BlockFromContactsAdapter.ViewHolder).d.toggle()
            }

            4 -> {
                (target as CallLogAdapter.hSr).d.toggle()
            }

            5 -> {
                val a = target as CallerIdActivity
                StatsReceiver.o(a, "aftercall_app_icon_click", null)

                Logger.log("CallerIdActivity", "isTriggeredFromHost " + a.j0)
                try {
                    // When j0 is true the activity just goes back; otherwise the app's own launch
                    // intent is started with the onAppIconClick extra and this screen finishes.
                    if (a.j0) {
                        a.onBackPressed()
                    } else {
                        val targetClass = a.packageManager
                            .getLaunchIntentForPackage(a.packageName)
                        // With no launch intent for the package, the !! throws and the catch only
                        // prints the stack trace, leaving this screen open.
                        targetClass!!.putExtra("onAppIconClick", true)
                        a.startActivity(targetClass)
                        a.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6 -> {
                val fragment = target as ServerFragment
                val builder = AlertDialog.Builder(fragment.context)
                builder.setTitle("Server Reply")
                // The reply text is read through c_4 from the Calldorado configuration, and f_2.d
                // is the Close button's listener.
                builder.setMessage(CalldoradoApplication.d(fragment.c_4).a.i().s)
                builder.setPositiveButton("Close", f_2.d)
                builder.setCancelable(true)
                builder.show()
            }

            7 -> {
                CardsViewPage.d(target as CardsViewPage, view)
            }

            8 -> {
                (target as A_G).q.c()
            }

            9 -> {
                (target as BreakingAlertSetting).onBackPressed()
            }

            10 -> {
                (target as FragmentContainerActivity).onNavigationClick()
            }

            11 -> {
                val fragment = target as ChangeLockTypeFragment
                val preferences = fragment.preferences
                if (preferences != null) {
                    // Each write gets its own commit; when preferences is null all preference
                    // steps are skipped, but the sheet is still dismissed.
                    preferences.editor.putBoolean("_screenStatus", true)
                    preferences.editor.commit()
                }
                Log.d("ChangeLockTypeFragment", "A13 initView " + fragment.lockType)
                val lockType = fragment.lockType
                if (lockType != null) {
                    fragment.preferences?.setLockType(lockType.toInt())
                }
                val prefs = fragment.preferences
                if (prefs != null) {
                    // This key ends in an underscore and holds a long, so it is a separate entry
                    // from the "_exitTime" int written by the exit-time sheet.
                    prefs.editor.putLong("_exitTime_", 1L)
                    prefs.editor.commit()
                }
                fragment.dismiss()
            }

            12 -> {
                (target as FileHiderDocFragment).goBack()
            }

            13 -> {
                Utils().handleDashboardClick((target as DashboardAdapter).context)
            }

            14 -> {
                (target as ExitAdsType2Activity).exitDialog?.dismiss()
            }

            16 -> {
                val activity = target as BillingListActivity
                // First-run state is stored twice: through setFirstTime and as the string "false"
                // under "getFirsttimeString".
                activity.preferences.setFirstTime(false)
                val preferences = activity.preferences
                preferences.editor.putString("getFirsttimeString", "false")
                preferences.editor.commit()
                // Relaunch the app from its launcher entry and end this process
                val launchIntent = activity.baseContext.packageManager
                    .getLaunchIntentForPackage(activity.baseContext.packageName)
                // Without a launch intent nothing restarts and the process keeps running.
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NEW_TASK with CLEAR_TASK replaces the existing task, so the relaunch starts
                    // on a fresh back stack; the start request is already with the system before
                    // System.exit ends this process.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(launchIntent)
                    System.exit(0)
                }
            }

            15 -> {
                (target as Billing).billingType.equals("pro", ignoreCase = true)
            }

            17 -> {
                (target as BreakingAllerTutorialFragment).dismiss()
            }

            else -> {
                // Confirm of the exit-time sheet: store the checked option's index (0..6, as in
                // its radio order) under "_exitTime", then close the sheet.
                val fragment = target as BriefExitTimeFragment
                // Only tag 18 reaches this branch. A null radio group or an unlisted id gives -1;
                // for example, checking lock_1_min stores 3.
                val exitTime = when (fragment.radioGroup?.checkedRadioButtonId) {
                    com.dorvitra.applock.R.id.always_lock -> 0
                    com.dorvitra.applock.R.id.lock_15_secs -> 1
                    com.dorvitra.applock.R.id.lock_30_secs -> 2
                    com.dorvitra.applock.R.id.lock_1_min -> 3
                    com.dorvitra.applock.R.id.lock_5_min -> 4
                    com.dorvitra.applock.R.id.lock_30_min -> 5
                    com.dorvitra.applock.R.id.unlock_with_fingerprint -> 6
                    else -> -1
                }
                val preferences = fragment.preferences
                // With -1 nothing is stored, yet the sheet is still dismissed below.
                if (preferences != null && exitTime >= 0) {
                    preferences.editor.putInt("_exitTime", exitTime)
                    preferences.editor.commit()
                }
                fragment.dismiss()
            }
        }
    }
}
