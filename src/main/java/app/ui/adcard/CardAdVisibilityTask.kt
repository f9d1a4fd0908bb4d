/*
 * Runnable that shows or hides a CardAdView and reports the change, with the view's adapter
 * position, to its listener.
 */
package app.ui.adcard

import android.view.View
import com.calldorado.ui.aftercall.ad_card.CardAdView

class CardAdVisibilityTask(val cardAdView: CardAdView, val mode: Int) : Runnable {

    override fun run() {
        // Only mode 0 shows the card and calls hSr; every other value hides it with GONE and calls
        // DAG.
        when (mode) {
            0 -> {
                cardAdView.visibility = View.VISIBLE
                cardAdView.mListener.hSr(cardAdView.positionInAdapter)
            }
            else -> {
                cardAdView.visibility = View.GONE
                cardAdView.mListener.DAG(cardAdView.positionInAdapter)
            }
        }
    }
}
