/*
 * Maps each keypad button to an edit of enteredDigits in the ChangePasswordActivity. Types 0 and 3
 * to 10 append the digits 1 to 9, and any unlisted type appends 0. Type 1 shows a hint and type 2
 * deletes. Every append path checks isShorterThan(4) before appending and then calls
 * updatePasswordDigits, so the display is redrawn after each digit press.
 */
package com.dorvitra.applock.activity

import android.view.View
import com.dorvitra.applock.R
import com.dorvitra.applock.service.deleteLastChar
import com.dorvitra.applock.service.isShorterThan
import com.dorvitra.applock.service.showToast

/**
 * [View.OnClickListener] for the password keypad of [ChangePasswordActivity];
 * [type] selects the key: a digit, the hint or the delete key.
 */
class PasswordKeypadListener(
    val activity: ChangePasswordActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Every digit key has this shape. When the length check fails, nothing is appended
                // but updatePasswordDigits still runs.
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("1")
                activity.updatePasswordDigits()
            }
            1 -> {
                // The hint depends on pageComeFrom, and any other value shows nothing.
                when (activity.pageComeFrom) {
                    "page_change_pattern" -> activity.showToast(activity.getString(R.string.draw_pattern))
                    "page_change_password" ->
                        activity.showToast(activity.getString(R.string.enter_your_password))
                }
            }
            2 -> {
                activity.enteredDigits.deleteLastChar()
                // After a delete, remaining lengths 0 to 2 redraw the mask, flagging that
                // many leading positions. For example, length 2 sets first and second. With 3
                // digits left, the display is refreshed through updatePasswordDigits.
                when (activity.enteredDigits.length) {
                    0 -> activity.setDigitsFilledWithMask()
                    1 -> activity.setDigitsFilledWithMask(first = true)
                    2 -> activity.setDigitsFilledWithMask(first = true, second = true)
                    // Lengths with no branch here, such as 4, leave the display as it was after
                    // the delete.
                    3 -> activity.updatePasswordDigits()
                }
            }
            // Types 1 and 2 are the hint and delete keys, so from here on the type and the digit
            // differ: type 3 enters 2, and type 10 enters 9.
            3 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("2")
                activity.updatePasswordDigits()
            }
            4 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("3")
                activity.updatePasswordDigits()
            }
            5 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("4")
                activity.updatePasswordDigits()
            }
            6 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("5")
                activity.updatePasswordDigits()
            }
            7 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("6")
                activity.updatePasswordDigits()
            }
            8 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("7")
                activity.updatePasswordDigits()
            }
            9 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("8")
                activity.updatePasswordDigits()
            }
            10 -> {
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("9")
                activity.updatePasswordDigits()
            }
            else -> {
                // This branch catches type 11 and any other unlisted value, so an unexpected type
                // enters a 0.
                if (activity.enteredDigits.isShorterThan(4)) activity.enteredDigits.append("0")
                activity.updatePasswordDigits()
            }
        }
    }
}
