/*
 * Receives loaded product ids, which BillingUpdateListener sends when a purchase query finds
 * nothing, and received purchases.
 */
package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public interface InAppBillingListener {
    void onProductsLoaded(List<String> list);

    void onPurchasesReceived(ArrayList<Purchase> arrayList);
}
