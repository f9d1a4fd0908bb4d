/*
 * Non-cancelable bottom sheet for answering a recovery question. setupDialog inflates the layout
 * into the dialog, looks up the question, answer and continue views, and wires the continue
 * button, the question view and the cancel button to ResetRecoveryClickListener with kinds 0, 1
 * and 2. It then expands the sheet and disables dragging. dismiss clears both text fields before
 * closing.
 */
package com.dorvitra.applock.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences

/**
 * Optional Boolean callback, held as a public property. Nothing in this class invokes it.
 */
class ResetRecoveryFragment(
    var callback: ((Boolean) -> Unit)? = null
) : BottomSheetDialogFragment() {

    var questionView: TextView? = null
    var answerField: EditText? = null
    private var continueButton: MaterialButton? = null
    var preferences: MyPreferences? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_reset_recovery, null)
        dialog.setContentView(contentView)

        preferences = MyPreferences.getInstance(context)

        questionView = dialog.findViewById(R.id.et_question)
        answerField = dialog.findViewById(R.id.et_answer)
        continueButton = dialog.findViewById(R.id.btn_continue)

        // After setContentView, the inflated view's parent is the sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior.
        val dialogView = contentView.parent as View
        val params = dialogView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        continueButton?.setOnClickListener(ResetRecoveryClickListener(this, 0))

        questionView?.setOnClickListener(ResetRecoveryClickListener(this, 1))

        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(ResetRecoveryClickListener(this, 2))

        (behavior as? BottomSheetBehavior<*>)?.apply {
            // The sheet is expanded and not draggable, so it cannot be swiped down. Together with
            // isCancelable returning false, neither swiping nor tapping outside dismisses it.
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
            setBottomSheetCallback(behaviorCallback)
        }
    }


    override fun isCancelable(): Boolean {
        return false
    }

    override fun dismiss() {
        // The fields are cleared before super.dismiss so that a reused instance does not show the
        // old question or answer.
        questionView?.text = ""
        answerField?.text?.clear()
        super.dismiss()
    }

    /**
     * Both overrides are empty. The callback is initialised when the instance is constructed, so
     * it already exists when setupDialog passes it to the behavior.
     */
    private val behaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
