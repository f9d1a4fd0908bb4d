/*
 * Handles the sku detail reply to a query made through the manager's setup listener, and reaches
 * the InAppBillingManager through that listener's billingManager field. With a non-empty list, a
 * retry instance starts a query of already-owned purchases, which BillingUpdateListener answers.
 * Any other instance launches one billing flow per returned sku. A null or empty list does nothing
 * at all: no log, no query and no closed connection.
 */
package engine.app.inapp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
* Receives sku details and either queries existing purchases or launches the billing flow
*/
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final InAppBillingManager$1 manager;

    public final boolean retry;

    public SkuDetailsListener(InAppBillingManager$1 inAppBillingManager$1, boolean z) {
        this.manager = inAppBillingManager$1;
        this.retry = z;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        InAppBillingManager$1 setupListener = manager;
        boolean retry = this.retry;
        if (list != null && list.size() > 0) {
            Log.d("InAppBillingManager",
                    android.support.v4.media.d_2.a("onSkuDetailsResponse: ").append(billingResult.getResponseCode())
                            .append(" ").append(list.size()).toString());
            // When retry is set, the returned details are used only for the log; existing
            // purchases of the manager's skuType are queried instead.
            if (retry) {
                InAppBillingManager billingManager = setupListener.billingManager;
                billingManager.billingClient.queryPurchasesAsync(billingManager.skuType,
                        new BillingUpdateListener(billingManager, 1));
            } else {
                // Each sku gets its own params and its own launchBillingFlow call, so three
                // returned skus lead to three flow launches in list order.
                for (SkuDetails details : (List<SkuDetails>) list) {
                    Log.d("InAppBillingManager", "onSkuDetailsResponse: " + details);
                    InAppBillingManager billingManager = setupListener.billingManager;
                    // Builds the billing flow params for a single sku
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(details);
                    builder.setSkuDetails(details);
                    if (skuDetailsList.isEmpty()) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (skuDetailsList.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // With several skus, each one must share the first one's type, but a
                    // play_pass_subs type on either side skips the check; for example subs with
                    // inapp throws, while play_pass_subs with inapp passes.
                    if (skuDetailsList.size() > 1) {
                        SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
                        String type = firstDetails.getType();
                        List typeCheckList = skuDetailsList;
                        int typeCount = typeCheckList.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = (SkuDetails) typeCheckList.get(i);
                            if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !type.equals(other.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        // Every sku must share the first sku's package name unless either one is
                        // play_pass_subs.
                        String packageName = packageName(firstDetails);
                        List packageCheckList = skuDetailsList;
                        int packageCount = packageCheckList.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = (SkuDetails) packageCheckList.get(i);
                            if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !packageName.equals(packageName(other))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    BillingFlowParams params = builder.build();
                    // The manager's context is cast to Activity, so it must be an Activity or this
                    // throws ClassCastException; only the launch's response code is kept.
                    androidx.exifinterface.media.a_2.a("launchBillingFlow: ",
                            billingManager.billingClient.launchBillingFlow((Activity) billingManager.context, params)
                                    .getResponseCode(),
                            "InAppBillingManager");
                }
            }
        }
    }

    /** The package name the store gave the sku. */
    static String packageName(SkuDetails details) {
        try {
            // optString gives an empty string when the key is absent, and bad JSON also returns an
            // empty string, so two skus that both lack a package name count as matching.
            return new JSONObject(details.getOriginalJson()).optString("packageName");
        } catch (JSONException e) {
            return "";
        }
    }
}
