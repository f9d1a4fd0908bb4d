/*
 * Draws the lock screen shown over a protected app and checks what the user enters against stored
 * credentials: either a four-digit PIN typed on the keypad or a pattern drawn on the pattern view.
 * Typed digits build up in enteredPassword, the dots follow its length, and a full entry is
 * compared with password. Results go out through onPasswordCheck, while wrong tries raise
 * failedAttempts and may open the forgot-password prompt. setAppPackageName must be called for
 * each app being locked, since it resets the counter, reloads the PIN and loads the icon. A nested
 * broadcast receiver feeds in fingerprint results and back presses, and a polling runnable keeps
 * retrying the fingerprint start until it is told an activity is running.
 */
package com.dorvitra.applock.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.camera.core.ImageCapture
import androidx.constraintlayout.motion.widget.a_2
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import app.video.listeners.DialogActionClickListener

import com.itsxtt.patternlock.PatternLockView
import com.dorvitra.applock.R
import com.dorvitra.applock.databinding.WindowLockBinding
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.fingerprint.ResetAppLockRunnable
import com.dorvitra.applock.fingerprint.startFingerPrintActivity
import com.dorvitra.applock.util.MyPreferences

import info.androidhive.slidingmenu.model.LockServiceModel

import java.util.concurrent.ExecutorService

@SuppressLint("ViewConstructor")
class PinLockOverlayView(context: Context) : RelativeLayout(context), PatternLockView.OnPatternListener,
    LifecycleOwner {
    /**
     * Called with true on a correct PIN, pattern or fingerprint, and with false after a wrong PIN
     * or pattern; the fingerprint mismatch path does not call it.
     */
    var onPasswordCheck: ((isCorrect: Boolean) -> Unit)? = null
    /**
     * Invoked with true when back is pressed while the forgot-password prompt is closed, and when
     * the receiver gets on_back_pressed_activity equal to 1.
     */
    var onBackPressed: ((Boolean) -> Unit)? = null
    var pictureCaptureListener: ((ByteArray) -> Unit)? = null
    var isRunning = false
    /**
     * Set by setAppPackageName before the icon lookup, so it holds the name even when that lookup
     * fails; TakePhotoCallback stores it with each saved photo.
     */
    internal var appPackageName: String? = null
    val lockedPackageName: String?
        get() = appPackageName
    val binding: WindowLockBinding

    private var mainHandler: Handler? = null
    var activityHandler: Handler? = null
    var activityRunnable: ActivityRunnable? = null
    /**
     * Written from each broadcast; once it is true, ActivityRunnable stops rescheduling itself.
     */
    var activityIsRunning = false
    /**
     * Starts in CREATED and is exposed through lifecycle; nothing in this class moves it to a
     * later state.
     */
    val lifecycleRegistry: LifecycleRegistry
    var preferences: MyPreferences? = null
    /**
     * Overwritten with the stored PIN in init and again in setAppPackageName; the setup task then
     * puts the stored pattern here when the pattern lock is in use. If that is null, nothing can
     * match.
     */
    var password: String? = "1234"
    /**
     * Reset only in setAppPackageName; the forgot-password prompt appears when this reaches
     * exactly 3.
     */
    var failedAttempts = 0

    var cameraExecutor: ExecutorService? = null
    var runnableStopped = false
    var database: AppDatabase? = null

    /**
     * Holds the typed digits; canAppendDigit reports whether there is room below 4, and both the
     * dots and verifyPassword work from its length.
     */
    var enteredPassword: StringBuilder = StringBuilder()
    var forgetPromptEnabled = false

    var fingerprintReceiver: FlingPrintBroadCastReceiver? = null
    var imageCapture: ImageCapture? = null

    init {

        // Passing true for the third argument adds the inflated layout as a child of this view,
        // and every binding reference below points into it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.window_lock, this, true
        )

        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED


        if (preferences == null)
            preferences = MyPreferences.getInstance(context)
        if (database == null)
            database = AppDatabase.getInstance(context)

        if (fingerprintReceiver == null)
            fingerprintReceiver = FlingPrintBroadCastReceiver(this)

        if (mainHandler == null)
            mainHandler = Handler(Looper.getMainLooper())

        password = preferences?.getPin()

        binding.apply {
            // Inside apply, binding.patternLock refers to the same binding; pattern results arrive
            // in onComplete.
            binding.patternLock.onPatternListener = this@PinLockOverlayView

            // The digit keys, OK, back arrow and two prompt controls all share PinKeyListener,
            // each with its own integer code, so changing a code here changes which action that
            // button gets.
            keyOne.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 0))
            keyTwo.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 5))
            keyThree.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 6))
            keyFour.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 7))
            keyFive.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 8))
            keySix.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 9))
            keySven.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 10))
            keyEight.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 11))
            keyNine.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 12))
            keyZero.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 13))
            keyOk.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 1))
            keyBakArrow.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 2))
            // The forgot-password link and the option menu share ForgetPasswordToggleListener and
            // are told apart by 0 and 1.
            forgetPasswordView.setOnClickListener(ForgetPasswordToggleListener(this@PinLockOverlayView, binding, 0))
            forgetPasswordPromptCancel.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 3))
            forgetPasswordPromptOk.setOnClickListener(DialogActionClickListener(binding, context, this@PinLockOverlayView))
            forgetPassword.setOnClickListener(PinKeyListener(this@PinLockOverlayView, 4))
            optionMenu.setOnClickListener(ForgetPasswordToggleListener(this@PinLockOverlayView, binding, 1))
        }
    }


    private fun setLockAppIcon(drawable: Drawable?) {
        // A null drawable returns before anything is posted, so the current icon stays; otherwise
        // the update is posted to the main looper, which lets callers run on any thread.
        mainHandler?.post(a_2(this,drawable ?: return))
    }

    /**
     * Empties the typed digits and turns all four dots off; it is called after every check so the
     * next entry starts fresh.
     */
    fun clearPassword() {
        enteredPassword.setLength(0)
        binding.enteredPasswordFirstDigit.setPasswordBackground(false,context)
        binding.enteredPasswordSecondDigit.setPasswordBackground(false,context)
        binding.enteredPasswordThirdDigit.setPasswordBackground(false,context)
        binding.enteredPasswordFourthDigit.setPasswordBackground(false,context)
    }


    fun startFingerprintAuth() {
        activityIsRunning = false
        // On API 31 (S) and above the start is delayed 150 ms through ResetAppLockRunnable; below
        // that startFingerPrintActivity is called at once. activityIsRunning is cleared first, so
        // ActivityRunnable keeps polling until a broadcast sets it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Handler(Looper.getMainLooper()).postDelayed(ResetAppLockRunnable(this), 150)
        } else {
            startFingerPrintActivity()
            Log.d("PinLockOverlayView", "A13 Background startFingerPrintActivity")
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Each flag defaults to false, so updatePinDots(first = true) lights only the first dot.
     */
    fun setDigitVisibility(
        firstVisible: Boolean = false, secondVisible: Boolean = false,
        thirdVisible: Boolean = false, fourthVisible: Boolean = false
    ) {
        binding.enteredPasswordFirstDigit.setPasswordBackground(firstVisible,context)
        binding.enteredPasswordSecondDigit.setPasswordBackground(secondVisible,context)
        binding.enteredPasswordThirdDigit.setPasswordBackground(thirdVisible,context)
        binding.enteredPasswordFourthDigit.setPasswordBackground(fourthVisible,context)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.forgetPasswordPrompt.visibility == VISIBLE) {
                binding.forgetPasswordPrompt.hide()
                return false
            } else {
                clearPassword()
                onBackPressed?.invoke(true)
            }
        }
        return true
    }

    /**
     * Counting uses ==, so with forgetPromptEnabled the prompt shows on the third failure but not
     * again on later ones until setAppPackageName resets the count. With camera permission, each
     * wrong attempt also starts PinLockIntruderTask(1) on a new thread.
     */
    private fun onWrongAttempt() {
        failedAttempts++
        if (failedAttempts == 3 && forgetPromptEnabled) {
            binding.forgetPasswordPrompt.show()
        }
        if (context!!.hasCameraPermission()) {
            Thread(PinLockIntruderTask(this, 1)).start()
        }
    }

    override fun onStarted() {}
    /**
     * Does nothing until four digits are typed. On a mismatch the entry is cleared before
     * onPasswordCheck(false), so the listener already sees an empty entry.
     */
    fun verifyPassword() {
        if (enteredPassword.length == 4) {
            if (password == enteredPassword.toString()) {
                onPasswordCheck?.invoke(true)
                clearPassword()
            } else {
                context.showToast("Please enter correct password")
                // Clear the entered password and allow the user to try again
                clearPassword()
                onPasswordCheck?.invoke(false)
                onWrongAttempt()
            }
        }
    }

    /**
     * Cells are concatenated in order, for example [0, 4, 8] gives "048". The result is compared
     * with password, which holds the stored pattern while the pattern lock is shown.
     * TextUtils.equals returns false when either side is null.
     */
    override fun onComplete(password: ArrayList<Int>): Boolean {
        val patternStr = password.fold("") { acc, i -> acc + i }
        val isCorrect = TextUtils.equals(this.password, patternStr)
        onPasswordCheck?.invoke(isCorrect)
        if (!isCorrect) {
            onWrongAttempt()
        }
        return isCorrect
    }

    override fun onProgress(password: ArrayList<Int>) {}

    /**
     * Lights one dot per typed digit; for example, length 3 lights the first three and length 0
     * clears all. A fifth digit matches no branch and leaves the dots as they were.
     */
    fun onDigitEntered() {

        when (enteredPassword.length) {
            1 -> setDigitVisibility(firstVisible = true)
            2 -> setDigitVisibility(firstVisible = true, secondVisible = true)
            3 -> setDigitVisibility(
                firstVisible = true, secondVisible = true,
                thirdVisible = true
            )
            4 -> setDigitVisibility(
                firstVisible = true, secondVisible = true,
                thirdVisible = true, fourthVisible = true
            )
            0 -> clearPassword()
        }
        // At four digits the next step is posted through PinLockIntruderTask(2) after 400 ms, so
        // the fourth dot stays visible briefly; shorter entries go to verifyPassword, which
        // returns at once below four.
        if (enteredPassword.length == 4) {
            Handler(Looper.getMainLooper()).postDelayed(PinLockIntruderTask(this, 2), 400)
        } else {
            verifyPassword()
        }
    }

    fun isPasswordComplete(): Boolean {
        return hasLength(enteredPassword, 4)
    }

    /**
     * Together with isPasswordComplete, this caps input at four digits; isPasswordComplete is true
     * only at exactly four.
     */
    fun canAppendDigit(): Boolean {
        return enteredPassword.isShorterThan(4)
    }

    fun updatePinDots(first: Boolean = false, second: Boolean = false) {
        setDigitVisibility(firstVisible = first, secondVisible = second)
    }

    /**
     * OK with fewer than 4 digits: the prompt turns red for 1000 ms, then PinLockIntruderTask(0)
     * restores it.
     */
    fun onPasswordSubmitted() {
        if (!isPasswordComplete()) {
            binding.enterYourPassword.setTextColor(ContextCompat.getColor(context, R.color.red))
            mainHandler?.postDelayed(PinLockIntruderTask(this, 0), 1000)
        }
    }

    /**
     * Runs each time the overlay is shown for an app. It clears failures, reloads the PIN and
     * hides the prompt, then posts a fresh LockServiceModel built from current preferences to the
     * main thread before loading the app's icon.
     */
    fun setAppPackageName(appPackageName: String) {
        failedAttempts = 0
        password = preferences?.getPin()
        binding.forgetPasswordPrompt.visibility = GONE
        // finger_print is read straight from the underlying preferences and defaults to false.
        val model = LockServiceModel(
            preferences?.preferences?.getBoolean("finger_print", false),
            preferences?.getLockType(),
            preferences?.getCurrentTheme(),
            preferences?.getAnswer(),
            preferences?.isVibration(),
            preferences?.isPatternNew(),
            preferences?.getPin(),
            preferences?.getPattern()
        )

        mainHandler?.post(a_2(this,model))
        try {
            this.appPackageName = appPackageName
            // getApplicationIcon throws NameNotFoundException for an unknown package; the catch
            // below falls back to the bundled app_icon.
            val icon = context.packageManager.getApplicationIcon(appPackageName)
            setLockAppIcon(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the icon is not found, fall back to the default app icon
            setLockAppIcon(ContextCompat.getDrawable(context, R.drawable.app_icon))
            e.printStackTrace()
        }
    }

    /**
     * Reads several extras from each intent. When built with the no-argument constructor it has no
     * overlay, so every overlay action becomes a no-op through the safe calls.
     */
    class FlingPrintBroadCastReceiver(private val overlay: PinLockOverlayView?) : BroadcastReceiver() {

        constructor() : this(null)


        override fun onReceive(context: Context?, intent: Intent?) {
            val isActivityBackground = intent?.getBooleanExtra("is_activity_background", false)
            // A background notice only restarts fingerprint auth while the overlay is attached to
            // a window (windowToken set), and it skips all other extras.
            if (isActivityBackground == true) {
                if (overlay?.windowToken != null) {
                    overlay.startFingerprintAuth()
                }
                return
            }
            // A missing extra counts as false.
            overlay?.activityIsRunning = intent?.getBooleanExtra("is_activity_start_or_not", false)?:false
            // Defaults to true, so the fingerprint icon is shown unless the sender passes false.
            val isFingerprint = intent?.getBooleanExtra("fingerprint_int_key", true)
            Log.d("FlingPrintBroadCas", "A13 onReceive $isFingerprint")
            overlay?.let {
                if (isFingerprint == true) {
                    it.binding.fingerprintIcon.show()
                } else {
                    it.binding.fingerprintIcon.hide()
                }
            }

            val isAuth = intent?.getIntExtra("fingerprint_auth_key", 0)
            Log.d("FlingPrintBroadCas", "A13 onReceive isAuth $isAuth")
            // 1 means success: the unlock is reported and the receiver unregisters itself, so
            // later broadcasts no longer reach it. 2 means a mismatch: the prompt shows the
            // mismatch text in red for 1000 ms and the try is counted through onWrongAttempt.
            // Other values do nothing.
            when (isAuth) {
                1 -> {
                    overlay?.onPasswordCheck?.invoke(true)
                    overlay?.let {
                        // User authentication succeeded
                        it.fingerprintReceiver?.let { receiver -> it.context.unregisterReceiver(receiver) }
                    }
                }

                2 -> {
                    overlay?.let { overlay ->
                        overlay.binding.enterYourPassword.setTextColor(ContextCompat.getColor(overlay.context, R.color.red))
                        overlay.binding.enterYourPassword.text = overlay.context.getString(R.string.miss_match_fingerprint)
                        Handler(Looper.getMainLooper()).postDelayed({
                            overlay.binding.enterYourPassword.setTextColor(ContextCompat.getColor(overlay.context, R.color.white))
                            overlay.binding.enterYourPassword.text = overlay.context.getString(R.string.enter_your_password)
                        }, (1000))
                    }
                    overlay?.onWrongAttempt()
                }
            }

            val onBackPressedActivity = intent?.getIntExtra("on_back_pressed_activity", 0)
            when (onBackPressedActivity) {
                1 -> {

                    overlay?.onBackPressed?.invoke(true)
                }
            }
        }
    }

    /**
     * Polls every 400 ms. While no activity is reported running, it retries startFingerprintAuth,
     * which itself clears activityIsRunning, so the loop stops only when a broadcast sets the flag
     * between runs. It then removes its callbacks and drops activityHandler; rescheduling needs
     * activityHandler to be set.
     */
    class ActivityRunnable(private val overlay: PinLockOverlayView) : Runnable {
        override fun run() {
            Log.d("ActivityRunnable", "A13 broadcast run ${overlay.activityIsRunning}")
            if (overlay.activityIsRunning) {
                overlay.activityHandler?.removeCallbacks(overlay.activityRunnable ?: return)
                overlay.activityHandler = null
            } else {
                overlay.startFingerprintAuth()
                overlay.activityHandler?.postDelayed(this, 400)
                Log.d("ActivityRunnable", "A13 run")
            }
        }
    }

    companion object {
        const val zero = 0
    }
}
