/*
 * Loads an AdMob native ad for a caller-supplied unit id and gives the caller a view built
 * entirely in code. The medium and large entry points differ only in layout direction and share
 * one private loader. The loader reports through the AppAdsListener either a bound NativeAdView or
 * an ADS_ADMOB failure with a message. One lazily created instance is shared, and creating it
 * calls AdMobMediation.getInstance with the first caller's activity.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * AdMob native ads, shown in a plain native ad view (icon, headline, body, button).
 */
public class AdmobNativeAdvanced {
    private static AdmobNativeAdvanced instance;

    private AdmobNativeAdvanced(Activity activity) {
        // Only the activity passed when the instance is first created reaches AdMobMediation.
        // Later getInstance calls ignore their activity argument.
        AdMobMediation.getInstance(activity);
    }

    /**
     * Synchronized, so two threads cannot both see null and build two instances.
     */
    public static synchronized AdmobNativeAdvanced getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdmobNativeAdvanced(activity);
        }
        return instance;
    }

    public void loadNativeMedium(Activity activity, String adId, AppAdsListener listener) {
        loadNative(activity, adId, listener, false);
    }

    public void loadNativeLarge(Activity activity, String adId, AppAdsListener listener) {
        loadNative(activity, adId, listener, true);
    }

    private void loadNative(Activity activity, String adId, AppAdsListener listener, boolean large) {
        // A null or empty id is reported at once, before this method returns, and no request is
        // made. Load errors, by contrast, arrive later from the SDK.
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "Native Id null");
            return;
        }
        try {
            // On success the SDK calls forNativeAd with the loaded ad, bind turns it into a view,
            // and the listener receives that view. Load errors go to onAdFailedToLoad instead.
            AdLoader loader = new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> listener.onAdLoaded(bind(activity, nativeAd, large)))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            listener.onAdFailed(AdsEnum.ADS_ADMOB, error.getMessage());
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            loader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // This catches only errors thrown while building or starting the request. Anything
            // after loadAd returns is reported through the callbacks above.
            listener.onAdFailed(AdsEnum.ADS_ADMOB, e.getMessage());
        }
    }

    private View bind(Activity activity, NativeAd nativeAd, boolean large) {
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout content = new LinearLayout(activity);
        // Large stacks icon, headline, body and button top to bottom. Medium puts them side by
        // side in one row, in that order.
        content.setOrientation(large ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(activity);
        // The icon asset can be missing. The ImageView is then left empty but is still added and
        // registered as the icon view.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getBody());
        Button action = new Button(activity);
        action.setText(nativeAd.getCallToAction());
        content.addView(icon);
        content.addView(headline);
        content.addView(body);
        content.addView(action);
        adView.addView(content);
        // Registering each child tells the NativeAdView which asset it shows. setNativeAd comes
        // only after all of them are registered.
        adView.setIconView(icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
