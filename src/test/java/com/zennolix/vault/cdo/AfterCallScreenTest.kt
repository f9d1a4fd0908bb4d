/*
 * Checks the after-call screen's cards. Each tap on a freshly built CallerIdActivity must finish
 * that screen and start the expected activity. For the three settings cards, the fragment_type
 * extra names the container's screen.
 */
package com.zennolix.vault.cdo

import com.calldorado.ui.aftercall.CallerIdActivity
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.hidemedia.MediaHiderActivity
import com.zennolix.vault.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The after-call screen shown by the caller-id SDK's screen: each card opens its screen. */
@RunWith(RobolectricTestRunner::class)
class AfterCallScreenTest {

    /** Taps the card in a fresh after-call screen; returns the started activity and its extra. */
    private fun tap(card: Int): Pair<String?, String?> {
        // A new host is built for each tap because the previous one is already finishing.
        val host = Robolectric.buildActivity(CallerIdActivity::class.java).setup().get()
        host.findViewById<android.view.View>(card).performClick()
        assertTrue(host.isFinishing)
        val next = shadowOf(host).nextStartedActivity
        // Only the class name is compared for the vault and lock cards, so their extra is ignored.
        return next.component?.className to next.getStringExtra("fragment_type")
    }

    @Test
    fun eachCardOpensItsScreenAndClosesTheAfterCallScreen() {
        val container = FragmentContainerActivity::class.java.name
        assertEquals(container to "setting", tap(R.id.ll_change_lock_setting))
        assertEquals(container to "theme", tap(R.id.ll_change_theme))
        assertEquals(container to "intruder", tap(R.id.ll_view_breakin_alert))
        assertEquals(MediaHiderActivity::class.java.name, tap(R.id.ll_view_vault).first)
        assertEquals(MainActivity::class.java.name, tap(R.id.ll_ic_lock).first)
    }
}
