/*
 * After a 30 ms delay, covers the given RelativeLayout with a new View of the same size, records
 * an ad_limit_overlay_show stats event, and sends the View's clicks to
 * AdLimitOverlayClickListener. The View is tinted when a config flag is true and transparent
 * otherwise.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver

fun showLimitOverlay(context: Context, relativeLayout: RelativeLayout) {
    relativeLayout.postDelayed({
        val showRed = CalldoradoApplication.d(context)
            .a.i().c()
        // Tinted overlay when enabled, otherwise fully transparent
        val color = if (showRed) Color.parseColor("#60FF8166") else 0

        // Width and height are read when the delayed runnable runs, not when the function is
        // called. A layout that has not been measured yet gives a 0x0 overlay.
        val layoutParams = RelativeLayout.LayoutParams(relativeLayout.width, relativeLayout.height)
        val overlay = View(context).apply {
            setBackgroundColor(color)
            setOnClickListener(AdLimitOverlayClickListener(context))
        }
        relativeLayout.addView(overlay, layoutParams)
        StatsReceiver.h(context, "ad_limit_overlay_show")
    }, 30)
}
