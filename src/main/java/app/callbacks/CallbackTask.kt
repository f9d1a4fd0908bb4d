/*
 * Packs many unrelated callback interfaces into one class. Each secondary constructor stores two
 * captured values and a kind code. Each interface method casts the stored values back to the types
 * its constructor took and forwards them, with the callback's own argument, to the real work. The
 * one-argument invoke, execute and attachCompleter branch on kind, while the other methods assume
 * the instance came from their matching constructor, so using an instance built for another
 * purpose fails with a ClassCastException. The three values are set once at construction and never
 * change.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Size

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.ads.Callback
import app.ads.Finishable
import app.ads.Logger

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.l.p
import com.applovin.exoplayer2.m.o
import com.calldorado.Calldorado
import com.calldorado.ad.Qmq
import com.calldorado.configs.Configs
import com.calldorado.util.CampaignUtil
import com.calldorado.util.GenericCompletedListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.dorvitra.applock.helper.LockScreenManager
import com.dorvitra.applock.helper.LockScreenWorker

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.Date
import androidx.camera.camera2.internal.compat.workaround.field

/**
 * kind tells which constructor built the instance: 0 for onOptionMatched, 1 and 2 for
 * attachCompleter, 3 to 10 for the two invoke methods, 11 for g, 12 for onAdvertisingIdReady, 13
 * for a, 14 and 15 for execute, 16 for then, 17 for accept and 18 for
 * onAcknowledgePurchaseResponse.
 */
class CallbackTask private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?
    ) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>, p.a_2<Any?>, p.b_2<Any?>,
    GenericCompletedListener, Callback.AdvertisingIdListener, CampaignUtil.ReferralListener,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, Consumer<String>,
    AcknowledgePurchaseResponseListener {
    constructor(
        another: Context,
        another1: LockScreenManager
    ): this(
        kind = 17,
        first = another,
        second = another1
    )

    constructor(
        another: Qmq,
        another1: Finishable
    ): this(
        kind = 11,
        first = another,
        second = another1
    )

    /**
     * The referral listener may be null; onAdvertisingIdReady then still stores the advertising id
     * but reports no referral.
     */
    constructor(
        another: Configs,
        anotherr: CampaignUtil.ReferralListener?
    ): this(
        kind = 12,
        first = another,
        second = anotherr
    )

    constructor(
        another: Uploader,
        anotherrr: Iterable<PersistedEvent>
    ): this(
        kind = 14,
        first = another,
        second = anotherrr
    )

    constructor(
        another: Uploader,
        anotherrrr: Map<*, Int>
    ): this(
        kind = 15,
        first = another,
        second = anotherrrr
    )

    constructor(
        another: ConfigFetchHandler,
        anotherrrrr: Date
    ): this(
        kind = 16,
        first = another,
        second = anotherrrrr
    )

    constructor(
        another: CaptureRequestOptions.Builder,
        anotherrrrrr: Config
    ): this(
        kind = 0,
        first = another,
        second = anotherrrrrr
    )

    constructor(
        another: ProcessCameraProvider,
        anotherrrrrrr: CameraX
    ): this(
        kind = 2,
        first = another,
        second = anotherrrrrrr
    )

    constructor(
        another: DeferrableSurface,
        anotherrrrrrrr: Size
    ): this(
        kind = 1,
        first = another,
        second = anotherrrrrrrr
    )

    /**
     * The only pair whose first value is an a_2 rather than a b_2.a_2. It is read by the
     * two-argument invoke, which does not check kind.
     */
    constructor(
        another: com.applovin.exoplayer2.a.a_2,
        anotherrrrrrrrr: an
    ): this(
        kind = 6,
        first = another,
        second = anotherrrrrrrrr
    )

    /**
     * Kind 10 has no case of its own in invoke. It is served by the else branch, which every kind
     * other than 3, 4, 5, 7, 8 and 9 reaches and which casts second to ac.
     */
    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherrrrrrrrrr: ac
    ): this(
        kind = 10,
        first = another,
        second = anotherrrrrrrrrr
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherrrrrrrrrrr: ak
    ): this(
        kind = 7,
        first = another,
        second = anotherrrrrrrrrrr
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherrrrrrrrrrrr: am
    ): this(
        kind = 8,
        first = another,
        second = anotherrrrrrrrrrrr
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherrrrrrrrrrrrr: an.a_2
    ): this(
        kind = 3,
        first = another,
        second = anotherrrrrrrrrrrrr
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        another1: com.applovin.exoplayer2.g.a_2
    ): this(
        kind = 4,
        first = another,
        second = another1
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherr: m_2
    ): this(
        kind = 5,
        first = another,
        second = anotherr
    )

    constructor(
        another: com.applovin.exoplayer2.a.b_2.a_2,
        anotherrr: o
    ): this(
        kind = 9,
        first = another,
        second = anotherrr
    )

    constructor(
        another: Calldorado.OrganicListener,
        anotherrrrrrrrrrrrrr: Context
    ): this(
        kind = 13,
        first = another,
        second = anotherrrrrrrrrrrrrr
    )

    constructor(
        another: ArrayList<Purchase>,
        anotherrrrrrrrrrrrrrr: Purchase
    ): this(
        kind = 18,
        first = another,
        second = anotherrrrrrrrrrrrrrr
    )

    /**
     * The referrer argument is ignored; the listener gets whatever CampaignUtil.d returns for the
     * stored context.
     */
    override fun a(referrer: String?) {
        (first as Calldorado.OrganicListener).a(CampaignUtil.d(second as Context))
    }

    /**
     * Each value starts a new plain thread running LockScreenWorker for the stored context and
     * manager, so work for successive values can overlap.
     */
    override fun accept(value: String) {
        Thread(
            LockScreenWorker(
                first as Context,
                second as LockScreenManager,
                value
            )
        ).start()
    }

    /**
     * Copies each matched option from the stored Config into the builder's mutable config, keeping
     * its priority. Returning true lets the search continue to the next option.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        (first as CaptureRequestOptions.Builder).mutableConfig.insertOption(
            option as Config.Option<Any?>,
            (second as Config).getOptionPriority(option),
            (second as Config).retrieveOption(option)
        )
        return true
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Response code 0 is BillingResponseCode.OK, so only successfully acknowledged purchases
        // are added to the stored list; any other result leaves the list unchanged.
        if (billingResult.responseCode == 0) {
            @Suppress("UNCHECKED_CAST")
            (first as ArrayList<Purchase>).add(second as Purchase)

        }

    }

    override fun invoke(listener: Any?) {
        when (kind) {
            3 -> {
                com.applovin.exoplayer2.a.a_2.u(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as an.a_2,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            4 -> {
                com.applovin.exoplayer2.a.a_2.d0(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as com.applovin.exoplayer2.g.a_2,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            5 -> {
                com.applovin.exoplayer2.a.a_2.h0(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as m_2,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            7 -> {
                com.applovin.exoplayer2.a.a_2.g0(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as ak,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            8 -> {
                com.applovin.exoplayer2.a.a_2.k(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as am,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            9 -> {
                com.applovin.exoplayer2.a.a_2.v(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as o,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
            else -> {
                com.applovin.exoplayer2.a.a_2.V(
                    first as com.applovin.exoplayer2.a.b_2.a_2,
                    second as ac,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
        }
    }

    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2?) {
        com.applovin.exoplayer2.a.a_2.M(
            first as com.applovin.exoplayer2.a.a_2,
            second as an,
            listener as com.applovin.exoplayer2.a.b_2,
            flags
        )
    }

    /**
     * Calls the ConfigFetchHandler method of that name through reflection, with the stored date
     * and the finished task, and returns its result. The method is looked up on every call, and if
     * it is absent getDeclaredMethod throws NoSuchMethodException.
     */
    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler::class.java.getDeclaredMethod(
            "lambda\$fetchIfCacheExpiredAndNotThrottled\$3", Date::class.java, Task::class.java
        ).also { it.isAccessible = true }.invoke(first as ConfigFetchHandler, second as Date, task)
    }

    /**
     * Both stores are read from the uploader by field name through the field helper on every call.
     * Kind 14 passes the events to recordSuccess. Every other kind is handled as 15: each map
     * entry is recorded as that many dropped events, with reason INVALID_PAYLOD, for the backend
     * named by its key, e.g. an entry backendA to 3 records 3 drops for backendA. Both branches
     * return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                ((first as Uploader).field("eventStore") as EventStore).recordSuccess(
                    second as Iterable<PersistedEvent>
                )
                null
            }
            else -> {
                val uploader: Uploader = first as Uploader
                @Suppress("UNCHECKED_CAST")
                val map: Map<String, Int> = second as Map<String, Int>
                for (entry in map.entries) {
                    val firstBackend: String = entry.key
                    (uploader.field("clientHealthMetricsStore") as ClientHealthMetricsStore).recordLogEventDropped(
                        entry.value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        firstBackend
                    )
                }
                null
            }
        }
    }

    /**
     * Kind 1 writes the completer into the surface's private mCompleter field by reflection and
     * returns a label built from the size and the surface's hash code. Any other kind forwards the
     * stored CameraX initializeFuture to the completer through Futures.propagate. The returned
     * string serves only as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val surface: DeferrableSurface = first as DeferrableSurface
                val another2: Size = second as Size
                surface.javaClass.getDeclaredField("mCompleter").also { it.isAccessible = true }.set(surface, completer)
                return "SettableFuture size: " + another2 + " hashCode: " + surface.hashCode()
            }
            else -> {
                Futures.propagate(
                    (second as CameraX).initializeFuture as ListenableFuture<Any?>,
                    completer
                )
                return "ProcessCameraProvider-initializeCameraX"
            }
        }
    }

    /**
     * The result argument is ignored. When mqr.d is an Activity, finishable.finish() runs only if
     * mqr.i or mqr.f is true; otherwise c_2(mqr) is posted to the UI thread and finish is not
     * called here. When mqr.d is not an Activity, finish runs at once.
     */
    override fun g(result: Any?) {
        val mqr: Qmq = first as Qmq
        val finishable = second as Finishable
        if (mqr.d is Activity) {
            Logger.debug(
                "Qmq",
                "SprintTimer: loadSuccessFull = " + mqr.i + ", isLastProfileInList = " + mqr.f
            )
            if (mqr.i || mqr.f) {
                Logger.debug("Qmq", "SprintTimer: last in list. Stopping timer")
                finishable.finish()
                return
            }
            Logger.debug("Qmq", "SprintTimer: Moving to next!")
            val moveToNext: Runnable =
                androidx.activity.c_2(mqr)
            (mqr.d as Activity).runOnUiThread(
                moveToNext
            )
            return
        }
        finishable.finish()
    }

    /**
     * A null info is only logged. Otherwise the id is stored and cfg.f().g receives the inverse of
     * the limit-tracking flag, so limited tracking gives false. The referral step runs in both
     * cases: the listener is called only when it is non-null and cfg.c().n0 is non-empty.
     */
    override fun onAdvertisingIdReady(info: AdvertisingIdClient.Info?) {
        val cfg: Configs = first as Configs
        val referralListener: CampaignUtil.ReferralListener? = second as CampaignUtil.ReferralListener?
        if (info == null) {
            Logger.info("CampaignUtil", "AdvertisingIdClient.Info = null")
        } else {
            cfg.f().n(info.id)
            cfg.f().g(!info.isLimitAdTrackingEnabled)
            Logger.info(
                "CampaignUtil",
                "getAdvertisingID = " + cfg.f().q
            )
            Logger.info(
                "CampaignUtil",
                "getAdvertisingON = " + cfg.f().j()
            )
        }


        Logger.debug(
            "CampaignUtil",
            "cfg.getGooglePlayReferral() = " + cfg.c().n0
        )
        if (referralListener != null) {
            if (!TextUtils.isEmpty(cfg.c().n0)) {
                referralListener.a(cfg.c().n0)
            }
        }
    }
}
