package engine.app.listener;

/**
* Banner Ads Listener
*/
public interface OnBannerAdsIdLoaded {
    /**
     * Signals whether a banner ad id became available or failed to load.
     */
    void onBannerIdLoaded();

    void onBannerIdFailed();
}
