/*
 * Hosts the media-hiding dashboard, with a navigation host, a toolbar, a banner ad and entry
 * points for photos, videos, audio, APKs and documents. Each open method checks storage permission
 * first. Without permission it stores the card and requests permission instead of navigating. Once
 * permission is granted, onResume shows a prompt and starts the list loads, whose LiveData feed
 * the done flags through FlagObserver. When all five flags are true, navigatePendingCard opens the
 * stored card without calling showAd. Notification extras are acted on once, in onResume.
 */
package com.dorvitra.hidemedia

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.databinding.ActivityMediaHiderBinding
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import engine.app.adshandler.AHandler
import engine.app.analytics.logAnalyticsEvent

class MediaHiderActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityMediaHiderBinding? = null
    private var navController: NavController? = null
    /**
     * Makes the notification extras act only on the first onResume of this instance, not on every
     * return to the activity.
     */
    private var intentProcessed = false
    /**
     * When true, an open method calls showAd after navigating. navigatePendingCard clears it just
     * before replaying a card, and the open method then sets it back to true instead of showing
     * the ad.
     */
    private var fromAdsBack = true

    // Card ids remembered while storage permission is requested; photos use 0
    private val videosCard = 1
    private val audiosCard = 2
    private val apkCard = 3
    private val docsCard = 4
    private var pendingNavigation = false
    /**
     * Set when the prompt is shown and never cleared in this class, so the prompt and the refetch
     * run at most once per activity instance.
     */
    private var dialogShown = false
    private var pendingLoadingCard: Int? = null

    /**
     * Written by FlagObserver. storageDoneFlag follows hiddenListDone, and no flag exists for the
     * APK list.
     */
    var storageDoneFlag = false
    var audioDoneFlag = false
    var imagesDoneFlag = false
    var videosDoneFlag = false
    var docsDoneFlag = false

    val viewModel: DashboardViewModel by viewModels()

    companion object {
        @JvmField
        var sHiding = false
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflatedBinding = ActivityMediaHiderBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)

        AppPreference(this@MediaHiderActivity)


        setSupportActionBar(binding?.toolbarMainMedia)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The second argument picks the FlagObserver branch. 5 reaches its else branch.
        viewModel.hiddenListDone.observe(this, FlagObserver(this, 5))
        viewModel.audiosListDone.observe(this, FlagObserver(this, 2))
        viewModel.imagesListDone.observe(this, FlagObserver(this, 0))
        viewModel.videosListDone.observe(this, FlagObserver(this, 4))
        viewModel.apksListDone.observe(this, FlagObserver(this, 3))
        viewModel.docsListDone.observe(this, FlagObserver(this, 1))

        // Must come after setContentView, because the nav host is looked up in the inflated
        // layout; findNavController throws if it is missing.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        this.navController = navController
        val listener = DashboardTitleListener(this)
        navController.addOnDestinationChangedListener(listener)
        binding?.contentMediaHider?.adsholder?.addView(AHandler.getInstance().getBannerView(this))
    }

    val mainToolbar: Toolbar
        get() {
            Log.d("TAG", "getMainToolbar: $binding  ${binding?.toolbarMainMedia}")
            // The non-null assertion throws if this is read before onCreate assigns binding.
            return binding?.toolbarMainMedia!!
        }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onClick(view: View?) {}


    fun navigatePendingCard() {
        // Waits until the hidden, audio, image, video and doc lists have all reported done; the
        // APK list is not part of this check.
        if (!storageDoneFlag || !audioDoneFlag || !imagesDoneFlag || !videosDoneFlag || !docsDoneFlag) return
        dismissProgressDialog()
        if (pendingNavigation) {
            pendingNavigation = false
            when (pendingLoadingCard) {
                // Permission is checked again, and a card whose permission is missing is dropped,
                // because pendingNavigation is already false. Example: card 2 with permission sets
                // fromAdsBack to false, then openAudio navigates and restores it to true with no
                // ad.
                0             -> if (hasStoragePermission()) { fromAdsBack = false; openPhotos() }
                videosCard    -> if (hasStoragePermission()) { fromAdsBack = false; openVideos() }
                audiosCard    -> if (hasStoragePermission()) { fromAdsBack = false; openAudio() }
                apkCard       -> if (hasStoragePermission()) { fromAdsBack = false; openApks() }
                docsCard      -> if (hasStoragePermission()) { fromAdsBack = false; openDocs() }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Only show prompt when a card was tapped before storage permission was granted
        if (pendingNavigation && !dialogShown && hasStoragePermission()) {
            dialogShown = true
            viewModel.confirmationPrompt.show(this)
            // These loads drive the done flags. The APK list is not fetched here.
            viewModel.fetchImagesList()
            viewModel.fetchVideosList()
            viewModel.fetchAudioList()
            viewModel.fetchDocList()
            viewModel.fetchHiddenList()
        }

        // Notification intent handling
        if (!intentProcessed) {
            intentProcessed = true
            if (intent != null) {
                val type  = intent.getStringExtra("click_type")
                val value = intent.getStringExtra("click_value")
                if (type != null && value != null) {
                    // A notification target replaces any stored card, and the open method stores
                    // it again if permission is still missing.
                    pendingNavigation = false
                    when (value) {
                        "KEY_DASHBOARD_APK"   -> { logAnalyticsEvent("APK_NOTI_CLICK");   openApks() }
                        "KEY_DASHBOARD_DOC"   -> { logAnalyticsEvent("DOC_NOTI_CLICK");   openDocs() }
                        "KEY_DASHBOARD_AUDIO" -> { logAnalyticsEvent("AUDIO_NOTI_CLICK"); openAudio() }
                        "KEY_DASHBOARD_PHOTO" -> { logAnalyticsEvent("PHOTO_NOTI_CLICK"); openPhotos() }
                        "KEY_DASHBOARD_VIDEO" -> { logAnalyticsEvent("VIDEO_NOTI_CLICK"); openVideos() }
                    }
                }
            }
        }
    }

    fun openPhotos() {
        // Without permission, the card id is stored and permission is requested;
        // navigatePendingCard later replays it as card 0.
        if (!hasStoragePermission()) { pendingNavigation = true; pendingLoadingCard = 0; requestStoragePermission(); return }
        logAnalyticsEvent("DASHBOARD_PHOTO")
        navController?.navigate(R.id.nav_image_fragment)
        // Shows an ad for direct taps. For a replayed card it only resets fromAdsBack to true.
        if (fromAdsBack) showAd(this) else fromAdsBack = true
    }
    fun openVideos() {
        if (!hasStoragePermission()) { pendingNavigation = true; pendingLoadingCard = videosCard; requestStoragePermission(); return }
        logAnalyticsEvent("DASHBOARD_VIDEO")
        navController?.navigate(R.id.nav_video_fragment)
        if (fromAdsBack) showAd(this) else fromAdsBack = true
    }
    fun openApks() {
        if (!hasStoragePermission()) { pendingNavigation = true; pendingLoadingCard = apkCard; requestStoragePermission(); return }
        logAnalyticsEvent("DASHBOARD_APKS")
        navController?.navigate(R.id.nav_apk_fragment)
        if (fromAdsBack) showAd(this) else fromAdsBack = true
    }
    fun openAudio() {
        if (!hasStoragePermission()) { pendingNavigation = true; pendingLoadingCard = audiosCard; requestStoragePermission(); return }
        logAnalyticsEvent("DASHBOARD_AUDIO")
        navController?.navigate(R.id.nav_audio_fragment)
        if (fromAdsBack) showAd(this) else fromAdsBack = true
    }
    fun showProgress() = showProgressDialog()
    fun hideProgress() = dismissProgressDialog()

    fun openImageActivity() = openPhotos()
    fun openVideoActivity() = openVideos()
    fun openAudioActivity() = openAudio()
    fun openDocActivity() = openDocs()
    fun openApksActivity() = openApks()

    fun openDocs() {
        if (!hasStoragePermission()) { pendingNavigation = true; pendingLoadingCard = docsCard; requestStoragePermission(); return }
        logAnalyticsEvent("DASHBOARD_DOCS")
        navController?.navigate(R.id.nav_doc_fragment)
        if (fromAdsBack) showAd(this) else fromAdsBack = true
    }
}
