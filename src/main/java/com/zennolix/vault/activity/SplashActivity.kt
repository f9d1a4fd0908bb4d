/*
 * Runs the launch screen. It uses a stored first-launch flag and the terms status to decide
 * whether to show a start button or move straight on, then opens TransLaunchFullAdsActivity with
 * any click extras. Several sources race to open that screen: the full-ad cache callback through
 * handleAdLoaded, the banner callbacks through openDashboardThroughBannerLoaded, and two 10-second
 * fallback runnables; each path removes the runnables it would otherwise leave pending. State is
 * shared through the activity's public fields, which the companion helper reads and writes.
 * completeFirstLaunch stores that the first launch is over, so the next onCreate takes the
 * later-launch path.
 */
package com.zennolix.vault.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.compat.workaround.b_2
import androidx.appcompat.widget.AppCompatCheckBox
import app.ads.ClickHandler
import splash.SplashActivityRunnable
import com.zennolix.vault.R
import com.zennolix.vault.databinding.ActivitySplashBinding
import com.zennolix.vault.engine.AppMapperConstant
import com.zennolix.vault.engine.TransLaunchFullAdsActivity
import com.calldorado.Calldorado
import com.calldorado.services.GoogleSyncService
import com.dorvitra.applock.util.MyPreferences
import engine.app.adshandler.AHandler
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.util.LinearLayoutBannerAdsContainer

class SplashActivity : com.dorvitra.applock.activity.BaseActivity(), OnBannerAdsIdLoaded {
    var binding: ActivitySplashBinding? = null
    var preferences: MyPreferences? = null
    var fadeInAnimation: Animation? = null

    var gcmPreferences: GCMPreferences? = null
    var handler: Handler? = null
    var type: String? = null
    var value: String? = null
    /**
     * Both branches of handleAdLoaded act only when this is true.
     */
    var bannerLoaded = false
    /**
     * Set by handleAdLoaded once the full-ad cache reports either outcome.
     */
    var adCallbackFired = false
    var bannerHandler: Handler? = null
    var privacyCheckbox: AppCompatCheckBox? = null

    /**
     * True only when the map from Calldorado.b holds true for both EULA and PRIVACY_POLICY; a
     * missing entry makes the !! throw NullPointerException, and a result that is not a HashMap
     * fails the cast.
     */
    fun isTermsAccepted(): Boolean {
        val statusMap = Calldorado.b(this) as HashMap<Calldorado.Condition, Boolean>
        val eulaAccepted = statusMap[Calldorado.Condition.EULA]!!
        val privacyAccepted = statusMap[Calldorado.Condition.PRIVACY_POLICY]!!
        return eulaAccepted && privacyAccepted
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // 1. Content View banana sabse pehle
        val binding = ActivitySplashBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root)
        if (preferences == null) {
            preferences = MyPreferences.getInstance(this@SplashActivity)
        }
        // When this activity is not the task's root, another activity already sits beneath it, so
        // the splash finishes at once and skips every later step, including both fallback timers.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Premium users get GoogleSyncService started; a failure to start it is printed and does
        // not stop the splash.
        if (Slave.isPremium(this)){
            val TAG_CALLDORADO = Calldorado.a
            try {
                startService(Intent(this, GoogleSyncService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        privacyCheckbox = findViewById(R.id.privacy_checkbox)
        val intent = intent
        // Click extras that openDashboard forwards only when both are non-null.
        this.type = intent.getStringExtra("click_type")
        this.value = intent.getStringExtra("click_value")

        this.gcmPreferences = GCMPreferences(this)
        val b = findViewById<LinearLayout>(R.id.layout_term_and_condition)
        // The terms layout is requested whenever the stored first-launch flag is set or either
        // condition checked by isTermsAccepted is not yet accepted.
        Utils().showTermsLayout(this, b, gcmPreferences!!.isFirstTime() || !this.isTermsAccepted())

        val ahandler = AHandler.getInstance()
        // Failure and success are handled alike, so the splash advances whether or not a full ad
        // was cached.
        ahandler.cacheFullAd(this, object : OnCacheFullAdLoaded {
            override fun onFullAdFailed() {
                handleAdLoaded(this@SplashActivity)
            }

            override fun onFullAdLoaded() {
                handleAdLoaded(this@SplashActivity)
            }
        })
        this.fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_splash)
        if (this.fadeInAnimation != null) {
            // The listener's callbacks are empty, so the animation drives none of the flow.
            this.fadeInAnimation!!.setAnimationListener(object :
                Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {

                }


                override fun onAnimationStart(animation: Animation) {
                }
            })
        }
        // The stored string defaults to "true", so a fresh install counts as a first launch; once
        // completeFirstLaunch writes "false", later launches set the flag to false here.
        if (true == (gcmPreferences?.preferences?.getString("getFirsttimeString", "true") == "true")) {
            this.gcmPreferences?.setFirstTime(true)
        } else {
            this.gcmPreferences?.setFirstTime(false)
        }


        this.binding?.letsStart?.setOnClickListener(ClickHandler(this))
        // A first launch waits for the user's start button; later launches hide it and rely on ad
        // callbacks or the 10-second timeout.
        if (gcmPreferences?.isFirstTime() == true){
            this.binding?.appLogo?.animation = fadeInAnimation
        }else{
            val appLogo = findViewById<ImageView>(R.id.app_logo)
            appLogo!!.visibility = View.VISIBLE
            appLogo.animation = fadeInAnimation
            binding.letsStart.visibility = View.GONE
            this.handler = Handler(Looper.getMainLooper())
            // Fallback for later launches: after 10000 ms the dashboard opens even if no ad
            // callback has opened it.
            this.handler!!.postDelayed(this.timeoutRunnable, 10000)
        }

        // The banner is built only when ads are enabled and the user is not premium; otherwise its
        // container is hidden.
        if (Utils.isAdsEnabled(this) && !Slave.isPremium(this)) {
            val container = LinearLayoutBannerAdsContainer(this, this)
            val adsView = AHandler.getInstance().getBannerView(this, this)
            container.addView(adsView)
            binding.adsBanner.removeAllViews()
            binding.adsBanner.addView(container)
        } else {
            binding.adsBanner.visibility = View.GONE
        }

        // Start 10-second banner loading timeout
        if (gcmPreferences?.isFirstTime() == true){
            // First-launch fallback: bannerTimeRunnable opens the dashboard after 10000 ms unless
            // handleAdLoaded or completeFirstLaunch removes it first.
            this.bannerHandler = Handler(Looper.getMainLooper())
            this.bannerHandler!!.postDelayed(this.bannerTimeRunnable, 10000)
        }

    }

    override fun onDestroy() {
        // Pending fallbacks are removed so that neither calls openDashboard after the activity is
        // gone.
        this.handler?.removeCallbacks(this.timeoutRunnable)
        this.bannerHandler?.removeCallbacks(this.bannerTimeRunnable)
        super.onDestroy()
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires; each result is handed to a new b_2 built on this activity.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        b_2(this).onActivityResult(it)
    }

    /**
     * Banner success and failure both run the banner-loaded step the same way.
     */
    override fun onBannerIdLoaded() {
        openDashboardThroughBannerLoaded()

    }

    override fun onBannerIdFailed() {
        // Banner failed to load or not available, proceed anyway
        openDashboardThroughBannerLoaded()

    }

    /**
     * Runs the first-launch fallback and also removes timeoutRunnable; on a first launch handler
     * is null, so that removal does nothing.
     */
    val bannerTimeRunnable = Runnable {
        try {
            this@SplashActivity.openDashboard()
            try {
                this.handler?.removeCallbacks(timeoutRunnable)
            } catch (ignored: Exception) {
                println("exception splash 1 $ignored")
            }
        } catch (ignored: Exception) {
            println("exception splash 1 $ignored")
        }
    }

    /**
     * Fallback for later launches; because it is already running when it removes itself, the
     * removal only clears any further queued copy.
     */
    val timeoutRunnable: Runnable = Runnable {
        try {
            this@SplashActivity.openDashboard()
            try {
                this.handler?.removeCallbacks(this.timeoutRunnable)
            } catch (ignored: Exception) {
                println("exception splash 1 $ignored")
            }
        } catch (ignored: Exception) {
            println("exception splash 1 $ignored")
        }
    }

    fun openDashboard() {
        // Extras are forwarded only as a pair: with click_type "a" and click_value null, the plain
        // launch intent is sent.
        if (this.type == null || this.value == null) {
            val intent2 = Intent(this, TransLaunchFullAdsActivity::class.java)
            // In either branch, both flags on the shared AppMapperConstant instance are reset to
            // false before the launch screen starts.
            AppMapperConstant.getInstance()
                .isAdShown = java.lang.Boolean.FALSE
            AppMapperConstant.getInstance()
                .isInternalLying = java.lang.Boolean.FALSE
            intent2.putExtra("full_ads_type", "Launch")
            startActivity(intent2)
            // Finishing takes the splash off the back stack, so Back from the launch screen does
            // not return here.
            finish()
        } else {
            val intent3 = Intent(this, TransLaunchFullAdsActivity::class.java)
            AppMapperConstant.getInstance()
                .isAdShown = java.lang.Boolean.FALSE
            AppMapperConstant.getInstance()
                .isInternalLying = java.lang.Boolean.FALSE
            intent3.putExtra("full_ads_type", "Launch")
                .putExtra("click_type", this.type)
                .putExtra("click_value", this.value)
            startActivity(intent3)
            finish()
        }
    }

    fun completeFirstLaunch() {
        this.openDashboard()
        // The first-launch fallback would otherwise open the launch screen a second time.
        this.bannerHandler?.removeCallbacks(this.bannerTimeRunnable)
        // The in-memory flag and the stored string are both updated; commit writes synchronously,
        // so onCreate reads "false" on the next launch.
        if (this.gcmPreferences != null) {
            this.gcmPreferences!!.setFirstTime(false)
        }
        if (this.gcmPreferences != null) {
            this.gcmPreferences!!.editor.putString("getFirsttimeString", "false")
            this.gcmPreferences!!.editor.commit()
        }
    }

    /**
     * The billing screen closed with RESULT_OK: the first launch goes on.
     */
    fun continueLaunch() {
        completeFirstLaunch()
    }

    private fun openDashboardThroughBannerLoaded() {
        println("SplashActivity.openDashboardThroughBannerLoaded 001")
        // Runs on the main looper 1000 ms after the banner callback: the banner-loaded step shows
        // the start button while the terms still need accepting, else opens the dashboard.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            SplashActivityRunnable(2, this).run()
        }, 1000)
    }

    companion object {

        /**
         * Shared handler for both full-ad outcomes; it takes the activity explicitly because it
         * lives in the companion object.
         */
        private fun handleAdLoaded(activity: SplashActivity) {
            activity.adCallbackFired = true
            // The start button shows when a first launch or unaccepted terms still need the user
            // and the banner has loaded; the first-launch fallback is then removed so it cannot
            // open the dashboard behind the button.
            if ((activity.gcmPreferences!!.isFirstTime() || !activity.isTermsAccepted()) && activity.bannerLoaded) {
                activity.binding?.letsStart?.setVisibility(View.VISIBLE)
                try {
                    if (activity.bannerHandler != null) {
                        activity.bannerHandler!!.removeCallbacks(activity.bannerTimeRunnable)
                    }
                } catch (e: java.lang.Exception) {
                    println("exception splash 1 $e")
                }
            }
            // Example: flag false, terms accepted and bannerLoaded true skip the block above and
            // open the dashboard here, removing the later-launch timeout; with terms not accepted
            // both blocks run, so the button appears and the dashboard still opens.
            if (!activity.gcmPreferences!!.isFirstTime() && activity.bannerLoaded) {
                try {
                    println("SplashActivity.openDashboardThroughBannerLoaded 002")
                    activity.openDashboard()
                    try {
                        if (activity.handler != null) {
                            activity.handler!!.removeCallbacks(activity.timeoutRunnable)
                        }
                    } catch (e: java.lang.Exception) {
                        println("exception splash 1 \$e")
                    }
                } catch (e: java.lang.Exception) {
                    println("exception splash 1 $e")
                }
            }
        }
    }
}
