/*
 * Loads an interstitial for one zone by trying the zone's ad profiles in list order until one
 * succeeds, then keeps that ad for showing. loadInterstitial starts at the current index, and
 * loadAdProfile skips invalid or fill-blocked profiles, creates an ad through AdLoaderFactory and
 * starts it. The ad's callback either marks success or calls tryNextProfile, which advances the
 * shared index and, past the end of the list, marks loading finished and reports onLoadFailed to
 * the listeners and the targeting. showInterstitial and destroyAd act on whichever ad was created
 * last.
 */
package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResult;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

/**
 * Loads interstitials one ad profile after another from the zone's list and shows the loaded one.
 */
public class InterstitialLoader {
    /**
     * Receives onLoaded and onLoadFailed; may be null.
     */
    private InterstitialEventListener listener = null;
    /**
     * Notified alongside listener when present; its onLoaded also receives the ad.
     */
    private FinishListener finishListener = null;
    /**
     * Stays null when the app has no ad settings, no zone list or no entry for this zone, and then
     * loadInterstitial only logs.
     */
    private AdProfileList profileList;
    private Context context;
    private CalldoradoApplication app;
    /**
     * Position of the profile being tried; loadInterstitial does not reset it, so after a success
     * it still points at the profile that loaded.
     */
    private int index = 0;
    private AdTargeting targeting;
    /**
     * True once the attempt ends, by success or after every profile failed, so on its own it does
     * not mean an ad is available.
     */
    private boolean finishedLoading = false;
    /**
     * Set on success, which tells the two kinds of ending apart.
     */
    private boolean hasResult = false;
    /**
     * The ad created for the profile at index, replaced on each attempt.
     */
    private InterstitialAd currentAd;
    private final String zone;
    private final static String TAG = "Ptp";

    /**
     * Creates a new InterstitialLoader with an InterstitialEventListener.
     *
     * @param context Context to load the interstitial from
     * @param zone    Targeting zone whose ad profiles are loaded
     * @param listener    Interface that receives the loading events
     */
    public InterstitialLoader(Context context, String zone, InterstitialEventListener listener) {
        this.context = context;
        this.zone = zone;
        this.listener = listener;
        this.app = CalldoradoApplication.getInstance(context);

        // The targeting object is passed to "dfp" ads and is told when loading ends without an ad.
        this.targeting = app.getTargeting();

        // Each link of the chain is checked before use, so a missing zone leaves profileList null
        // instead of throwing.
        if (app.getAdSettings() != null && app.getAdSettings().getZoneList() != null && app.getAdSettings().getZoneList().getZone(zone) != null) {
            this.profileList = app.getAdSettings().getZoneList().getZone(zone).getAdProfiles();
        } else {
            Logger.error(TAG, "adProfileList is null");
        }
    }

    public String getZone() {
        return zone;
    }

    /**
     * Gets a loaded AD from this InterstitialLoader. If the interstitial hasn't been loaded, it
     * will return null.
     *
     * @return Loaded AD from this InterstitialLoader
     */
    public InterstitialAd getLoadedAd() {
        // Before the attempt ends this returns null; after it ends it returns the last created ad,
        // which after a total failure may be one that did not load, so check getHasResult.
        if (finishedLoading) {
            return currentAd;
        } else {
            Logger.warn(TAG, "Not done loading interstitial...");
            return null;
        }
    }

    /**
     * Try to load an Interstitial from the ad profile list.
     */
    public void loadInterstitial() {
        // Loading needs a non-empty list and ads enabled in the client config; otherwise a branch
        // below logs the reason and no listener is called.
        if (profileList != null && !profileList.isEmpty() && app.config.getClientConfig().isAdsEnabled()) {
            Logger.debug(TAG, "loading, adProfileList size = " + profileList.size());

            loadAdProfile();
        } else {
            if (profileList == null) {
                Logger.error(TAG, "adProfileList is null");
            } else if (profileList.isEmpty()) {
                Logger.error(TAG, "adProfileList is empty");
            } else {
                Logger.warn(TAG, "Premium=" + app.config.getClientConfig().isAdsEnabled());
            }
        }
    }

    /**
     * Load a new adprofile from the adprofilelist
     */
    private void loadAdProfile() {
        // The index check keeps the read inside the list; reaching the end goes through
        // tryNextProfile, which reports the failure.
        if (profileList != null && !profileList.isEmpty() && index != profileList.size()) {
            final AdProfileModel currentProfile = profileList.get(index);
            // A profile whose ad unit is marked invalid is skipped unless it is a test ad.
            if (!currentProfile.adUnitValid && !currentProfile.isTestAd(context)) {
                Logger.error(TAG, "Adprofile is not valid. May be caused by the format " +
                        "of the AdUnit ID. Trying next in list");
                Logger.error(TAG, "" + currentProfile.toString());
                tryNextProfile();
            } else {
                // A profile with fillAllowed false gets its status marked and is skipped without
                // creating an ad.
                if (!currentProfile.fillAllowed) {
                    currentProfile.status = "FAILED=Forced nofill";
                    tryNextProfile();
                    return;
                }

                Logger.debug(TAG, "Adprofile is valid. Creating request");

                // The callback may fire later; it captures currentProfile, so the status lands on
                // the profile that made the request even after index moves on.
                currentAd = AdLoaderFactory.create(context, currentProfile, new AdLoadCallback() {
                    @Override
                    public void onSuccess(AdResult result) {
                        Logger.debug(TAG, "onSuccess loader");
                        currentProfile.status = "SUCCESS";
                        finishedLoading = true;
                        hasResult = true;

                        if (listener != null) {
                            listener.onLoaded();
                        }
                        if (finishListener != null) {
                            finishListener.onLoaded(currentAd);
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        // The next profile is started before the status is written, so the reason
                        // can be stored while another profile is already loading.
                        tryNextProfile();
                        currentProfile.status = "Failed=" + reason;
                    }
                });
                
                // A null from the factory is treated as a failed profile, and the next one is
                // tried at once.
                if (currentAd != null) {

                    // Only the "dfp" provider gets the targeting object.
                    if ("dfp".equals(currentProfile.provider)) {
                        currentAd.setTargeting(targeting);
                    }

                    Logger.debug(TAG, "Valid provider " + currentProfile.provider + ", requesting ad");
                    currentAd.load(context);

                } else {
                    Logger.debug(TAG, "mCurrentInterstitial == null, trying next");
                    tryNextProfile();
                }
            }
        } else {
            tryNextProfile();
            Logger.warn(TAG, "Trying next because list is null, empty or reached the end");
        }
    }

    /**
     * Tries the next profile in a list
     */
    public void tryNextProfile() {
        IntLog.log(new StringBuilder().append("Trying next adprofile model on index${} "), index, TAG);
        // The pre-increment moves past the current profile before comparing: with 2 profiles, a
        // failure at index 0 loads index 1, and a failure there makes index 2, which is not below
        // 2, so loading ends as failed. A null list counts as size 0 and ends at once.
        if (++index < (profileList != null ? profileList.size() : 0)) {
            loadAdProfile();
        } else {
            // Set on failure as well, so getLoadedAd stops warning about unfinished loading.
            finishedLoading = true;

            if (listener != null) {
                listener.onLoadFailed();
            }
            if (finishListener != null) {
                finishListener.onLoadFailed();
            }
            if (targeting != null) {
                targeting.onLoadingFinished();
            }

        }
    }
	    
	 public void setStatusListener(InterstitialStatusListener statusListener) {
        if (currentAd != null) {
            Logger.debug(TAG, "Setting interface on interstitial ");
            currentAd.setStatusListener(statusListener);
        } else {
            Logger.warn(TAG, "Cannot set interface on current interstitial because it is null");
        }
    }


    /**
     * Shows the AD
     *
     * @return true if the AD is shown
     */
    public boolean showInterstitial() {
        if (currentAd != null) {
            // Each ad is shown at most once from here; shown is set after the attempt even when
            // show returns false.
            if (currentAd.shown) {
                Logger.warn(TAG, "Not showing interstitial, already shown!");
            } else if (!currentAd.isExpired()) {
                boolean success = currentAd.show();
                currentAd.shown = true;
                LogHelper.log("Showing interstitial ", success, TAG);
                return success;
            } else {
                Logger.warn(TAG, "The interstitial has expired! " +
                        "Requesting new.");
                // An expired ad is not shown: loading restarts from the current index, which after
                // a success is that same profile, and this call returns false.
                finishedLoading = false;
                loadInterstitial();
            }
        } else {
            Logger.warn(TAG, "Cannot show current interstitial " +
                    "because it is null");
        }
        return false;
    }

    /**
     * Destroys the current interstitial
     */
    public void destroyAd() {
        if (currentAd != null) {
            currentAd.destroy();
        } else {
            Logger.warn(TAG, "Cannot destroy current interstitial because it is null");
        }
    }


    /**
     * Static accessors give outside code access to private state; setHasResult and
     * setFinishedLoading return the value they stored.
     */
    public static InterstitialEventListener getListener(InterstitialLoader loader) {
        return loader.listener;
    }

    public boolean getHasResult() {
        return hasResult;
    }

    @Override
    public String toString() {
        return "InterstitialSerialLoader{" +
                "zone='" + zone + '\'' +
                ", interstitialStatusListener=" + listener +
                ", context=" + context +
                ", targeting=" + targeting +
                ", adProfileList=" + profileList +
                ", capp=" + app +
                ", index=" + index +
                ", finishedLoading=" + finishedLoading +
                ", hasInterstitialResult=" + hasResult +
                ", mCurrentInterstitial=" + currentAd +
                '}';
    }

    public static boolean setHasResult(InterstitialLoader loader, boolean hasResult) {
        loader.hasResult = hasResult;
        return hasResult;
    }

    public static InterstitialAd getCurrentAd(InterstitialLoader loader) {
        return loader.currentAd;
    }

    public static String getTag() {
        return TAG;
    }

    public static boolean setFinishedLoading(InterstitialLoader loader, boolean finishedLoading) {
        loader.finishedLoading = finishedLoading;
        return finishedLoading;
    }

    public static FinishListener getFinishListener(InterstitialLoader loader) {
        return loader.finishListener;
    }
}
