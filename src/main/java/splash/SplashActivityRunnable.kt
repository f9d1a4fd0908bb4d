/*
 * Runs one of three splash actions chosen by kind. Kind 0 shows the start button when it is the
 * first launch, the ad callback has not fired, the banner has not loaded, or terms are not
 * accepted. Kind 1 opens the dashboard only on API 23 or higher. Any other kind marks the banner
 * loaded, then acts only once adCallbackFired is true.
 */
package splash

import android.os.Build
import android.view.View
import com.zennolix.vault.activity.SplashActivity

class SplashActivityRunnable(private val kind: Int,
                             private val activity: SplashActivity
) :
    Runnable {
    override fun run() {
        when (kind) {
            0->{
                println("SplashActivity.openDashboardThroughBannerLoaded 0099")
                // gcmPreferences is forced non-null here and in the last branch, so a null value
                // throws.
                if ((activity.gcmPreferences!!.isFirstLaunch() || !activity.adCallbackFired || !activity.bannerLoaded || !activity.isTermsAccepted()) ) {
                    activity.binding?.letsStart?.visibility = View.VISIBLE
                }
                Unit
            }
            1->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.openDashboard()
                }
                Unit
            }
            else->{
                activity.bannerLoaded = true
                // Example: not first launch, terms not accepted, callback fired; this check and
                // the next both pass, so the button shows and the dashboard opens.
                if ((activity.gcmPreferences!!.isFirstLaunch() || !activity.isTermsAccepted()) && activity.adCallbackFired) {
                    activity.binding?.letsStart?.visibility = View.VISIBLE
                    try {
                        // Cancels the pending banner timer; a failure is only printed.
                        activity.bannerHandler?.removeCallbacks(activity.bannerTimeRunnable)
                    } catch (e: Exception) {
                        println("exception splash 1 " + e)
                    }
                }
                if (!activity.gcmPreferences!!.isFirstLaunch() && activity.adCallbackFired) {
                    activity.openDashboard()
                    try {
                        // Cancels the pending timeout once the dashboard opens; a failure is only
                        // printed.
                        activity.handler?.removeCallbacks(activity.timeoutRunnable)
                    } catch (e: Exception) {
                        println("exception splash 1 \$e" + e)
                    }
                }
                Unit
            }
        }
    }
}
