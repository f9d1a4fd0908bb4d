package engine.app.listener;

/**
 * Called once a full-screen ad is closed, or at once when none is shown.
 */
public interface AppFullAdsCloseListner {
    void onFullAdsClosed();
}
