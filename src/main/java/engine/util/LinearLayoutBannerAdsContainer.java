/*
 * A vertical, centred LinearLayout that observes its owner's lifecycle from construction on. When
 * the owner is destroyed, it stops observing and removes its children, and every AdMob AdView
 * removed from it is destroyed.
 */
package engine.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a banner for the lifetime of its screen: the banner views are removed when the screen is
 * destroyed.
 */
public class LinearLayoutBannerAdsContainer extends LinearLayout implements DefaultLifecycleObserver {

    public LinearLayoutBannerAdsContainer(Context context, LifecycleOwner owner) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Unregistering first means the owner's lifecycle no longer refers to this container.
        owner.getLifecycle().removeObserver(this);
        removeAllViews();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // onViewRemoved runs for each removed child, whether removed here or elsewhere. AdMob
        // AdViews are destroyed on any removal, and other views are only detached.
        if (child instanceof com.google.android.gms.ads.AdView) {
            ((com.google.android.gms.ads.AdView) child).destroy();
        }
    }
}
