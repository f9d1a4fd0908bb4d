/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Builds a plain native ad view: headline, body and call to action. */
public class NativeAdViewBuilder implements NativeAdBinder {
    private final Context context;
    private final String zone;
    private NativeAdView adView;
    private TextView headline, body;
    private Button callToAction;

    public NativeAdViewBuilder(Context context, String zone) {
        this.context = context;
        this.zone = zone;
    }

    @Override
    public void prepare() {
        adView = new NativeAdView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        layout.addView(headline);
        layout.addView(body);
        layout.addView(callToAction);
        adView.addView(layout);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
    }

    @Override
    public void bind(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    @Override
    public NativeAdView getAdView() { return adView; }
}
