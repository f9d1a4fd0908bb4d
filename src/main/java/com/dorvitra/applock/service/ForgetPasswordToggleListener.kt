/*
 * Shows or hides the lock overlay's forgot-password panel. Index 0 hides it and any other index
 * shows it. The overlay's isRunning flag records whether the panel is open, so a repeated tap in
 * the same direction does nothing.
 */
package com.dorvitra.applock.service

import android.view.View
import com.dorvitra.applock.databinding.WindowLockBinding

class ForgetPasswordToggleListener(
    private val overlay: PinLockOverlayView,
    private val binding: WindowLockBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (overlay.isRunning) {
                    // This branch runs only when the flag was set, so flipping it here always
                    // clears it.
                    overlay.isRunning = !overlay.isRunning
                    binding.forgetPasswordView.visibility = View.GONE
                }
            }

            else -> {
                if (!overlay.isRunning) {
                    overlay.isRunning = !overlay.isRunning
                    binding.forgetPasswordView.visibility = View.VISIBLE
                }
            }
        }
    }
}
