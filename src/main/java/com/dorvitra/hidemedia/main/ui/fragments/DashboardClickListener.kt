/*
 * Handles a tap on a dashboard entry, chosen by the action index given at construction. Indices 0
 * to 4 each open one media section in the hosting activity. Every other index either starts the
 * rate-us flow or shows the more-apps prompt, depending on whether a server-side flag equals "1".
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.view.View
import com.dorvitra.hidemedia.MediaHiderActivity
import engine.app.adshandler.PromptHander
import engine.app.analytics.logAnalyticsEvent
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

class DashboardClickListener(private val fragment: DashboardFragment,private val action:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            // The nullable cast lets a detached fragment, whose activity is null, skip the call; a
            // non-null host that is not MediaHiderActivity would throw.
            0 ->{
                (fragment.activity as MediaHiderActivity?)?.openPhotos()
            }
            1 -> {
                (fragment.activity as MediaHiderActivity?)?.openVideos()
            }
            2 -> {
                (fragment.activity as MediaHiderActivity?)?.openAudio()
            }
            3 -> {
                (fragment.activity as MediaHiderActivity?)?.openDocs()
            }
            4 -> {
                (fragment.activity as MediaHiderActivity?)?.openApks()
            }
            else -> {
                if (Slave.SHOW_RATE_APP == "1") {
                    fragment.context?.let {
                        it.logAnalyticsEvent("DASHBOARD_RATE_APP")
                    }
                    Utils().rateUs(fragment.activity)

                } else {
                    fragment.context?.let {
                        it.logAnalyticsEvent("DASHBOARD_MORE_APPS")
                    }
                    PromptHander().showMoreApps(true,fragment.activity)
                }
            }
        }
    }

}
