/*
 * A lazily created singleton. It caches at most one interstitial in cachedFullAd: loadFullAd fills
 * it, showCachedFullAd empties it before showing, and a dismissal loads the next one, so each
 * loaded ad is shown once. Banner, native grid, rectangle and rewarded loads start at provider
 * position 0 through AdsHelper, with a LoadAdData handed to the callback class. Ad-free users or
 * disabled ads get hidden containers. The prompt methods either open screens or route notification
 * actions.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.pnd.adshandler.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennolix.vault.engine.AppMapperConstant;

import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.AdMobAdaptive;
import engine.app.serviceprovider.AdMobMediation;
import engine.app.serviceprovider.AdmobNativeAdvanced;
import engine.app.serviceprovider.Utils;

/**
 * The engine's ad entry point: banner, native, rectangle, full-screen and rewarded ads, each over
 * its remote provider list (the waterfall classes AHandler$8, $15, $22, $23, $26), plus the
 * remove-ads, update-failed and exit prompts. This class holds no anonymous classes: their
 * compiled names would clash with the waterfall classes.
 */
public class AHandler {
    /**
     * Created on first use. getInstance is synchronized, so two threads calling it for the first
     * time still share one object.
     */
    private static AHandler instance;

    /**
     * Cleared only by destroyAds in this class.
     */
    public BannerRactangleCaching bannerRectangleCaching;
    /**
     * Null means no full ad is ready. FullAdLoad.onAdLoaded sets it, and showCachedFullAd clears
     * it before showing.
     */
    private InterstitialAd cachedFullAd;
    /**
     * Bound to the main looper, so a posted check runs on the main thread on a later turn, even
     * when cacheFullAd is called elsewhere.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    public static AHandler i() {
        return getInstance();
    }

    public int getDimenSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Returns the same value as getDimenSize.
     */
    public int getDimenPixels(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Measured in dp, not pixels; it becomes the header banner's width.
     */
    private static int screenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    // ---- start-up -------------------------------------------------------------------------

    /** Starts the ad SDKs; with preload, caches a full ad and a rewarded video ahead of use. */
    public void initAds(Activity activity, boolean preload) {
        AdMobMediation.getInstance(activity);
        // AdMobMediation is set up even for ad-free users; only the preloading is skipped for
        // them.
        if (preload && !Slave.isAdFree(activity)) {
            loadFullAd(activity, null);
            loadNavigationCacheRewardedAds(activity);
        }
    }

    // ---- launch full ad --------------------------------------------------------------------

    /**
     * Called once per launch from the splash: counts the launch, then runs the launch-count rule
     * (AHandler$1$1), which caches the launch full ad on the launches it names. Ad-free users and
     * offline devices get onFullAdFailed at once.
     */
    public void cacheFullAd(Activity activity, OnCacheFullAdLoaded loaded) {
        // The launch is counted before the ad-free and network checks, so launches that get no ad
        // still add to the count.
        DataHubConstant.countLaunch(activity);
        if (Slave.isAdFree(activity) || !Utils.isNetworkConnected(activity)) {
            loaded.onFullAdFailed();
            return;
        }
        // The launch-count check runs after this method returns, not inline.
        mainHandler.post(new AHandler$1(this, activity, loaded));
    }

    public void loadLaunchCacheFullAds(Activity activity, OnCacheFullAdLoaded loaded) {
        Log.d("AHandler", "NewEngine loadLaunchCacheFullAds launch " + DataHubConstant.launchCount);
        loadFullAd(activity, loaded);
    }

    private void loadFullAd(Context context, OnCacheFullAdLoaded loaded) {
        // If an ad is already cached, the listener hears success at once and no second request is
        // made, so repeated calls never stack loads.
        if (cachedFullAd != null) {
            if (loaded != null) {
                loaded.onFullAdLoaded();
            }
            return;
        }
        String adId = Slave.admobFullAdId;
        // A missing or empty id ends in failure without any network request.
        if (adId == null || adId.isEmpty()) {
            if (loaded != null) {
                loaded.onFullAdFailed();
            }
            return;
        }
        // showOn is null here, so a successful load only fills the cache.
        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new FullAdLoad(this, loaded, null));
    }

    /** Shows the cached full ad; the listener hears when it closes, or at once when none is shown. */
    public void showFullAds(Activity activity, AppFullAdsCloseListner listener) {
        // Ad-free users and an empty cache both lead straight to the close callback, so the caller
        // always continues.
        if (!Slave.isAdFree(activity) && cachedFullAd != null) {
            showCachedFullAd(activity, listener);
        } else if (listener != null) {
            listener.onFullAdsClosed();
        }
    }

    /**
     * Shows the cached full ad. Forced, a missing ad is loaded and shown when it arrives;
     * otherwise one is only cached for the next call.
     */
    public void showFullAds(Activity activity, boolean forced) {
        // Unlike the listener form, this returns silently and there is no callback to wait for.
        if (activity == null || Slave.isAdFree(activity)) {
            return;
        }
        if (cachedFullAd != null) {
            showCachedFullAd(activity, null);
        } else if (forced) {
            String adId = Slave.admobFullAdId;
            if (adId != null && !adId.isEmpty()) {
                InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new FullAdLoad(this, null, activity));
            }
        } else {
            // Not forced: only a cache fill for a later call.
            loadFullAd(activity, null);
        }
    }

    public void showFullAd(Activity activity, boolean forced) {
        showFullAds(activity, forced);
    }

    private void showCachedFullAd(Activity activity, AppFullAdsCloseListner listener) {
        InterstitialAd ad = cachedFullAd;
        // The field is cleared before show, so a second call during the display cannot reuse this
        // ad, and the reload after dismissal finds the cache empty.
        cachedFullAd = null;
        // Stays TRUE until FullAdShown resets it on dismissal or on a failed show.
        AppMapperConstant.getInstance().isAdShown = Boolean.TRUE;
        ad.setFullScreenContentCallback(new FullAdShown(activity, listener));
        ad.show(activity);
    }

    /** Load result of a full ad: cached, or shown at once when a showing activity is given. */
    private static final class FullAdLoad extends InterstitialAdLoadCallback {
        private final AHandler handler;
        private final OnCacheFullAdLoaded loaded;
        private final Activity showOn;

        FullAdLoad(AHandler handler, OnCacheFullAdLoaded loaded, Activity showOn) {
            this.handler = handler;
            this.loaded = loaded;
            this.showOn = showOn;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // A new load replaces whatever the field held.
            handler.cachedFullAd = ad;
            if (loaded != null) {
                loaded.onFullAdLoaded();
            }
            // If the activity is finishing, the ad just stays cached for the next show call.
            if (showOn != null && !showOn.isFinishing()) {
                handler.showCachedFullAd(showOn, null);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // On failure only the listener hears about it; the cache is left as it was.
            if (loaded != null) {
                loaded.onFullAdFailed();
            }
        }
    }

    private static final class FullAdShown extends FullScreenContentCallback {
        private final Context context;
        private final AppFullAdsCloseListner listener;

        FullAdShown(Context context, AppFullAdsCloseListner listener) {
            // It keeps the application context, not the activity, for the reload that follows
            // dismissal.
            this.context = context.getApplicationContext();
            this.listener = listener;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Resetting the flag first means the listener already sees no ad on screen.
            AppMapperConstant.getInstance().isAdShown = Boolean.FALSE;
            if (listener != null) {
                listener.onFullAdsClosed();
            }
            // Cache the next one.
            getInstance().loadFullAd(context, null);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
            // A failed show goes through the same steps as a close: the flag resets, the listener
            // is told, and the next ad loads, so a waiting caller still continues.
            onAdDismissedFullScreenContent();
        }
    }

    // ---- banners and native ads ------------------------------------------------------------

    public View getBannerView(Activity activity) {
        return getBannerView(activity, null);
    }

    /** A header banner container; the listener hears whether a banner filled it. */
    public View getBannerView(Activity activity, OnBannerAdsIdLoaded listener) {
        BannerHolder container = new BannerHolder(activity, listener);
        // Setting GONE on a BannerHolder reports onBannerIdFailed to the listener right away.
        if (Slave.isAdFree(activity) || !Utils.isAdsEnabled(activity)) {
            container.setVisibility(View.GONE);
            return container;
        }
        getNewBannerHeader(activity, container, screenWidthDp(activity));
        return container;
    }

    public View g(Activity activity) {
        return getBannerView(activity);
    }

    /** Header banner waterfall over Slave.bannerHeaderProviders, from the first provider. */
    public void getNewBannerHeader(Context context, ViewGroup container, int width) {
        // If there is no header provider, the container is hidden. For a BannerHolder that also
        // reports the failure.
        if (Slave.bannerHeaderProviders.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        LoadAdData loadData = new LoadAdData();
        // Position 0 is the first provider in the list. The callback class gets this LoadAdData,
        // and the other waterfalls start the same way.
        loadData.position = 0;
        AdsHelper.getInstance().loadBannerHeader(context, 0, width,
                new AHandler$8(this, container, loadData, context, width));
    }

    public View getNativeMedium(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        if (Slave.isAdFree(activity) || !Utils.isAdsEnabled(activity)) {
            container.setVisibility(View.GONE);
            return container;
        }
        getNewNativeGrid(activity, container);
        return container;
    }

    public View m(Activity activity) {
        return getNativeMedium(activity);
    }

    /** Native grid waterfall over Slave.nativeGridProviders, from the first provider. */
    public void getNewNativeGrid(Activity activity, ViewGroup container) {
        if (Slave.nativeGridProviders.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        LoadAdData loadData = new LoadAdData();
        loadData.position = 0;
        AdsHelper.getInstance().loadNativeGrid(activity, 0, new AHandler$15(this, container, activity, loadData));
    }

    public View getNativeLarge(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        if (Slave.isAdFree(activity) || !Utils.isAdsEnabled(activity)) {
            container.setVisibility(View.GONE);
            return container;
        }
        // This is a single load with no provider list, and FillOrHide decides whether the
        // container is filled or hidden.
        AdmobNativeAdvanced.getInstance(activity).loadNativeLarge(activity, Slave.admobNativeLargeId,
                new FillOrHide(container));
        return container;
    }

    /** Rectangle banner waterfall over Slave.bannerRectangleProviders, from the first provider. */
    public void getNewBannerRectangle(Activity activity, ViewGroup container) {
        if (Slave.bannerRectangleProviders.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        LoadAdData loadData = new LoadAdData();
        loadData.position = 0;
        AdsHelper.getInstance().loadBannerRectangle(activity, 0, new AHandler$26(this, activity, container, loadData));
    }

    /** Large banner (lock screen) into the given layout, which is hidden when none fills. */
    public void loadBannerLarge(Context context, LoadAdData loadData, ViewGroup layout) {
        AdMobAdaptive.getInstance(context).loadLargeBanner(context, Slave.admobBannerLargeId, new FillOrHide(layout));
    }

    public void destroyAds() {
        // Only the rectangle cache reference is dropped; a cached full ad survives.
        bannerRectangleCaching = null;
    }

    /** Places a loaded ad in the container, or hides the container when the load fails. */
    private static final class FillOrHide implements AppAdsListener {
        private final ViewGroup container;

        FillOrHide(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void onAdLoaded(View adView) {
            // Clearing first means a second successful load replaces the earlier ad instead of
            // adding a second one.
            container.removeAllViews();
            container.addView(adView);
        }

        @Override
        public void onAdFailed(AdsEnum adsEnum, String adstatus) {
            // The container stays in its parent but takes no space.
            container.setVisibility(View.GONE);
        }
    }

    /** Banner container that tells its listener once whether an ad filled it or it was hidden. */
    private static final class BannerHolder extends LinearLayout {
        private final OnBannerAdsIdLoaded listener;
        /**
         * Whichever comes first wins, a child added or GONE. For example, an ad added and the
         * container hidden later reports only onBannerIdLoaded.
         */
        private boolean reported;

        BannerHolder(Context context, OnBannerAdsIdLoaded listener) {
            super(context);
            this.listener = listener;
            setGravity(android.view.Gravity.CENTER);
        }

        @Override
        public void onViewAdded(View child) {
            super.onViewAdded(child);
            if (listener != null && !reported) {
                reported = true;
                listener.onBannerIdLoaded();
            }
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Only GONE counts as a failure; INVISIBLE or VISIBLE report nothing.
            if (visibility == View.GONE && listener != null && !reported) {
                reported = true;
                listener.onBannerIdFailed();
            }
        }
    }

    // ---- rewarded --------------------------------------------------------------------------

    public void loadNavigationCacheRewardedAds(Activity activity) {
        LoadAdData loadData = new LoadAdData();
        loadData.position = 0;
        // The preload and showRewardedAds differ only in their callback class, their reward
        // listener (null here) and the last flag.
        AdsHelper.getInstance().loadRewardedVideo(activity, 0, new AHandler$22(this, loadData, activity), null, false);
    }

    public void showRewardedAds(Activity activity, OnRewardedEarnedItem earnedItem) {
        LoadAdData loadData = new LoadAdData();
        loadData.position = 0;
        AdsHelper.getInstance().loadRewardedVideo(activity, 0,
                new AHandler$23(this, loadData, activity, earnedItem), earnedItem, true);
    }

    // ---- prompts ---------------------------------------------------------------------------

    /** Opens the plans (billing screen), unless a plan is already bought. */
    public void showRemoveAdsDialog(Activity activity) {
        // Premium users only get a toast; the plans screen is not opened.
        if (Slave.isPremium(activity)) {
            Toast.makeText(activity, R.string.engine_already_premium, Toast.LENGTH_SHORT).show();
            return;
        }
        // The target is named by a string and resolved at run time. startActivity throws
        // ActivityNotFoundException if no such activity is declared.
        activity.startActivity(new Intent().setClassName(activity, "engine.app.inapp.BillingListActivity"));
    }

    /** After a failed or cancelled in-app update: offers the store page. */
    public void handleUpdateFailure(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.engine_update_title)
                .setMessage(R.string.engine_update_message)
                .setPositiveButton(R.string.engine_update_button, (dialog, which) -> {
                    // The dialog closes before the store URL opens.
                    dialog.dismiss();
                    Utils.openUrl(activity, Slave.updateAppUrl);
                })
                .setNegativeButton(R.string.engine_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showExitPrompt(Activity activity, AppFullAdsCloseListner listener) {
        new PromptHander().showExitPrompt(activity, listener);
    }

    /** Actions named by a notification or deep link. */
    public void callingForMapper(Activity activity, String value) {
        // A Java switch on a String throws NullPointerException for a null value; values not
        // listed below do nothing.
        switch (value) {
            case "gcm_force_appUpdate":
                Utils.openUrl(activity, Slave.updateAppUrl);
                break;
            case "gcm_rateapp":
                new PromptHander().rateUs(true, activity);
                break;
            case "gcm_moreapp":
                new Utils().moreApps(activity);
                break;
            case "gcm_feedback":
                new Utils().sendFeedback(activity);
                break;
            case "gcm_shareapp":
                new Utils().shareApp(activity);
                break;
            case "gcm_removeads":
                showRemoveAdsDialog(activity);
                break;
            default:
                break;
        }
    }
}
