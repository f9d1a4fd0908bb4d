/*
 * Handles every key of the PIN pad, and the index picks the action. Indices 0 and 5–12 append
 * digits 1–9, and any unlisted index appends 0. Index 1 submits, 2 deletes, 3 hides the
 * forgot-password prompt and 4 opens recovery. All state lives on the overlay: the entered PIN
 * buffer, the binding, and the isRunning flag it shares with ForgetPasswordToggleListener.
 */
package com.dorvitra.applock.service

import android.content.Intent
import android.view.View
import com.dorvitra.applock.activity.RecoveryV3

class PinKeyListener(
    private val overlay: PinLockOverlayView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // When canAppendDigit refuses, the digit is dropped, but onDigitEntered below is
                // still called on every digit tap.
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("1")
                }
                overlay.onDigitEntered()
            }

            1 -> {
                // The entered PIN is checked first, and only then is onPasswordSubmitted called.
                overlay.verifyPassword()
                overlay.onPasswordSubmitted()
            }

            2 -> {
                overlay.enteredPassword.removeLastChar()
                // Refresh the PIN dots to match the remaining length
                when (overlay.enteredPassword.length) {
                    // Only lengths 0–2 redraw the dots. For example, deleting from 3 digits leaves
                    // 2, so updatePinDots gets two true flags. A length of 3 or more after
                    // deletion redraws nothing.
                    0 -> overlay.updatePinDots()
                    1 -> overlay.updatePinDots(true)
                    2 -> overlay.updatePinDots(true, true)
                }
            }

            3 -> {
                overlay.binding.forgetPasswordPrompt.visibility = View.GONE
            }

            4 -> {
                // Acts only while the forgot-password panel is marked open. The flag is cleared
                // and the panel hidden before the recovery screen starts.
                if (overlay.isRunning) {
                    overlay.isRunning = !overlay.isRunning
                    overlay.binding.forgetPasswordView.visibility = View.GONE
                    val intent = Intent(overlay.context, RecoveryV3::class.java)
                    // Both cases add NEW_TASK. Only when the locked package differs from this
                    // app's own package is CLEAR_TASK added, which clears any existing task for
                    // RecoveryV3 before it starts.
                    if (overlay.lockedPackageName.equals(overlay.context.packageName)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    overlay.context.startActivity(intent)
                }
            }

            5 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("2")
                }
                overlay.onDigitEntered()
            }

            6 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("3")
                }
                overlay.onDigitEntered()
            }

            7 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("4")
                }
                overlay.onDigitEntered()
            }

            8 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("5")
                }
                overlay.onDigitEntered()
            }

            9 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("6")
                }
                overlay.onDigitEntered()
            }

            10 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("7")
                }
                overlay.onDigitEntered()
            }

            11 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("8")
                }
                overlay.onDigitEntered()
            }

            12 -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("9")
                }
                overlay.onDigitEntered()
            }

            else -> {
                if (overlay.canAppendDigit()) {
                    overlay.enteredPassword.append("0")
                }
                overlay.onDigitEntered()
            }
        }
    }
}
