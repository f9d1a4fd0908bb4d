package engine.app.analytics

import android.content.Context

/**
 * Two-argument form of [Context.logAnalyticsEvent], in its own file so both can share a JVM
 * signature.
 */
fun logAnalyticsEvent(context: Context, event: String?) {
    context.logAnalyticsEvent(event)
}
