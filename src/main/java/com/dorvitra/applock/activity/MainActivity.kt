/*
 * The app's main screen. It puts AppLockFragment into the frame container, connects the drawer
 * menu and dashboard cards to handlers, starts LockService when it is not already running,
 * registers two local broadcast receivers and starts an in-app update check. Deep-link extras on
 * the launch intent are sent to other screens by handleDeepLink. exitMapperReceiver also reuses
 * that routing: it writes the received extras into this activity's intent, calls handleDeepLink
 * and then finishes. A back press is handled in stages: first it collapses an expanded search
 * view, then it closes an open drawer, and only then does it show an exit flow chosen from
 * Slave.EXIT_TYPE.
 */
package com.dorvitra.applock.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.dorvitra.applock.R
import com.dorvitra.applock.fingerprint.AppLockFragment
import com.dorvitra.applock.service.LockService
import com.dorvitra.applock.service.isMyServiceRunning
import com.dorvitra.applock.util.MyPreferences
import com.dorvitra.hidemedia.MediaHiderActivity
import dagger.hilt.android.AndroidEntryPoint
import engine.app.adshandler.AHandler
import engine.app.adshandler.PromptHander
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.inapp.InAppUpdateManager
import engine.app.listener.InAppUpdateListener
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.app.ui.AboutUsActivity

@AndroidEntryPoint
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    InAppUpdateListener {
    /**
     * Set in onCreate only if still null. onPause writes to it through its editor.
     */
    var preferences: MyPreferences? = null
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    var vaultCard: MaterialCardView? = null
    var themeCard: MaterialCardView? = null
    var intruderCard: MaterialCardView? = null
    var toolbar : MaterialToolbar? = null
    var updateManager: InAppUpdateManager? = null
    /**
     * Created in onCreate only if null, then placed in frame_container. collapseSearchView reads
     * its searchView.
     */
    var lockFragment: AppLockFragment? = null

    /**
     * Registered in onCreate for "pinLockOverlayView_action" and unregistered in onDestroy. It
     * only logs the image_capture flag, which is false when the extra is missing.
     */
    val newPictureFound: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val pictureState = intent.getBooleanExtra("image_capture", false)
            Log.d("receiver", "Got message: $pictureState")
        }
    }

    /**
     * Passes true to initAds only when INIT_ADS_FLAG equals "1". Any other value passes false.
     */
    fun loadAds() {
        if (Slave.INIT_ADS_FLAG.equals("1")) {
            AHandler.getInstance().initAds(this, true)
        } else {
            AHandler.getInstance().initAds(this, false)
        }
    }

    /**
     * Acts only when both click_type and click_value are present and the type starts with
     * "deeplink", ignoring case. For example, click_type "DeepLink_x" with click_value
     * "theme_page" opens FragmentContainerActivity with fragment_type "theme". The five media
     * dashboard keys pass both extras on to MediaHiderActivity. "home_page" and unmatched values
     * do nothing, so this screen stays.
     */
    fun handleDeepLink() {
        if (intent != null) {
            val clickType = intent!!.getStringExtra("click_type")
            val clickValue = intent!!.getStringExtra("click_value")
            if (clickType != null && clickValue != null) {
                if (clickType.startsWith("deeplink", ignoreCase = true)) {
                    when (clickValue) {
                        "KEY_DASHBOARD_PHOTO", "KEY_DASHBOARD_DOC", "KEY_DASHBOARD_AUDIO", "KEY_DASHBOARD_APK", "KEY_DASHBOARD_VIDEO" -> {
                            openMediaHider(clickType, clickValue)
                            return
                        }

                        "home_page" -> {
                        }

                        "Break_in_alert" -> {
                            startActivity(
                                Intent(applicationContext, FragmentContainerActivity::class.java)
                                    .putExtra("fragment_type", "intruder")
                            )
                        }

                        "theme_page" -> {
                            startActivity(
                                Intent(applicationContext, FragmentContainerActivity::class.java)
                                    .putExtra("fragment_type", "theme")
                            )
                        }

                        "settings_page" -> {
                            startActivity(
                                Intent(applicationContext, FragmentContainerActivity::class.java)
                                    .putExtra("fragment_type", "setting")
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null drawer layout counts as closed, so the call does nothing.
     */
    fun closeDrawer() {
        val drawerIsOpen = drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false
        if (drawerIsOpen) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Returns false when this call used up the back press by iconifying an expanded search view.
     * It returns true when there is no fragment, no search view, or the view is already iconified.
     * onBackPressed goes on to exit handling only on true.
     */
    fun collapseSearchView(): Boolean {
        var collapse = true
        lockFragment?.let {
            it.searchView?.let {
                if (!it.isIconified) {
                    it.setIconified(true)
                    collapse = false
                }
            }
        }

        return collapse
    }

    fun openMediaHider(clickType: String, clickValue: String) {
        startActivity(Intent(this@MainActivity, MediaHiderActivity::class.java)
            .putExtra("click_type", clickType)
            .putExtra("click_value", clickValue)
        )
    }

    /**
     * Each menu id is checked by its own if, so at most the matching branch runs. After any item
     * the drawer is closed and true is returned, which marks the item as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        Log.d("TAG", "onNavigationItemSelected: " + menuItem.itemId)
        val idMenu = menuItem.itemId
        if (idMenu == R.id.remove_ads) {
            AHandler.getInstance().showRemoveAdsDialog(this)
        }
        if (idMenu == R.id.rate_us) {
            PromptHander().rateUs(true, this)
        }


        if (idMenu == R.id.share_apps) {
            Utils().shareApp(this)
        }


        if (idMenu == R.id.mor_apps) {
            Utils().moreApps(this)
        }
        if (idMenu == R.id.feedback) {
            Utils().sendFeedback(this)
        }
        if (idMenu == R.id.about_us) {
            AHandler.getInstance()
            DataHubConstant(this)
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        closeDrawer()

        return true
    }

    /**
     * Called by the update listener and also by onActivityResult when the update result is not OK.
     * Both cases are handed to AHandler.
     */
    override fun onUpdateFailed() {
        AHandler.getInstance().handleUpdateFailure(this)

    }

    override fun onUpdateDownloaded() {

    }

    /**
     * For request code 530, any result code other than -1 (Activity.RESULT_OK) calls
     * handleUpdateCanceled and then onUpdateFailed. updateManager is asserted non-null, and it is
     * assigned in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 530) {
            if (resultCode != -1) {
                updateManager!!.handleUpdateCanceled()
                onUpdateFailed()
                println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED $resultCode")
            } else {
                println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK $resultCode")
            }
        }
    }

    override fun onBackPressed() {
        // Reaches the exit flow only when no search view was collapsed on this press, the drawer
        // layout exists and the drawer is closed.
        if (collapseSearchView() && drawerLayout != null && !drawerIsOpen()) {
            val handler = AHandler.getInstance()
            Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE)
            val exitType = Slave.EXIT_TYPE
            // Ad-free users, and any null EXIT_TYPE, get the plain exit prompt. For example,
            // "exit_type_5" opens ExitAdsActivity with ExitPageType "exit_type_5". An unlisted
            // type such as "exit_type_1" falls back to showExitPrompt.
            if (!Slave.isAdFree(this) && exitType != null) {
                // Exit types 2 and 3 use the second exit page layout
                when (exitType) {
                    "exit_type_2", "exit_type_3" -> startActivity(
                        Intent(this, ExitAdsType2Activity::class.java).putExtra("ExitPageType", exitType)
                    )

                    "exit_type_4", "exit_type_5", "exit_type_6" -> startActivity(
                        Intent(this, ExitAdsActivity::class.java).putExtra("ExitPageType", exitType)
                    )

                    else -> handler.showExitPrompt(this, null)
                }
            } else {
                handler.showExitPrompt(this, null)
            }
        } else {
            // Reached when the search view was just collapsed, the drawer layout is null or the
            // drawer is open. In the first two cases closeDrawer does nothing.
            closeDrawer()
        }
    }

    /**
     * The views must be looked up before listeners are attached. The deep link is handled after
     * the service, receivers and update check are set up, and the phone-state permission is
     * requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setContentView(R.layout.activity_main_version2)
        if (preferences == null) {
            preferences = MyPreferences.getInstance(this)
        }
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        vaultCard = findViewById(R.id.cv_vault)
        toolbar = findViewById(R.id.main_toolbar)
        intruderCard = findViewById(R.id.intruder)
        val newPictureView = findViewById<ImageView>(R.id.new_picture_found_indication)
        themeCard = findViewById(R.id.change_theme)
        if (lockFragment == null)
            lockFragment = AppLockFragment()

        // The fragment transaction is committed only when lockFragment is non-null. Setting the
        // remove_ads item's visibility sits in the same block but does not depend on the
        // transaction.
        supportFragmentManager.beginTransaction().apply {
            lockFragment?.let { lockFragment ->
                replace(R.id.frame_container, lockFragment)
                commit()
            }

            (navigationView?.menu?.findItem(R.id.remove_ads))?.let { removeAdsMenu ->
                removeAdsMenu.setVisible(Slave.REMOVE_ADS_ENABLED == "1")
            }
        }

        val headerView = navigationView?.getHeaderView(0)

        val backButton = headerView?.findViewById<AppCompatImageView>(R.id.back_button)

        setSupportActionBar(toolbar)
        navigationView?.setNavigationItemSelectedListener(this@MainActivity)
        navigationView?.itemIconTintList = null
        // Index passed to MainMenuClickListener: 0 for toolbar navigation, 1 for vault, 2 for
        // theme, 3 for intruder and 4 for the drawer header back button.
        toolbar?.setNavigationOnClickListener(MainMenuClickListener(this, 0))
        vaultCard?.setOnClickListener(MainMenuClickListener(this, 1))
        themeCard?.setOnClickListener(MainMenuClickListener(this, 2))
        intruderCard?.setOnClickListener(MainMenuClickListener(this, 3))
        backButton?.setOnClickListener(MainMenuClickListener(this, 4))

        /*                               Service Calling                  */

        val isMyServiceRunning = isMyServiceRunning(LockService::class.java)
        // On API 26 and higher a background app must use startForegroundService. A service started
        // that way has to call startForeground soon after, or the system stops it.
        if (!isMyServiceRunning) {
            val service = Intent(this@MainActivity, LockService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service)
            } else {
                startService(service)
            }
        }
        val lbm = LocalBroadcastManager.getInstance(this)
        lbm.registerReceiver(
            newPictureFound,
            IntentFilter("pinLockOverlayView_action")
        )

        try {
            intent.getBooleanExtra("key", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //----------- In App Update ----------------
        updateManager = InAppUpdateManager(this)
        updateManager?.checkForUpdate(this)

        // Runs on every creation with the intent that launched the activity.
        handleDeepLink()

        // exitMapperReceiver is a property initializer, so it already exists when onCreate runs,
        // even though it is declared further down.
        lbm.registerReceiver(
            exitMapperReceiver,
            IntentFilter("Exit_Mapper_For_App")
        )

        requestPhoneStatePermission()

    }

    /**
     * Uses the same rule as closeDrawer: a missing drawer layout counts as closed.
     */
    private fun drawerIsOpen() = drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false

    /**
     * newPictureFound is unregistered before super.onDestroy. Any exception from unregistering
     * exitMapperReceiver is ignored.
     */
    override fun onDestroy() {
        val lbm = LocalBroadcastManager.getInstance(this)
        lbm.unregisterReceiver(newPictureFound)
        super.onDestroy()
        try {
            lbm.unregisterReceiver(exitMapperReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        if (preferences != null) {
            // set_pattern_page is reset to false on every pause and saved synchronously with
            // commit before the activity is paused.
            preferences!!.editor.putBoolean("set_pattern_page", false)
            preferences!!.editor.commit()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("TAG", "onRequestPermissionsResult: 234567")
        // Compares against the activity's requestCode property. When the first permission is
        // granted, requestPhoneStatePermission runs again. Other request codes go to super.
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPhoneStatePermission()
                Log.d("MainActivityLauncher", "Hello onRequestPermissionsResult hidone")
            } else {
                Log.d("MainActivityLauncher", "Hello onRequestPermissionsResult hi  not done")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            println("MainActivity.onCreate 123 6")
        }
        println("MainActivity.onCreate 123 7")
    }

    override fun onResume() {
        // Safe-call: nothing happens if the update manager has not been created.
        updateManager?.resumeUpdate()
        super.onResume()
    }

    /**
     * Example: click_type "deeplink" with click_value "gcm_rateapp" goes to
     * AHandler.callingForMapper. With click_value "settings_page" the extras are routed through
     * handleDeepLink and this activity then finishes.
     */
    val exitMapperReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            Log.d("EXitPageWithType", "Checking ExitPage On Receive..$clickType  $clickValue")
            if (clickType != null && clickValue != null) {
                try {
                    Log.d(
                        "EXitPageWithType",
                        "Checking ExitPage On Mapper Calling..$clickType  $clickValue"
                    )
                    if (clickType.startsWith("deeplink", ignoreCase = true)) {
                        when (clickValue) {
                            "gcm_force_appUpdate", "gcm_rateapp", "gcm_moreapp", "gcm_feedback", "gcm_shareapp", "gcm_removeads" -> {
                                AHandler.getInstance().callingForMapper(
                                    this@MainActivity,
                                    clickValue
                                )
                            }

                            else -> {
                                // handleDeepLink reads only this activity's own intent, so the
                                // received extras are copied onto it first. finish runs after the
                                // target screen has been started.
                                this@MainActivity.intent.putExtra("click_type", clickType)
                                    .putExtra("click_value", clickValue)
                                handleDeepLink()
                                this@MainActivity.finish()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the mapper call or from navigation is printed and
                    // swallowed, so the receiver never throws.
                    println("AHandler.callingForMapper excep $e")
                }
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
