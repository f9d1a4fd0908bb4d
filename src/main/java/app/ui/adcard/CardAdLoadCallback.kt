/*
 * Passes each loaded AdResultSet into its CardAdView and routes ad events to CardAdView.a with
 * that view.
 */
package app.ui.adcard

import app.ads.AdListener2
import com.calldorado.ad.AdResultSet
import com.calldorado.ad.F1g
import com.calldorado.ui.aftercall.ad_card.CardAdView

class CardAdLoadCallback(val cardAdView: CardAdView, position: Int) : F1g.hSr, AdListener2 {

    override fun hSr(adResultSet: AdResultSet?) {
        cardAdView.setAd(adResultSet)
    }

    override fun onAdEvent() {
        CardAdView.a(cardAdView)
    }
}
