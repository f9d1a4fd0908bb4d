package engine.app.inapp;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * Base of the billing manager's connection listener (written in startConnection); SkuDetailsListener
 * reads the manager from it.
 */
public abstract class InAppBillingManager$1 implements BillingClientStateListener {
    public final InAppBillingManager billingManager;

    public InAppBillingManager$1(InAppBillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
