package engine.app.listener;

/**
 * Result of caching a full-screen ad.
 */
public interface OnCacheFullAdLoaded {
    void onFullAdLoaded();

    void onFullAdFailed();
}
