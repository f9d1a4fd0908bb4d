/*
 * Routes callbacks from many libraries and app screens into one class. Each constructor records a
 * target object and a kind number. Each interface method casts target back to the type it expects
 * and forwards the call, usually to a handler on that target. Where targets from two constructors
 * share an interface (execute, attachCompleter, onNativeAdLoaded, releaseOutputBuffer), kind picks
 * the branch. A method called on an instance built by a non-matching constructor fails with
 * ClassCastException at its cast. The helpers at the end use reflection to find fields by name
 * through the class hierarchy, reading and writing library state that has no public accessor.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Predicate
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import core.ActionListener
import core.LicenseList
import core.Loader
import app.ads.Logger
import core.NativeAdHolder
import core.NativeAdLoader
import core.Prompt
import core.ResultCallback
import core.TaskHandler

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zennolix.vault.activity.SplashActivity
import com.zennolix.vault.engine.TransLaunchFullAdsActivity
import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.e.p
import com.applovin.exoplayer2.h.s
import com.applovin.exoplayer2.h.u
import com.applovin.exoplayer2.i.c_2
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k
import com.applovin.exoplayer2.m.m_2
import com.calldorado.Calldorado
import com.calldorado.ad.AdResultSet
import com.calldorado.android.R
import com.calldorado.blocking.BlockActivity
import com.calldorado.blocking.CountryPicker
import com.calldorado.blocking.CountryPickerListener
import com.calldorado.configs.Configs
import com.calldorado.data.Country
import com.calldorado.receivers.ForegroundService
import com.calldorado.search.Search
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment
import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter
import com.calldorado.ui.settings.LicensesActivity
import com.calldorado.ui.settings.SettingsActivity
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage
import com.calldorado.ui.views.custom.DateTimePicker
import com.calldorado.util.PermissionsUtil
import com.calldorado.util.StringUtil
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.dorvitra.applock.activity.MainActivity

import engine.app.listener.AppFullAdsCloseListner

import java.util.HashMap

/**
 * One callback object for many targets: each constructor stores its target and a [kind],
 * and [kind] selects the behaviour where several targets share an interface.
 */
class b_2 : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Predicate<Any?>,
    InputConnectionCompat.OnCommitContentListener, NativeAd.OnNativeAdLoadedListener, OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>, AppFullAdsCloseListner, com.applovin.exoplayer2.e.a_2.d_2, s.a_2, i_2.a_2, m_2.b_2.a_2,
    PopupMenu.OnMenuItemClickListener, CountryPickerListener, Search.Listener, SpinnerAdapter.OnDeleteClickListener, ResultCallback,
    Loader.Listener, Prompt.Listener, ActionListener, StringUtil.CalculateSunTimeFinished, DateTimePicker.OnDateChangeListener,
    Response.ErrorListener, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Assigned once by the chosen constructor and never changed afterwards; each constructor uses
     * its own number, and only the shared-interface methods read it.
     */
    @JvmField
    val kind: Int

    /**
     * Held as Any, so every callback must cast it back to its own type.
     */
    @JvmField
    val target: Any

    /**
     * Needs a Context target (kind 4). It takes the provider singleton from the static
     * sAppInstance field, writes cameraX and the application context into its
     * lifecycleCameraProvider, and returns that same singleton rather than a new provider.
     */
    override fun apply(input: Any?): Any? {
        val context = target as Context
        val cameraX = input as CameraX?
        val provider = fieldOf(ProcessCameraProvider::class.java, "sAppInstance").get(null) as ProcessCameraProvider
        // The !! throws NullPointerException if lifecycleCameraProvider is still null, before
        // either field is written.
        provider.field("lifecycleCameraProvider")!!.setField("cameraX", cameraX)
        // Stores the application context derived from target, not target itself.
        provider.field("lifecycleCameraProvider")!!.setField("context", ContextUtil.getApplicationContext(context))
        return provider
    }

    override fun onCountryPicked(country: Country?) {
        (target as CountryPicker).listener.onCountryPicked(country)
    }

    override fun onActivityResult(result: Any?) {
        val activity = target as SplashActivity
        val activityResult = result as ActivityResult
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancelled result, leaves the
        // splash screen without continuing.
        if (activityResult.resultCode == -1) {
            activity.continueLaunch()
        }
    }

    override fun execute(): Any? {
        // Kind 28 (EventStore) returns whatever cleanUp returns. Every other kind is treated as
        // the Uploader from kind 29.
        when (kind) {
            28 -> return (target as EventStore).cleanUp()
            else -> {
                ((target as Uploader).field("clientHealthMetricsStore") as ClientHealthMetricsStore).resetClientMetrics()
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string is the tag CallbackToFutureAdapter attaches to the future it
        // creates, so it appears in that future's toString.
        when (kind) {
            0 -> {
                val request = target as WaitForRepeatingRequestStart
                // The cast is unchecked, so whoever later completes this completer must only pass
                // a Void result.
                request.d = completer as CallbackToFutureAdapter.Completer<Void>
                return "WaitForRepeatingRequestStart[" + request + "]"
            }
            1 -> {
                val surface = target as DeferrableSurface
                // The completer is written while holding the surface's own mLock, the same object
                // DeferrableSurface synchronizes on when it reads this field.
                synchronized(surface.field("mLock")!!) {
                    surface.setField("mTerminationCompleter", completer as CallbackToFutureAdapter.Completer<Void>)
                }
                return "DeferrableSurface-termination(" + surface + ")"
            }
            2 -> {
                val future = target as ListenableFuture<Any?>
                // Completes the given completer from the target future. The false argument and the
                // tag mark this as the variant that does not pass cancellation on to the source.
                // propagateTransform(boolean, ...) is private; the public overloads pass true.
                Futures::class.java.getDeclaredMethod(
                    "propagateTransform", Boolean::class.javaPrimitiveType, ListenableFuture::class.java,
                    Function::class.java, CallbackToFutureAdapter.Completer::class.java, java.util.concurrent.Executor::class.java
                ).also { it.isAccessible = true }.invoke(
                    null, false, future, fieldOf(Futures::class.java, "IDENTITY_FUNCTION").get(null), completer,
                    CameraXExecutors.directExecutor()
                )
                // The tag embeds the source future's toString.
                return "nonCancellationPropagating[" + future + "]"
            }
            else -> {
                val processor = target as YuvToJpegProcessor
                // The assignment happens under processor.b, and the return inside the block
                // releases that lock as it exits.
                synchronized(processor.b) {
                    processor.i = completer as CallbackToFutureAdapter.Completer<Void>
                    return "YuvToJpegProcessor-close"
                }
            }
        }
    }

    override fun onAdResult(set: AdResultSet?) {
        val layout = target as LinearLayout
        try {
            // If set is null, the !! throws before removeAllViews, and the catch leaves the layout
            // untouched. If the throw instead comes after removeAllViews, for example from
            // getAdView or addView, the layout is left empty. In both cases the exception is
            // silently dropped.
            Logger.log("AdFragment", "createBiddingTestLayout: " + set + ", " + set!!.adLoader + ", " + set.adLoader.getAdView())
            layout.removeAllViews()
            layout.addView(set.adLoader.getAdView())
        } catch (e: Exception) {
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        val worker = target as CalldoradoCommunicationWorker
        Logger.log("CalldoradoCommunication", "Volley Error")
        Logger.log("CalldoradoCommunication", error!!.toString())
        // The flag is set before onRequestFinished so that the worker already sees the failure
        // when it finishes.
        worker.requestFailed = true
        worker.onRequestFinished()
    }

    override fun onFullAdsClosed() {
        val activity = target as TransLaunchFullAdsActivity
        Log.d("TransLaunchFull", "onCreate: 111111")
        // finish only schedules the activity to close and does not return, so openActivity still
        // runs next.
        activity.finish()
        activity.openActivity(MainActivity::class.java)
    }

    /**
     * Kind 11 when no launch ad is shown: moves on exactly as when the ad closes.
     */
    fun x() {
        onFullAdsClosed()
    }

    override fun onItemClick(view: View?, position: Int) {
        val activity = target as LicensesActivity
        AlertDialog.Builder(activity, R.style.SettingsNoteDialogTheme).setMessage(LicenseList.items.get(position).message()).show()
    }

    /**
     * Runs after the user accepts the terms. In order, it ticks the switch, records EULA and
     * privacy acceptance in config, Calldorado and the conditions report, asks for any missing
     * permissions, refreshes the screen, then persists both flags in SharedPreferences.
     */
    override fun onAccepted() {
        val activity = target as SettingsActivity
        activity.termsSwitch.setChecked(true)
        activity.config.acceptEula()
        activity.config.acceptPrivacyPolicy()
        PermissionsUtil.updateConditions(activity, true, false)
        PermissionsUtil.reportConditions(activity, "eula,privacy")
        val map = HashMap<Calldorado.Condition, Boolean>()
        val condition = Calldorado.Condition.EULA
        val accepted = true
        map.put(condition, accepted)
        map.put(Calldorado.Condition.PRIVACY_POLICY, accepted)
        Calldorado.acceptConditions(activity, map)
        val permissions = arrayOf(
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_CONTACTS",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        // 1 when every permission is already granted, 0 as soon as one is missing
        var i = 0
        var allGranted = 0
        while (true) {
            // Reaching index 3 means all three permissions passed the check.
            if (i >= 3) {
                allGranted = 1
                break
            }
            // Any result other than 0 (PERMISSION_GRANTED) stops the scan. For example, if
            // READ_PHONE_STATE is granted and WRITE_CONTACTS is denied, the loop breaks at i = 1
            // with allGranted 0.
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != 0) {
                allGranted = 0
                break
            }
            i++
        }
        if (allGranted == 0) {
            // Requests all three permissions, not just the missing ones; 58 is the request code
            // the activity receives back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, 58)
        }
        activity.updateViews()
        activity.updateSwitches()
        // Mode 0 is MODE_PRIVATE.
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences("optin_prefs", 0)
        // Each flag goes through its own editor with a synchronous commit.
        sharedPreferences.edit().putBoolean("optin_eula_accepted", true).commit()
        sharedPreferences.edit().putBoolean("optin_pp_accepted", true).commit()
    }

    override fun onAdvertisingIdInfo(info: AdvertisingIdClient.Info?) {
        val configs = target as Configs
        // With a null info, the ad-tracking setting keeps its previous value.
        if (info != null) {
            // Tracking is enabled exactly when the user has not limited ad tracking.
            configs.adSettings().setAdTrackingEnabled(!info.isLimitAdTrackingEnabled)
        }
    }

    /**
     * Kind 4 serves apply.
     */
    constructor(target: Context) {
        kind = 4
        this.target = target
    }

    /**
     * Kind 6 serves onCommitContent.
     */
    constructor(target: View) {
        kind = 6
        this.target = target
    }

    /**
     * The overload is chosen by the argument's static type, so a LinearLayout typed as View gets
     * kind 6 here, and an Activity typed as Context gets kind 4.
     */
    constructor(target: LinearLayout) {
        kind = 21
        this.target = target
    }

    /**
     * Kinds 0, 1, 2 and 3 all serve attachCompleter.
     */
    constructor(target: WaitForRepeatingRequestStart) {
        kind = 0
        this.target = target
    }

    constructor(target: DeferrableSurface) {
        kind = 1
        this.target = target
    }

    constructor(target: YuvToJpegProcessor) {
        kind = 3
        this.target = target
    }

    /**
     * Kinds 7 and 8 both serve onNativeAdLoaded.
     */
    constructor(target: NativeAdLoader) {
        kind = 7
        this.target = target
    }

    constructor(target: NativeAdHolder) {
        kind = 8
        this.target = target
    }

    constructor(target: TaskHandler) {
        kind = 9
        this.target = target
    }

    constructor(target: SplashActivity) {
        kind = 10
        this.target = target
    }

    constructor(target: TransLaunchFullAdsActivity) {
        kind = 11
        this.target = target
    }

    constructor(target: l_2) {
        kind = 13
        this.target = target
    }

    constructor(target: p) {
        kind = 12
        this.target = target
    }

    /**
     * Kinds 14 and 15 both serve releaseOutputBuffer.
     */
    constructor(target: c_2) {
        kind = 14
        this.target = target
    }

    constructor(target: d_2) {
        kind = 15
        this.target = target
    }

    constructor(target: m_2) {
        kind = 16
        this.target = target
    }

    constructor(target: BlockActivity) {
        kind = 17
        this.target = target
    }

    constructor(target: CountryPicker) {
        kind = 18
        this.target = target
    }

    constructor(target: Configs) {
        kind = 23
        this.target = target
    }

    constructor(target: ForegroundService) {
        kind = 19
        this.target = target
    }

    constructor(target: AdFragment) {
        kind = 20
        this.target = target
    }

    constructor(target: LicensesActivity) {
        kind = 22
        this.target = target
    }

    constructor(target: SettingsActivity) {
        kind = 24
        this.target = target
    }

    constructor(target: CardsViewPage) {
        kind = 25
        this.target = target
    }

    constructor(target: ReminderViewPage) {
        kind = 26
        this.target = target
    }

    constructor(target: CalldoradoCommunicationWorker) {
        kind = 27
        this.target = target
    }

    /**
     * Kinds 28 and 29 both serve execute.
     */
    constructor(target: Uploader) {
        kind = 29
        this.target = target
    }

    constructor(target: EventStore) {
        kind = 28
        this.target = target
    }

    /**
     * The star projection is widened to ListenableFuture<Any?> by the unchecked cast in
     * attachCompleter.
     */
    constructor(target: ListenableFuture<*>) {
        kind = 2
        this.target = target
    }

    override fun onDateChanged(time: Long) {
        // Requires a ReminderViewPage target (kind 26); the new time is handed to its static
        // handler.
        ReminderViewPage.handleDateChange(target as ReminderViewPage, time)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        // Narrows the argument to ClipData.Item and delegates to the java.util.function.Predicate
        // held in target.
        return (target as java.util.function.Predicate<ClipData.Item?>).test(t as ClipData.Item?)
    }

    override fun onDeleteClick(position: Int) {
        AdFragment.handleDeleteClick(target as AdFragment, position)
    }

    override fun createProgressiveMediaExtractor(): s {
        // Requires the kind 13 target; a new extractor is built for it on every call.
        return u.a_2.b(target as l_2)
    }

    override fun onSunTimeCalculated(sunTime: String?) {
        CardsViewPage.handleSunTime(target as CardsViewPage, sunTime)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // Requires a View target (kind 6). It looks up InputConnectionCompat's private static
        // method by its exact name on every call and invokes it with the view; if the method is
        // not found, getDeclaredMethod throws NoSuchMethodException.
        return InputConnectionCompat::class.java.getDeclaredMethod(
            "lambda\$createOnCommitContentListenerUsingPerformReceiveContent\$0", View::class.java,
            InputContentInfoCompat::class.java, Int::class.javaPrimitiveType, Bundle::class.java
        ).also { it.isAccessible = true }.invoke(null, target as View, inputContentInfo, flags, opts) as Boolean
    }

    override fun onComplete(task: Task<Any?>) {
        TaskHandler.handleTaskComplete(target as TaskHandler, task)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        m_2.a(target as m_2, display)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        BlockActivity.handleMenuItemClick(target as BlockActivity, item)
        // Always reports the click as handled, whatever the handler did.
        return true
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kind 7 goes to NativeAdLoader; any other kind is treated as the kind 8 NativeAdHolder.
        when (kind) {
            7 -> {
                NativeAdLoader.handleNativeAd(target as NativeAdLoader, nativeAd)
                return
            }
            else -> {
                NativeAdHolder.handleNativeAd(target as NativeAdHolder, nativeAd)
                return
            }
        }
    }

    override fun releaseOutputBuffer(buffer: i_2) {
        // Kind 14 passes the buffer to the static c_2.a. Any other kind is treated as the kind 15
        // d_2 target, and the buffer is cast to k on both paths.
        when (kind) {
            14 -> {
                c_2.a(target as c_2, buffer as k)
                return
            }
            else -> {
                (target as d_2).a(buffer as k)
                return
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Requires the kind 12 target.
        return (target as p).a(timeUs)
    }
}

/** Private members of library classes that have no public accessor for them. */
private fun fieldOf(type: Class<*>, name: String): java.lang.reflect.Field {
    // Starts at the given class and walks up through its superclasses, so a field declared in a
    // subclass wins over one with the same name higher up.
    var c: Class<*>? = type
    while (c != null) {
        try {
            // setAccessible lets get and set reach private fields.
            return c.getDeclaredField(name).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            c = c.superclass
        }
    }
    // Reached only after Object's superclass (null) has been passed with no match.
    throw NoSuchFieldException(name)
}

/** Reads a private field of a library class (also used by CallbackTask and imagecapture.a_2). */
internal fun Any.field(name: String): Any? = fieldOf(javaClass, name).get(this)

/**
 * Lookup starts from the object's runtime class, not its declared type.
 */
private fun Any.setField(name: String, value: Any?) = fieldOf(javaClass, name).set(this, value)
