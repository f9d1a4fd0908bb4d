/*
 * Builds three kinds of bottom sheet prompts on a given Activity. The delete prompt passes the
 * user's confirmation to a caller callback. The fetching prompt cannot be cancelled, and it keeps
 * its dialog and four spinner and icon pairs in public fields so other code can update them while
 * it is open. The info prompt picks its message text by file-type key. Each call creates a new
 * BottomSheetDialog, but only show() stores its dialog in this object.
 */
package com.dorvitra.hidemedia.main.util

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.quantum.cleanboost.main.preferences.AppPreference
import app.ads.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvitra.hidemedia.R
import javax.inject.Inject
import kotlin.reflect.KFunction

class ConfirmationPromptClass @Inject constructor(appPreference: AppPreference) {


    /**
     * Holds the dialog from the latest show() call, and is null before the first call. A second
     * call replaces the reference without closing the earlier dialog.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * These eight view fields are filled by show() from the fetching layout. They stay null if
     * that layout lacks a given id.
     */
    var progressBar1: ProgressBar? = null
    var imageView1: ImageView? = null
    var progressBar2: ProgressBar? = null
    var imageView2: ImageView? = null
    var progressBar3: ProgressBar? = null
    var imageView3: ImageView? = null
    var progressBar4: ProgressBar? = null
    var imageView4: ImageView? = null



    fun showDeleteDialog(
        activity: Activity,
        function: (Boolean) -> Unit,
    ) {
        // ClickActionListener takes a function reference; a local function wraps lambdas too.
        fun onDelete(confirmed: Boolean) = function(confirmed)

        // The delete dialog stays local and is not kept in the dialog field, so closing it relies
        // only on the two listeners below.
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.delete_prompt_layout)

        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val delete = dialog.findViewById<TextView>(R.id.tv_delete)




        val card = dialog.findViewById<CardView>(R.id.cardView)

        card?.setBackgroundResource(R.drawable.sheet_dialog_bg)


        // The cancel button gets a SheetDismissListener built with this dialog and the code 1,
        // while the info prompt's button uses 0.
        cancel?.setOnClickListener(SheetDismissListener(dialog,1))
        // ClickActionListener receives a reference to the local onDelete and the dialog, which
        // routes the confirmation to the function parameter.
        delete?.setOnClickListener(
            ClickActionListener(
                ::onDelete,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * The "fetching files" prompt shown while the device is scanned; DashboardViewModel's
     * updateLoadingState swaps each spinner for its icon and cancels the dialog at the end.
     */
    fun show(activity: Activity) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.fetching_prompt)
        // Back presses and outside taps cannot close this prompt, so it stays open until code
        // holding the dialog field closes it.
        dialog.setCancelable(false)
        progressBar1 = dialog.findViewById(R.id.progressBar1)
        imageView1 = dialog.findViewById(R.id.imageView1)
        progressBar2 = dialog.findViewById(R.id.progressBar2)
        imageView2 = dialog.findViewById(R.id.imageView2)
        progressBar3 = dialog.findViewById(R.id.progressBar3)
        imageView3 = dialog.findViewById(R.id.imageView3)
        progressBar4 = dialog.findViewById(R.id.progressBar4)
        imageView4 = dialog.findViewById(R.id.imageView4)
        // The dialog is stored before show() so the field is already set once the prompt is
        // visible.
        this.dialog = dialog
        dialog.show()
    }

    fun showInfoDialog(
        activity: Activity,
        fileType: String
    ) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.info_prompt_layout)
        val messageTextView = dialog.findViewById<TextView>(R.id.tv_info_subtext)

        // The constants are plain vals, so matching uses string equality. A fileType outside the
        // five keys leaves the message as the layout defines it.
        when (fileType) {
            Constants.IMAGE_FILES -> messageTextView?.text = activity.getString(R.string.info_prompt_mssg)
            Constants.VIDEO_FILES -> messageTextView?.text= activity.getString(R.string.video_info_prompt_mssg)
            Constants.AUDIO_FILES -> messageTextView?.text = activity.getString(R.string.audio_info_prompt_mssg)
            Constants.DOC_FILES   -> messageTextView?.text = activity.getString(R.string.doc_info_prompt_mssg)
            Constants.APK_FILES   -> messageTextView?.text = activity.getString(R.string.apk_info_prompt_mssg)
        }

        val okButton = dialog.findViewById<TextView>(R.id.tv_okgotit)


        val card = dialog.findViewById<CardView>(R.id.cardView)

        card?.setBackgroundResource(R.drawable.sheet_dialog_bg)



        okButton?.setOnClickListener (
            SheetDismissListener(
                dialog,
                0
            )
        )
        dialog.show()
    }

}
