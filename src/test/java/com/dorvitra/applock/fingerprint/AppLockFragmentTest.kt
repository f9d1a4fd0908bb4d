package com.dorvitra.applock.fingerprint

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.applock.helper.ReadWriteAppsList
import com.dorvitra.applock.util.MyPreferences
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class AppLockFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun addApp(pkg: String, label: String, system: Boolean) {
        val pm = shadowOf(context.packageManager)
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        pm.setApplicationIcon(pkg, ColorDrawable(0))
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info } }
        )
    }

    @Before
    fun setUp() {
        MyPreferences.instance = null
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(0))
        addApp("com.whatsapp", "WhatsApp", false)
        addApp("com.example.camera", "Camera", false)
        addApp("com.example.notes", "Notes", false)
        addApp("com.android.settings", "Settings", true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Lets the worker threads and the main looper run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun startDashboard(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.all_app_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) >= 7 && list.childCount == list.adapter?.itemCount }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun rows(activity: MainActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.all_app_recycler_view)
        // lets the row change animations end, so each app has one row view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowTexts(activity: MainActivity) = rows(activity).map { row ->
        (row.findViewById<TextView>(R.id.app_title) ?: row.findViewById<TextView>(R.id.recommended_app_list_header)).text.toString()
    }

    private fun row(activity: MainActivity, title: String) =
        rows(activity).first { it.findViewById<TextView>(R.id.app_title)?.text?.toString() == title }

    private fun locked() = ReadWriteAppsList(context).readLockedPackages()!!

    @Test
    fun appListShowsInstalledAppsInTheirSections() {
        val activity = startDashboard()
        val texts = rowTexts(activity)
        // the app under test has a launcher too, so it may join the installed apps
        fun at(text: String) = texts.indexOfFirst { it.startsWith(text) }.also { assertTrue(text, it >= 0) }
        assertEquals("Recommended : 1", texts[0])
        assertEquals("WhatsApp", texts[1])
        assertTrue(at("Installed apps") < at("Camera") && at("Camera") < at("Notes") && at("Notes") < at("System apps"))
        assertEquals(listOf("System apps : 1", "Settings"), texts.takeLast(2))
    }

    @Test
    fun switchingAnAppOnLocksItAndOffUnlocksIt() {
        val activity = startDashboard()
        row(activity, "Camera").findViewById<View>(R.id.full_item_view).performClick()
        assertEquals(setOf("com.example.camera"), locked())
        assertEquals(activity.getString(R.string.locked), row(activity, "Camera").findViewById<TextView>(R.id.locked_un_locked_status).text.toString())

        row(activity, "Camera").findViewById<View>(R.id.full_item_view).performClick()
        assertTrue(locked().isEmpty())
    }

    @Test
    fun lockAllOnASectionLocksEveryAppInIt() {
        val activity = startDashboard()
        val header = rows(activity).first {
            it.findViewById<TextView>(R.id.recommended_app_list_header)?.text?.startsWith("Installed apps") == true
        }
        header.findViewById<View>(R.id.lock_or_un_lock_all_recommended_pps).performClick()
        waitFor { locked().containsAll(listOf("com.example.camera", "com.example.notes")) }
        assertFalse(locked().contains("com.whatsapp") || locked().contains("com.android.settings"))
    }

    @Test
    fun searchNarrowsTheList() {
        val activity = startDashboard()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.main_toolbar)
        val search = toolbar.menu.findItem(R.id.search).actionView as SearchView
        search.setQuery("cam", false)
        assertEquals(listOf("Camera"), rowTexts(activity))
    }
}
