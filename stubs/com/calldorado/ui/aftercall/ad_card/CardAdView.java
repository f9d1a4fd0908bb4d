/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.aftercall.ad_card;

import android.content.Context;
import android.widget.FrameLayout;

import com.calldorado.ad.AdResultSet;

/** The after-call card holding an ad. */
public class CardAdView extends FrameLayout {
    public Listener mListener;
    public int positionInAdapter;

    public interface Listener {
        /** The card at position was shown. */
        void hSr(int position);
        /** The card at position was hidden. */
        void DAG(int position);
    }

    public CardAdView(Context context) {
        super(context);
    }

    public void setAd(AdResultSet set) {
        removeAllViews();
        if (set != null && set.adLoader != null && set.adLoader.getAdView() != null) {
            addView(set.adLoader.getAdView());
        }
    }

    /** An ad event of the card's ad. */
    public static void a(CardAdView view) { }
}
