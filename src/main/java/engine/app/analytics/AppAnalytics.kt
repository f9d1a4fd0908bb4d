/*
 * Adds a Context extension that logs a Firebase Analytics event under an AN_FIREBASE_ prefix, and
 * does nothing for a null name.
 */
package engine.app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import util.BundleUtils

fun Context.logAnalyticsEvent(event: String?) {
    event?.let {
        val getKey = "AN_FIREBASE_" + it
        val bundle = BundleUtils.createBundle(it, it)
        FirebaseAnalytics.getInstance(this).logEvent(getKey, bundle)
    }
}
