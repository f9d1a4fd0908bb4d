/*
 * Runs one click handler for four unrelated screens: toggling the video controls, asking for the
 * overlay permission, opening password recovery, and submitting a rating. Each public constructor
 * fixes a mode number from 0 to 3 and stores its three arguments as untyped fields. onClick
 * switches on that mode and casts the fields back in the same order the constructor took them. A
 * new mode therefore needs its own constructor and its own branch with matching positions, or the
 * casts throw ClassCastException when the view is clicked.
 */
package app.video.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.dorvitra.applock.activity.RecoveryV3
import com.dorvitra.applock.databinding.WindowLockBinding
import com.dorvitra.applock.fingerprint.AppLockFragment
import com.dorvitra.applock.service.PinLockOverlayView
import engine.app.analytics.logAnalyticsEvent
import engine.app.exitapp.ExitAdsActivity
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

/**
 * The constructor is private, so mode can only come from the public overloads, and each mode
 * always arrives with the argument types its branch casts first, second and third to.
 */
class DialogActionClickListener private constructor(private val mode: Int, private val first: Any, private val second: Any, private val third: Any): View.OnClickListener {

    constructor(videoPreviewAdapter: VideoPreviewAdapter, hideRunnable: Runnable, holder: VideoPreviewAdapter.VideoHolder) : this(0, videoPreviewAdapter, hideRunnable, holder)

    constructor(context: Context, fragment: AppLockFragment, alertDialog: AlertDialog) : this(1, context, fragment, alertDialog)

    constructor(binding: WindowLockBinding, context: Context, overlayView: PinLockOverlayView) : this(2, binding, context, overlayView)

    /**
     * Mode 3 is the only mode handled by the else branch of onClick.
     */
    constructor(ratingBar: RatingBar, context: Context, dialog: Dialog) : this(3, ratingBar, context, dialog)

    override fun onClick(v: View?) {
        when (mode) {
            // toggles the video controls
            0 -> {
                val videoPreviewAdapter = first as VideoPreviewAdapter
                val hideRunnable = second as Runnable
                val holder = third as VideoPreviewAdapter.VideoHolder
                // Cancels any pending hide first, so a timer left from an earlier tap cannot hide
                // controls that this tap has just shown.
                videoPreviewAdapter.mainHandler.removeCallbacks(hideRunnable)
                // isPaused acts as the visibility flag for the controls here: true means they are
                // showing, so this tap hides them and clears the flag.
                if(videoPreviewAdapter.isPaused){
                    holder.progressLayout.visibility = View.GONE
                    holder.playPauseButton.visibility = View.GONE
                    holder.shuffleLayout.visibility = View.GONE
                    holder.loopLayout.visibility = View.GONE
                    videoPreviewAdapter.isPaused = false
                }
                else{
                    holder.progressLayout.visibility = View.VISIBLE
                    holder.playPauseButton.visibility = View.VISIBLE
                    // When hideControls is set, the shuffle and loop rows stay hidden, while
                    // progress and play/pause still appear.
                    if(!videoPreviewAdapter.hideControls) {
                        holder.shuffleLayout.visibility = View.VISIBLE
                        holder.loopLayout.visibility = View.VISIBLE
                    }
                    // The hide runs 3000 ms after the controls appear, unless another tap cancels
                    // it first at the top of this branch.
                    videoPreviewAdapter.mainHandler.postDelayed(hideRunnable, 3000)
                    videoPreviewAdapter.isPaused = true
                }
            }
            // opens the overlay permission settings
            1 -> {
                val context = first as Context
                val fragment = second as AppLockFragment
                val alertDialog = third as AlertDialog
                // The package: URI opens the system settings page at this app's own overlay
                // permission entry.
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))
                // The result arrives through the fragment's launcher, and the dialog is dismissed
                // straight after launching without waiting for that result.
                fragment.overlayPermissionLauncher.launch(intent, null)
                alertDialog.dismiss()
            }
            // forgot password: opens the recovery screen
            2 -> {
                val binding = first as WindowLockBinding
                val context = second as Context
                val overlayView = third as PinLockOverlayView
                binding.forgetPasswordPrompt.visibility = View.GONE
                val intent = Intent(context, RecoveryV3::class.java)
                // When the lock covers this app itself, the recovery screen is only started in a
                // new task. For any other locked package, CLEAR_TASK also clears the existing task
                // that would hold the activity.
                if (overlayView.lockedPackageName.equals(context.packageName)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(intent)
            }
            // rate-us submit
            else -> {
                val ratingBar = first as RatingBar
                val context = second as Context
                val dialog = third as Dialog
                val rating = ratingBar.rating
                // The event is logged only for an ExitAdsActivity context, and before the rating
                // is checked, so a submit with no stars is logged too.
                if (context is ExitAdsActivity) {
                    context.logAnalyticsEvent("RATE_US_SUBMIT_BTN_STAR_")
                }
                // A rating of 0 keeps the dialog open and shows a toast. Above 0 and up to 3 sends
                // feedback. Above 3 opens the rate URL. For example, 2.5 stars sends feedback and
                // 3.5 stars opens the URL.
                if (rating == 0.0f) {
                    Toast.makeText(context, "Please select rating stars", Toast.LENGTH_SHORT).show()
                } else if (rating <= 3.0f && rating > 0.0f) {
                    println("Rate App URL is 0 PPPP")
                    dialog.dismiss()
                    Utils().sendFeedback(context)
                } else {
                    println("Rate App URL is 0 ")
                    // If parsing or launching the URL fails, the error is only printed, and the
                    // dialog is still dismissed after the try block.
                    try {
                        println("Rate App URL is " + Slave.rateAppUrl)
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(Slave.rateAppUrl))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        println("Rate App URL is exp  " + e.message)
                    }
                    dialog.dismiss()
                }
            }
        }
    }

}
