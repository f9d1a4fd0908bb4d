package engine.app.inapp;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing manager's connection listener; once connected it asks for the details of the
 * manager's products, which SkuDetailsListener receives.
 */
public class InAppBillingManager$1 implements BillingClientStateListener {
    public final InAppBillingManager billingManager;
    public final boolean hasLifetime;

    public InAppBillingManager$1(InAppBillingManager billingManager, boolean hasLifetime) {
        this.billingManager = billingManager;
        this.hasLifetime = hasLifetime;
    }

    @Override
    public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
        // 0 means OK
        if (billingResult.getResponseCode() == 0) {
            //  fetch Play Store products
            List<String> skuList = new ArrayList<>(billingManager.productIds);

            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(new ArrayList<>(skuList)) //  to fetch product for INAPP add skuType=INAPP and skuLIst = product id.
                    .setType(billingManager.skuType) // to fetch plans for subscription add skuType=SUBS and skuLIst = plan id.
                    .build();
            // Here this is the state listener, not the manager.
            billingManager.billingClient.querySkuDetailsAsync(params, new SkuDetailsListener(this, hasLifetime));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
