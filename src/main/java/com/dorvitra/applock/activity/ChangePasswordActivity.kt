/*
 * Runs a three-step flow: it checks the current PIN or pattern, takes a new one, then asks for it
 * again before saving it to MyPreferences. Intent extras pick the starting input and can skip the
 * old-credential check. After that, the flags isFirstTime and isConfirmStep form a state machine
 * that both validatePassword (PIN path) and onComplete (pattern path) read and flip. Keypad digits
 * collect in enteredDigits, and updatePasswordDigits redraws the four dots and triggers
 * validation. Once the repeat matches, a non-cancelable ResetRecoveryFragment is shown, and its
 * callback stores the result and finishes the activity.
 */
package com.dorvitra.applock.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.itsxtt.patternlock.PatternLockView
import com.dorvitra.applock.R
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.databinding.ActivityChangePasswordBinding
import com.dorvitra.applock.service.getThemeDrawable
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.setPasswordBackground
import com.dorvitra.applock.service.show2
import com.dorvitra.applock.service.showToast
import com.dorvitra.applock.util.MyPreferences

/**
 * Registers itself as the pattern view's listener, so onComplete receives each drawn pattern
 * directly.
 */
class ChangePasswordActivity : AppCompatActivity(), PatternLockView.OnPatternListener {

    private var binding: ActivityChangePasswordBinding? = null
    private var prefs: MyPreferences? = null
    /**
     * False means the old PIN or pattern must be verified first; true means the next entry is
     * taken as the new credential. It starts from the "is_first_time" extra, so a caller can skip
     * the verification step.
     */
    private var isFirstTime = false
    /**
     * Only matters once isFirstTime is true: false means the next entry is the new value, true
     * means it is the repeat that must equal newPassword or newPattern. A mismatch flips it back
     * to false, so the user re-enters the new value without being asked for the old one again.
     */
    private var isConfirmStep = false
    var pageComeFrom: String? = null
    /**
     * Replaced by the stored PIN in onCreate; the comparison in validatePassword only succeeds
     * when it is non-empty.
     */
    private var storedPassword: String? = "1234"
    private var storedPattern: String? = ""
    private var newPassword: String? = ""
    private var newPattern: String? = ""
    /**
     * Last pattern drawn, as the digit string built in onComplete.
     */
    private var currentPattern: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        setContentView(binding?.root)

        // Keeps an instance that is already set; otherwise fetches it from
        // MyPreferences.getInstance.
        prefs = prefs ?: MyPreferences.getInstance(this@ChangePasswordActivity)
        storedPassword = prefs?.pin
        storedPattern = prefs?.pattern

        // Without extras the whole when is skipped, and the listeners below are still attached
        // with the layout's default views.
        intent.extras?.let {
            pageComeFrom = it.getString("page_come_from")
            isFirstTime = it.getBoolean("is_first_time")

            // Any page value not listed returns from onCreate early, so the pattern listener and
            // keypad clicks are never attached.
            when (pageComeFrom) {
                "page_default_password" -> {
                    binding?.keyboardGroup?.hide()
                    binding?.patternLock?.show2()
                    binding?.enterYourPassword?.text = getString(R.string.draw_pattern)
                    validatePassword()
                }

                "page_change_password" -> {
                    // Throughout this class lockType 1 is handled as a pattern lock and 0 as a PIN
                    // lock, matching what the save callbacks write.
                    if (prefs?.lockType == 1) {
                        binding?.keyboardGroup?.hide()
                        binding?.patternLock?.show2()
                        binding?.enterYourPassword?.text = getString(R.string.draw_old_pattern)
                    } else {
                        binding?.keyboardGroup?.show2()
                        binding?.patternLock?.hide()
                        binding?.enterYourPassword?.text = getString(R.string.enter_your_old_password)
                    }
                    validatePassword()
                }

                "page_change_pattern" -> {
                    Log.d("ChangePasswordActivity", "A13 onCreate "+ prefs?.lockType)
                    if (prefs?.lockType == 0) {
                        binding?.keyboardGroup?.show2()
                        binding?.patternLock?.hide()
                        binding?.enterYourPassword?.text = getString(R.string.enter_your_old_password)
                    } else {
                        binding?.keyboardGroup?.hide()
                        binding?.patternLock?.show2()
                        binding?.enterYourPassword?.text = getString(R.string.draw_old_pattern)
                    }
                    prefs?.isVibration?.let {
                        binding?.patternLock?.tactileFeedbackEnabled = it
                    }
                    // The isPatternNew setting decides whether the pattern view runs in stealth
                    // mode.
                    if (prefs?.isPatternNew == true) {
                        binding?.patternLock?.inStealthMode = true
                    } else {
                        binding?.patternLock?.inStealthMode = false
                    }
                    if (currentPattern.isNotEmpty()) {
                        if (!isFirstTime) {
                            if (!storedPattern.isNullOrEmpty() && storedPattern == currentPattern) {
                                binding?.enterYourPassword?.text =
                                    getString(R.string.create_your_new_password)
                                isFirstTime = !isFirstTime
                                clearPassword()
                                if (binding?.keyboardGroup?.visibility == View.VISIBLE) {
                                    binding?.keyboardGroup?.hide()
                                    binding?.patternLock?.show2()
                                } else {
                                    binding?.keyboardGroup?.show2()
                                    binding?.patternLock?.hide()
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    "" + getString(R.string.wrong_your_old_password),
                                    Toast.LENGTH_SHORT
                                ).show()
                                clearPassword()
                            }
                        } else if (!isConfirmStep) {
                            if (currentPattern.isNotEmpty()) {
                                binding?.enterYourPassword?.text =
                                    getString(R.string.re_draw_pattern)
                                newPattern = currentPattern
                                isConfirmStep = !isConfirmStep
                                clearPassword()
                            }
                        } else {
                            if (!newPattern.isNullOrEmpty() && newPattern == currentPattern) {
                                binding?.enterYourPassword?.text =
                                    getString(R.string.create_your_new_password)
                                isConfirmStep = !isConfirmStep
                                clearPassword()
                                val resetRecoveryFragment = ResetRecoveryFragment {
                                    if (it) {
                                        prefs?.pattern = newPattern
                                        prefs?.lockType = 1
                                        prefs?.let { preferences ->
                                            preferences.editor.putInt("last_screen_lock_type", 0)
                                            preferences.editor.commit()
                                        }
                                        finish()
                                    } else {
                                        finish()
                                    }
                                }
                                resetRecoveryFragment.isCancelable = false
                                resetRecoveryFragment.show(supportFragmentManager, "Show")
                            } else {
                                showToast(
                                    getString(R.string.pattern_miss_match)
                                )
                                isConfirmStep = !isConfirmStep
                                binding?.enterYourPassword?.text = getString(R.string.draw_pattern)
                                clearPassword()
                            }
                        }
                    }
                }

                else -> return
            }
        }

        if (binding != null) {
            // The listener is attached for every recognized page, including keypad-first ones,
            // because the view can switch to the pattern lock after the old PIN passes.
            binding!!.patternLock.setOnPatternListener(this)
            prefs?.isVibration?.let {
                binding!!.patternLock.tactileFeedbackEnabled = it
            }
            // Each keypad view is registered with the helper together with an integer code; this
            // class passes the codes through and never reads them itself.
            ChangePasswordClickHelper.setClickListener(this, 0, binding!!.keyOne)
            ChangePasswordClickHelper.setClickListener(this, 3, binding!!.keyTwo)
            ChangePasswordClickHelper.setClickListener(this, 4, binding!!.keyThree)
            ChangePasswordClickHelper.setClickListener(this, 5, binding!!.keyFour)
            ChangePasswordClickHelper.setClickListener(this, 6, binding!!.keyFive)
            ChangePasswordClickHelper.setClickListener(this, 7, binding!!.keySix)
            ChangePasswordClickHelper.setClickListener(this, 8, binding!!.keySven)
            ChangePasswordClickHelper.setClickListener(this, 9, binding!!.keyEight)
            ChangePasswordClickHelper.setClickListener(this, 10, binding!!.keyNine)
            ChangePasswordClickHelper.setClickListener(this, 11, binding!!.keyZero)
            ChangePasswordClickHelper.setClickListener(this, 1, binding!!.keyOk)
            ChangePasswordClickHelper.setClickListener(this, 2, binding!!.keyBakArrow)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so the background follows the current theme setting when the
        // user returns to this screen.
        prefs?.let {
            val theme = it.currentTheme
            binding?.parentLayout?.background = getThemeDrawable(this@ChangePasswordActivity, theme)
        }
    }

    /**
     * Advances the PIN state machine and does nothing until exactly four digits are present. For
     * example, with isFirstTime false and a stored PIN of 4821, typing 4, 8, 2, 1 moves to the
     * new-PIN step. A wrong code shows a toast and clears the digits, leaving the step unchanged.
     */
    private fun validatePassword() {
        if (enteredDigits.length == 4) {
            if (!isFirstTime) {
                if (!storedPassword.isNullOrEmpty() && storedPassword == enteredDigits.toString()) {
                    binding?.enterYourPassword?.text = getString(R.string.create_your_new_password)
                    isFirstTime = !isFirstTime
                    clearPassword()
                    Log.d("ChangePasswordActivity", "A13 valDatePassword $pageComeFrom")
                    // After the old PIN passes, the visible input switches to the kind being set:
                    // the pattern view for a pattern change, the keypad for a PIN change. Any
                    // other page keeps the current view.
                    if (pageComeFrom == "page_change_pattern") {
                        binding?.keyboardGroup?.hide()
                        binding?.patternLock?.show2()
                    } else if (pageComeFrom == "page_change_password") {
                        binding?.keyboardGroup?.show2()
                        binding?.patternLock?.hide()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        "" + getString(R.string.wrong_your_old_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    clearPassword()
                }
            } else if (!isConfirmStep) {
                if (enteredDigits.length == 4) {
                    binding?.enterYourPassword?.text = getString(R.string.confirm_your_password)
                    newPassword = enteredDigits.toString()
                    isConfirmStep = !isConfirmStep
                    clearPassword()
                }
            } else {
                // The repeat must match a non-empty newPassword captured in the previous step.
                if (!newPassword.isNullOrEmpty() && newPassword == enteredDigits.toString()) {
                    binding?.enterYourPassword?.text =
                        getString(R.string.create_your_new_password)
                    isConfirmStep = !isConfirmStep
                    clearPassword()
                    // Both outcomes of the recovery dialog save the new PIN under "pin", set
                    // lockType to 0 and close. commit writes synchronously, before finish runs.
                    val resetRecoveryFragment = ResetRecoveryFragment {
                        if (it) {
                            prefs?.lockType = 0
                            prefs?.let { preferences ->
                                preferences.editor.putString("pin", newPassword)
                                preferences.editor.commit()
                            }
                            finish()
                        } else {
                            prefs?.lockType = 0
                            prefs?.let { preferences ->
                                preferences.editor.putString("pin", newPassword)
                                preferences.editor.commit()
                            }
                            finish()
                        }
                    }
                    // Non-cancelable, so the activity only closes through the dialog's callback.
                    resetRecoveryFragment.isCancelable = false
                    resetRecoveryFragment.show(supportFragmentManager, "Show")
                } else {
                    showToast(getString(R.string.password_not_match))
                    // Flipping back to false sends the next four digits to the new-PIN step again;
                    // isFirstTime stays true, so the old PIN is not requested again.
                    isConfirmStep = !isConfirmStep
                    binding?.enterYourPassword?.text =
                        getString(R.string.create_your_new_password)
                    clearPassword()
                }
            }
        }
    }

    /**
     * Handles a finished pattern. Dot indices are concatenated, so [0, 4, 8, 5] becomes "0485",
     * and that string is compared with storedPattern or newPattern. The Boolean goes back to
     * PatternLockView: true on each accepted step, false on a mismatch or a pattern shorter than
     * four dots.
     */
    override fun onComplete(list: ArrayList<Int>): Boolean {
        if (list.size >= 4) {
            var pattern = ""
            for (point in list) {
                pattern += point
            }
            currentPattern = pattern
            if (!isFirstTime) {
                if (!storedPattern.isNullOrEmpty() && storedPattern == pattern) {
                    binding?.enterYourPassword?.text = getString(R.string.create_your_new_password)
                    isFirstTime = !isFirstTime
                    clearPassword()
                    // Same view switch as the PIN path after a successful old-credential check.
                    if (pageComeFrom == "page_change_pattern") {
                        binding?.keyboardGroup?.hide()
                        binding?.patternLock?.show2()
                    } else if (pageComeFrom == "page_change_password") {
                        binding?.keyboardGroup?.show2()
                        binding?.patternLock?.hide()
                    }
                    return true
                } else {
                    Toast.makeText(
                        applicationContext,
                        "" + getString(R.string.wrong_your_old_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The flags are unchanged, so the next drawing is again checked against the
                    // stored pattern.
                    clearPassword()
                    return false
                }
            } else if (!isConfirmStep) {
                binding?.enterYourPassword?.text = getString(R.string.re_draw_pattern)
                // The first drawing of the new pattern is kept for comparison with the redraw.
                newPattern = currentPattern
                isConfirmStep = !isConfirmStep
                clearPassword()
                return true
            } else {
                if (!newPattern.isNullOrEmpty() && newPattern == pattern) {
                    binding?.enterYourPassword?.text = getString(R.string.create_your_new_password)
                    isConfirmStep = !isConfirmStep
                    clearPassword()
                    // Unlike the PIN path, the pattern is stored and lockType set to 1 only when
                    // the callback reports true; on false the activity closes without writing
                    // anything.
                    val resetRecoveryFragment = ResetRecoveryFragment {
                        if (it) {
                            prefs?.pattern = newPattern
                            prefs?.lockType = 1
                            finish()
                        } else {
                            finish()
                        }
                    }
                    resetRecoveryFragment.isCancelable = false
                    resetRecoveryFragment.show(supportFragmentManager, "Show")
                    return true
                } else {
                    showToast(getString(R.string.pattern_miss_match))
                    // Returns to the first-drawing step with the draw_pattern prompt, while
                    // isFirstTime stays true.
                    isConfirmStep = !isConfirmStep
                    binding?.enterYourPassword?.text = getString(R.string.draw_pattern)
                    clearPassword()
                    return false
                }
            }
        } else {
            // A short pattern is rejected in every step without changing any flag.
            Toast.makeText(
                applicationContext,
                "" + getString(R.string.wrong_your_old_password),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    override fun onStarted() {}

    override fun onProgress(list: ArrayList<Int>) {}

    /**
     * Holds the typed digits; validatePassword reads its length and content, and clearPassword
     * empties it. It is public, so code outside this class can change it, and updatePasswordDigits
     * must be called afterwards to redraw the dots and run validation.
     */
    var enteredDigits = StringBuilder()

    companion object {
        @JvmField
        val initialValue = 0
    }

    /**
     * Redraws the dots to match enteredDigits.length. A length above four matches no branch and
     * leaves the dots as they were.
     */
    fun updatePasswordDigits() {
        Log.d("PinLockOverlayView", "A13 updatePasswordEditTextView ${enteredDigits.length}")
        when (enteredDigits.length) {
            0 -> clearPassword()
            1 -> setDigitsFilled(firstDigit = true)
            2 -> setDigitsFilled(firstDigit = true, secondDigit = true)
            3 -> setDigitsFilled(
                firstDigit = true,
                secondDigit = true,
                thirdDigit = true
            )

            4 -> setDigitsFilled(
                firstDigit = true,
                secondDigit = true,
                thirdDigit = true,
                fourthDigit = true
            )
        }

        // Delay validation when PIN is complete
        if (enteredDigits.length == 4) {
            // The 400 ms delay lets the fourth dot show as filled before validatePassword clears
            // it; the digits are read when the delayed call runs.
            Handler(Looper.getMainLooper()).postDelayed({ validatePassword() }, 400)
        } else {
            // Below four digits this call returns without acting.
            validatePassword()
        }
    }

    /**
     * Empties the digit buffer and unfills all four dots; each step change calls it so the next
     * entry starts from zero. It does not touch the pattern view.
     */
    private fun clearPassword() {
        enteredDigits.setLength(0)
        binding?.enteredPasswordFirstDigit?.setPasswordBackground(
            isEntered = false, this@ChangePasswordActivity
        )
        binding?.enteredPasswordSecondDigit?.setPasswordBackground(
            isEntered = false, this@ChangePasswordActivity
        )
        binding?.enteredPasswordThirdDigit?.setPasswordBackground(
            isEntered = false, this@ChangePasswordActivity
        )
        binding?.enteredPasswordFourthDigit?.setPasswordBackground(
            isEntered = false, this@ChangePasswordActivity
        )
    }

    /**
     * Redraws the four dots after a delete; each flag lights one dot.
     */
    fun setDigitsFilledWithMask(
        first: Boolean = false,
        second: Boolean = false,
        third: Boolean = false,
        fourth: Boolean = false
    ) {
        setDigitsFilled(first, second, third, fourth)
    }

    /**
     * Sets each dot's filled look from its own flag. Omitted flags default to false, so passing
     * only firstDigit = true leaves dots two to four empty.
     */
    private fun setDigitsFilled(
        firstDigit: Boolean = false,
        secondDigit: Boolean = false,
        thirdDigit: Boolean = false,
        fourthDigit: Boolean = false
    ) {
        binding?.enteredPasswordFirstDigit?.setPasswordBackground(
            isEntered = firstDigit, this@ChangePasswordActivity
        )
        binding?.enteredPasswordSecondDigit?.setPasswordBackground(
            isEntered = secondDigit, this@ChangePasswordActivity
        )
        binding?.enteredPasswordThirdDigit?.setPasswordBackground(
            isEntered = thirdDigit, this@ChangePasswordActivity
        )
        binding?.enteredPasswordFourthDigit?.setPasswordBackground(
            isEntered = fourthDigit, this@ChangePasswordActivity
        )
    }
}
