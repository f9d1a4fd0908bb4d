/*
 * Runs an app lock: it polls which app is in the foreground and shows a PIN overlay when that app
 * is in lockedApps. A 100 ms poll runs on the io scheduler, drops repeated values and hands each
 * change to CallbackTask. onAppForeground first hides any shown overlay, then posts
 * LockScreenOverlayTask with flag 0 to the main handler for a locked package. A correct PIN or a
 * back press hides the overlay, posts the task with flag 1 and starts a relock timer. When that
 * timer ends, it runs onAppForeground again. Screen-off stops the poll and screen-on restarts it.
 * Package broadcasts offer to lock newly installed apps and unlock removed ones. initialize must
 * run first, because it creates the handler, preferences and views that the rest uses.
 */
package com.dorvitra.applock.helper

import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks.CallbackTask
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.AppForegroundObservable
import com.dorvitra.applock.service.PinLockOverlayView
import com.dorvitra.applock.service.ServiceNotificationManager
import com.dorvitra.applock.service.canDrawOverlaysOrOld
import com.dorvitra.applock.util.MyPreferences
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class LockScreenManager {
    var preferences: MyPreferences? = null
    var appsList: ReadWriteAppsList? = null
    var lockedApps: List<String>? = null
    var serviceNotificationManager: ServiceNotificationManager? = null
    var appForegroundObservable: AppForegroundObservable? = null
    private var disposables: CompositeDisposable? = null
    var foregroundPoll: Disposable? = null
        private set
    /**
     * Set when the overlay is requested and cleared in hideOverlay. It keeps hideOverlay from
     * acting twice and keeps the overlay from being posted twice.
     */
    var isOverlayShown = false
    var newAppWindowShowing = false
    var windowManager: WindowManager? = null
    var layoutParams: WindowManager.LayoutParams? = null
    var overlayView: PinLockOverlayView? = null
    var newAppWindow: NewAppInstalledWindow? = null
    private var lastCapturePath: String? = null
    private var database: AppDatabase? = null
    private var lockTimer: CountDownTimer? = null
    var handler: Handler? = null
    /**
     * The relock timer checks whatever package this holds when it finishes.
     */
    var currentPackage: String = ""

    // Only cleared by LockService.onDestroy; the manager keeps no other use for them.
    var context: Context? = null
    var lockView: View? = null
    var lockListener: Any? = null
    var isLocked = false
    var layoutInflater: LayoutInflater? = null
    var lastPackageName = ""
    var appIcon: Drawable? = null
    var appName: String? = null
    var usageStatsManager: UsageStatsManager? = null

    /**
     * An alias that reads and writes lockedApps, so both names see the same list.
     */
    var lockedPackages: List<String>?
        get() = lockedApps
        set(value) {
            lockedApps = value
        }

    /**
     * Settings changed (the relock delay): a running relock timer is dropped, and the next unlock
     * starts one with the new delay.
     */
    fun refresh() {
        cancelTimer()
    }

    /** Ends the foreground poll. */
    fun stopObserving() {
        disposables?.dispose()
        disposables = null
        foregroundPoll = null
    }

    /**
     * exitTime picks the relock delay: 0 or null means no timer, 1 means 15 s, 2 means 30 s, 3
     * means 60 s, 4 means 300000 ms (5 min) and 5 means 1800000 ms (30 min). Other values start no
     * timer. Any running timer is always cancelled first.
     */
    private fun restartTimer() {
        cancelTimer()
        when (preferences?.exitTime) {
            0 -> {
                return
            }
            1 -> {
                callBriefStartTimer(15000L)
                lockTimer?.start()
            }
            2 -> {
                callBriefStartTimer(30000L)
                lockTimer?.start()
            }
            3 -> {
                callBriefStartTimer(60000L)
                lockTimer?.start()
            }
            4 -> {
                callBriefStartTimer(300000L)
                lockTimer?.start()
            }
            5 -> {
                callBriefStartTimer(1800000L)
                lockTimer?.start()
            }
            else -> {}
        }
    }

    /**
     * Only builds the timer; restartTimer starts it. Ticks come every second but do nothing. Only
     * onFinish matters, and it runs the lock check again, so a locked app still in front is
     * covered again.
     */
    private fun callBriefStartTimer(tilTime: Long) {
        lockTimer = object: CountDownTimer(tilTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                onAppForeground(currentPackage)
            }
        }
    }

    /**
     * The flag is cleared before the rest, so a following check in onAppForeground can show the
     * overlay again.
     */
    private fun hideOverlay() {
        if (isOverlayShown) {
            isOverlayShown = false
            cancelTimer()
            // CountDownTimer needs a Looper thread, and this may run on the poll's thread.
            handler?.post { restartTimer() }
            overlayView?.context?.sendBroadcast(Intent("finger_print_action_id"))
            handler?.post(LockScreenOverlayTask(this, 1))
        }
    }
    
    fun startForegroundMonitor(context: Context?) {
        if (context != null) {
            if (appForegroundObservable == null) {
                this.appForegroundObservable = AppForegroundObservable(context)
            }
            // A new poll is built only when none is alive, so repeated screen-on events don't
            // stack pollers. After an error, the subscription counts as disposed and the next call
            // rebuilds it.
            if (foregroundPoll == null || foregroundPoll?.isDisposed == true) {
                // Polls the foreground app every 100 ms and reacts only when it changes
                val callbackTask = appForegroundObservable?.let {
                    Flowable.interval(100L, TimeUnit.MILLISECONDS)
                        .map { _ -> it.get() }
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .subscribe(CallbackTask(context, this), { e -> e.printStackTrace() })
                }
                foregroundPoll = callbackTask
                if (disposables == null) disposables = CompositeDisposable()
                // Kept in the composite so that stopObserving disposes it.
                if (callbackTask != null) { disposables?.add(callbackTask) }
            }
        }
    }
    
    /**
     * hideOverlay runs on every foreground change, locked or not, so leaving a locked app removes
     * its overlay and starts the relock timer. With lockedApps = [a]: going to a shows the
     * overlay, and going to b only hides it. Nothing happens while lockedApps is null, and a null
     * package never shows the overlay.
     */
    fun onAppForeground(pkgName: String?) {
        lockedApps?.let { lockedAppsList ->
            hideOverlay()
            Log.d("TAG", "onAppForeground: $lockedAppsList")
            if (lockedAppsList.contains(pkgName) && pkgName != null && !isOverlayShown) {
                isOverlayShown = true
                overlayView?.setAppPackageName(pkgName)
                handler?.post(LockScreenOverlayTask(this, 0))
            }
        }
    }

    /**
     * For "package:" data, encodedSchemeSpecificPart is the package name.
     */
    val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val scheme = intent?.data?.encodedSchemeSpecificPart
            when (intent?.action) {
                // Runs only if the alert preference is on (true when unset) and overlays are
                // allowed. NewAppCheckRunnable then runs on a new thread with flag 0. A missing
                // package name ends onReceive early.
                Intent.ACTION_PACKAGE_ADDED -> {
                    if (preferences?.preferences?.getBoolean("new_installed_app_alert", true) == true) {
                        context?.let {
                            if (it.canDrawOverlaysOrOld()) {
                                Thread(NewAppCheckRunnable(this@LockScreenManager, scheme ?: return, 0)).start()
                            }
                        }
                    }
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    // EXTRA_REPLACING marks an update, not a true removal, so the app's lock entry
                    // is kept.
                    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                    scheme?.let {
                        appsList?.setPackageLocked(it, false)
                    }
                }
            }
        }
    }

    fun removeNewAppWindow() {
        // The flag makes sure removeViewImmediate is only called for a window this manager marked
        // as showing.
        if (newAppWindowShowing) {
            newAppWindowShowing = false
            windowManager?.removeViewImmediate(newAppWindow)
        }
    }

    /**
     * Stores the captured image path as an unviewed HiddenItem stamped with the current time. It
     * then tells the overlay through a local broadcast. An empty path stores nothing and sends
     * nothing.
     */
    fun saveHiddenItem(applicationContext: Context?, packageName: String, tempCapturedImage: File) {
        applicationContext?.let { context ->
            lastCapturePath = tempCapturedImage.path
            lastCapturePath?.let {
                if (it != "") {
                    database = AppDatabase.getInstance(context)
                    database?.hideItemDao()?.insert(HiddenItem().apply {
                        this.iconPath = lastCapturePath
                        this.installTime = System.currentTimeMillis()
                        this.packageName = packageName
                        this.imageViewed = false
                    })
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                        Intent("pinLockOverlayView_action").apply {
                            putExtra("image_capture", true)
                        }
                    )
                }
            }
        }
    }

    fun cancelTimer() {
        lockTimer?.cancel()
        lockTimer = null
    }

    val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    // Disposes the poll but leaves the reference, so startForegroundMonitor on
                    // screen-on sees it as disposed and builds a new one.
                    foregroundPoll?.also {
                        if (!it.isDisposed) {
                            foregroundPoll?.dispose()
                        }
                    }
                }
                Intent.ACTION_SCREEN_ON -> {
                    startForegroundMonitor(context)
                }
            }
        }
    }

    /**
     * The overlayView null check makes this run once. The handler is created before anything that
     * posts to it, and before the setup threads and the poll start.
     */
    fun initialize(applicationContext: Context?) {
        if (overlayView == null) {
            applicationContext?.let { context ->
                this.context = context
                if (preferences == null) {
                    preferences = MyPreferences.getInstance(context)
                }
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                Thread(LockScreenSetupTask(this, context, 1)).start()
                overlayView = PinLockOverlayView(context)
                newAppWindow = NewAppInstalledWindow(context)
                startForegroundMonitor(context)
                Thread(LockScreenSetupTask(this, context, 0)).start()
                overlayView?.apply {
                    onPasswordCheck = {
                        if (it) {
                            hideOverlay()
                        }
                    }
                    // Hides the overlay and sends the user to the home screen.
                    // FLAG_ACTIVITY_NEW_TASK is needed because this context is not an Activity.
                    onBackPressed = {
                        if (it) {
                            this@LockScreenManager.hideOverlay()
                            val intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_HOME)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context?.startActivity(intent)
                        }
                    }
                    // The captured bytes are handled by LockScreenWorker on its own thread, off
                    // the caller's thread.
                    pictureCaptureListener = { byteArray ->
                        Thread(LockScreenWorker(byteArray, this@LockScreenManager, applicationContext)).start()
                    }
                }
                // Choosing to lock saves the lock and reloads lockedApps as a new list, so the
                // poll's next check includes the new app. Either choice closes the window.
                newAppWindow?.callBack = { lock, packageName ->
                    if (lock) {
                        appsList?.setPackageLocked(packageName, true)
                        // The poll checks lockedApps, so the new app is locked from now on.
                        lockedApps = appsList?.readLockedPackages()?.let { ArrayList(it) }
                        removeNewAppWindow()
                    } else {
                        removeNewAppWindow()
                    }
                }
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                }
                // Screen on and off broadcasts are sent by the system, which is why these
                // receivers are registered as exported.
                ContextCompat.registerReceiver(context, screenReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
                val packageFilter = IntentFilter().apply {
                    priority = 100
                    addDataScheme("package")
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                }
                ContextCompat.registerReceiver(context, packageReceiver, packageFilter, ContextCompat.RECEIVER_EXPORTED)
            }
        }
    }
}
