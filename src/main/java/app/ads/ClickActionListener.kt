/*
 * A single View.OnClickListener that runs one of fifteen click actions, chosen by the constructor
 * that built it. Each constructor stores a tag from 0 to 14 in testint and two untyped references
 * in data and data2. onClick switches on the tag and casts those references back to the types that
 * constructor took, so a tag and its argument types must always change together. The actions
 * include deleting blocked numbers and list rows, starting debug ad loads and timeouts, forwarding
 * item clicks, dismissing dialogs and finishing billing activities.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.compat.workaround.b_2
import androidx.camera.core.processing.d_2

import com.calldorado.ad.A_G
import com.calldorado.ad.AdResultSet
import com.calldorado.blocking.BlockDbHandler
import com.calldorado.blocking.BlockedNumbersAdapter
import com.calldorado.blocking.CountryAdapter
import com.calldorado.blocking.data_models.BlockObject
import com.calldorado.configs.DAG
import com.calldorado.data.Country
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment
import com.calldorado.ui.debug_dialog_items.waterfall.RecyclerListAdapter
import com.calldorado.ui.dialogs.DialogHandler
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvitra.applock.fingerprint.AppLockFragment

import engine.app.analytics.logAnalyticsEvent
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitListAdapter
import engine.app.inapp.BillingDetailActivity
import engine.app.inapp.BillingListActivity
import engine.app.server.v2.ExitAppListResponse

import kotlin.reflect.KFunction

class ClickActionListener : View.OnClickListener {
    /**
     * The main target of the action; its runtime type is set by whichever constructor assigned
     * testint.
     */
    val data: Any?
    val data2: Any?
    val testint: Int

    constructor(handler: ClickEventHandler, clickEventType: ClickEventHandler.ClickEventType?) {
        this.testint = 0
        data = handler
        data2 = clickEventType
    }

    constructor(adapter: BlockedNumbersAdapter, blockObject: BlockObject?) {
        this.testint = 1
        data = adapter
        data2 = blockObject
    }

    constructor(adapter: CountryAdapter, country: Country?) {
        this.testint = 2
        data = adapter
        data2 = country
    }

    /**
     * The three AdFragment constructors differ only in the type of their second parameter
     * (LinearLayout, Button or EditText), which selects tag 3, 4 or 5.
     */
    constructor(adFragment: AdFragment, linearLayout: LinearLayout?) {
        testint = 3
        data = adFragment
        data2 = linearLayout
    }

    constructor(adFragment: AdFragment, button: Button?) {
        testint = 4
        data = adFragment
        data2 = button
    }

    constructor(adFragment: AdFragment, editText: EditText?) {
        testint = 5
        data = adFragment
        data2 = editText
    }

    constructor(adapter: RecyclerListAdapter, itemViewHolder: RecyclerListAdapter.ItemViewHolder?) {
        testint = 6
        data=adapter
        data2=itemViewHolder
    }

    constructor(exitDialogController: ExitDialogController, dialog: Dialog?) {
        this.testint = 7
        data = exitDialogController
        data2 = dialog
    }

    constructor(viewPage: CardsViewPage, string: String?) {
        this.testint = 8
        data = viewPage
        data2 = string
    }

    constructor(appLockFragment: AppLockFragment, alertDialog: AlertDialog?) {
        this.testint = 9
        data = appLockFragment
        data2 = alertDialog
    }

    constructor(deleteConfirmation: KFunction<*>, bottomSheetDialog: BottomSheetDialog?) {
        this.testint = 10
        data = deleteConfirmation
        data2 = bottomSheetDialog
    }

    /**
     * Any Context lands here unless its static type matches a more specific overload. A reference
     * typed as BillingDetailActivity or BillingListActivity gets tag 13 or 14 instead, because
     * Kotlin picks the most specific overload.
     */
    constructor(context: Context, dialog: Dialog?) {
        this.testint = 11
        data = context
        data2 = dialog
    }

    constructor(exitListAdapter: ExitListAdapter?, exitAppListResponse: ExitAppListResponse?) {
        this.testint = 12
        data = exitListAdapter
        data2 = exitAppListResponse
    }

    constructor(activity: BillingDetailActivity?, dialog: Dialog?) {
        this.testint = 13
        data = activity
        data2 = dialog
    }

    constructor(activity: BillingListActivity?, dialog: Dialog?) {
        this.testint = 14
        data = activity
        data2 = dialog
    }

    /**
     * Every branch except 8 casts data2 to a non-null type, so a null second constructor argument
     * throws when the view is clicked.
     */
    override fun onClick(v: View) {
        when (testint) {
            0 -> ClickEventHandler.handleClick(
                data as ClickEventHandler,
                data2 as ClickEventHandler.ClickEventType, v
            )
            1 -> {
                // Removes the object from the block database through BlockDbHandler, then from
                // both of the adapter's lists, then redraws the whole list.
                BlockDbHandler.e((data as BlockedNumbersAdapter).c_4)
                    .d((data2 as BlockObject))
                (data as BlockedNumbersAdapter).d.remove(data2 as BlockObject)
                (data as BlockedNumbersAdapter).e.remove(
                    data2 as BlockObject
                )
                (data as BlockedNumbersAdapter).notifyDataSetChanged()
                DebugLog.log(
                    "BlockedNumbersAdapter",
                    "listsize = " + (data as BlockedNumbersAdapter).e.size
                )

            }
            2 -> (data as CountryAdapter).d.d(data2 as Country)
            3 -> {
                val z = AdFragment.y
                (data2 as LinearLayout).removeAllViews()
                A_G(
                    (data as AdFragment).activity,
                    b_2((data2 as LinearLayout)), A_G.hSr.INCOMING,
                    AdResultSet.LoadedFrom.AFTERCALL_INTENT
                )
            }
            // Sets the fragment's w flag, greys out and disables the button, adds a ProgressBar to
            // the fragment's v view group, then starts an ad load. The d_2 wrapper passed to that
            // load gets the fragment, the button and the bar, and the view m is scrolled to the
            // bottom.
            4 -> {
                (data as AdFragment).w = true
                (data2 as Button).isEnabled = false
                (data2 as Button).setTextColor(Color.GRAY)
                val progressBar = ProgressBar((data as AdFragment).i())
                (data as AdFragment).v.addView(progressBar)
                (data as AdFragment).v.invalidate()
                A_G(
                    (data as AdFragment).i(), d_2(
                        data as AdFragment,
                        data2 as Button,
                        progressBar
                    ), A_G.hSr.INCOMING, AdResultSet.LoadedFrom.CALL
                )
                (data as AdFragment).m.fullScroll(View.FOCUS_DOWN)
            }
            5 -> {
                val y = AdFragment.y
                val obj = (data2 as EditText).text.toString()
                if (!TextUtils.isEmpty(obj)) {
                    var length = obj.length
                    var i = 0
                    if (length != 0) {
                        // Accept only an integer, optionally with a leading minus sign
                        var z = true
                        while (i < length) {
                            // True only for a minus sign at index 0, which is allowed unless it is
                            // the only character. Every other character must be a decimal digit:
                            // "-15" passes, while "-" and "1-5" fail.
                            if (!(i != 0 || obj[i] != '-')) {
                                if (length == 1) {
                                    z = false
                                }
                            } else if (Character.digit(obj[i], 10) < 0) {
                                z = false
                                break
                            }
                            i++
                        }
                        if (z) {
                            // A string of digits that passes the check but is too large for a Long
                            // still makes toLong throw a NumberFormatException. Otherwise the
                            // value is written to field i of the object from l.i() and passed to
                            // DAG.b under the key debugAdTimeout.
                            val k = (data as AdFragment).l.i()
                            k.i = obj.toLong()
                            DAG.b("debugAdTimeout", k.i, true, k.c_4)
                            DebugLog.log("AdFragment", "time = $obj")
                            Toast.makeText(
                                (data as AdFragment).i(),
                                "Can't be after lollipop",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }
                }

            }
            // If the holder is no longer bound, getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) and removeAt throws.
            6 -> {
                (data as RecyclerListAdapter).c.removeAt((data2 as RecyclerListAdapter.ItemViewHolder).getAdapterPosition())
                (data as RecyclerListAdapter).notifyItemRemoved((data2 as RecyclerListAdapter.ItemViewHolder).getAdapterPosition())
            }
            7 -> {
                // The controller's button action runs first, then the dialog is dismissed.
                DialogHandler.b
                (data as ExitDialogController).onButtonClick()
                (data2 as Dialog).dismiss()
            }
            8 -> CardsViewPage.a(
                data as CardsViewPage, data2 as String?, v
            )
            9 -> {
                // Opens the system usage-access settings screen through the fragment's
                // activity-result launcher, then dismisses the alert.
                AppLockFragment.NO_FLAG
                (data as AppLockFragment).usageAccessLauncher
                    .launch(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null
                    )
                (data2 as AlertDialog).dismiss()
            }
            // The stored reference is cast, unchecked, to a one-argument function and called with
            // true, and then the sheet is cancelled. A reference that takes a different number of
            // parameters fails that cast.
            10 -> {
                ((data as KFunction<*>) as Function1<Boolean, Any?>).invoke(true)
                (data2 as BottomSheetDialog).cancel()
            }
            // Logs RATE_US_DISMISS_BTN only when the context is an ExitAdsActivity; the dialog is
            // dismissed in every case.
            11 -> {
                if (data is ExitAdsActivity) {
                    logAnalyticsEvent(
                        (data as Context), "RATE_US_DISMISS_BTN"
                    )
                }
                (data2 as Dialog).dismiss()
            }
            // Passes the clicked view and the response's clickData to the adapter's item click
            // listener.
            12 -> (data as ExitListAdapter).itemClickListener.onItemClick(
                v,
                (data2 as ExitAppListResponse).clickData
            )
            // In branches 13 and 14 the dialog is cancelled before its activity finishes.
            13 -> {
                BillingDetailActivity.REQUEST_CODE
                (data2 as Dialog).cancel()
                (data as BillingDetailActivity).finish()
            }
            14 -> {
                BillingListActivity.TAG
                (data2 as Dialog).cancel()
                (data as BillingListActivity).finish()
            }
        }
    }
}
