/*
 * Routes billing client callbacks into InAppBillingManager, using its billingClient, skuType,
 * productIds and billingListener. A purchase update with response 0 passes the purchases to
 * handlePurchases. Response 7 starts a purchase query whose reply comes back to this class, and a
 * cancel or any other error ends the connection. A query reply either hands the found purchases to
 * handlePurchases or reports the product ids.
 */
package engine.app.inapp;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
* Handles purchase updates and purchase query results for the billing manager
*/
public final class BillingUpdateListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final InAppBillingManager manager;

    public BillingUpdateListener(InAppBillingManager inAppBillingManager, int i) {
        this.manager = inAppBillingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        InAppBillingManager manager = this.manager;
        androidx.exifinterface.media.b_2.a(new StringBuilder().append("onPurchasesUpdated: ")
                .append(billingResult.getResponseCode()).append(" "), billingResult.getDebugMessage(), "InAppBillingManager");
        // A response of 0 with a null purchase list does not count as success; it falls through to
        // the final branch, which logs an error and ends the connection.
        int responseCode = billingResult.getResponseCode();
        // 0: ok, 7: item already owned, 1: user canceled
        if (responseCode == 0 && purchases != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok ");
            manager.handlePurchases(purchases);
        } else if (responseCode == 7) {
            // The reply to this re-query arrives in onQueryPurchasesResponse of the new listener,
            // which hands any owned purchases to handlePurchases.
            manager.billingClient.queryPurchasesAsync(manager.skuType, new BillingUpdateListener(manager, 1));
        } else if (responseCode == 1) {
            Log.d("InAppBillingManager",
                    android.support.v4.media.d_2.a("onPurchasesUpdated: user canceled ")
                            .append(billingResult.getResponseCode()).toString());
            manager.billingClient.endConnection();
        } else {
            Log.d("InAppBillingManager",
                    android.support.v4.media.d_2.a("onPurchasesUpdated: error ")
                            .append(billingResult.getResponseCode()).toString());
            manager.billingClient.endConnection();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        InAppBillingManager manager = this.manager;
        Log.d("InAppBillingManager",
                "queryAlreadyPurchasesResult: " + manager.skuType + "  " + manager.productIds + "  "
                        + billingResult.getResponseCode() + " " + list.size() + "  " + list);
        // A non-zero response, or a successful one with no purchases, reports every configured
        // product id to the billing listener and closes the connection.
        if (billingResult.getResponseCode() == 0 && list.size() > 0) {
            manager.handlePurchases(list);
        } else {
            manager.billingListener.onProductsLoaded(manager.productIds);
            manager.billingClient.endConnection();
        }
    }
}
