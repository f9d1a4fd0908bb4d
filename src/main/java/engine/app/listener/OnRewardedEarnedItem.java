package engine.app.listener;

/**
 * Called when the user has watched a rewarded video to its end.
 */
public interface OnRewardedEarnedItem {
    void onRewardedSuccess();
}
