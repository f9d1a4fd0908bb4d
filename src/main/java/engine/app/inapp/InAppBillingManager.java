/*
 * Checks and reports Google Play purchases for the app. startConnection stores the product type
 * and ids, builds a BillingClient wired to purchasesUpdatedListener, and, once setup returns OK,
 * queries product details through a SkuDetailsListener. Purchases the store then delivers go
 * through handlePurchases. It keeps each purchased item whose RSA signature verifies against
 * Slave.BILLING_PUBLIC_KEY, requests acknowledgement where needed, hands the kept list to
 * billingListener and closes the client. billingClient is shared state, so startConnection must
 * run before handlePurchases, which dereferences it.
 */
package engine.app.inapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import app.callbacks.CallbackTask;
import engine.app.listener.InAppBillingListener;
import engine.app.server.v2.Slave;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingManager {

    /**
     * Replaced on each startConnection call; the setup callback copies it only when setup
     * finishes, so edits made to the passed list before then still reach the query.
     */
    public List<String> productIds = new ArrayList<>();
    public String skuType = "";

    /**
     * Null until startConnection builds it; each call to startConnection replaces it with a new
     * client.
     */
    public BillingClient billingClient;
    public final Context context;
    public final InAppBillingListener billingListener;

    public InAppBillingManager(Context context, InAppBillingListener listener) {
        this.context = context;
        this.billingListener = listener;
    }

    /**
     * The billing result is not checked, so every update goes straight to handlePurchases. The
     * lambda reads billingClient only when the store calls it, by which time startConnection has
     * set it.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        Log.d("InAppBillingManager", "purchasesUpdatedListener:  "+purchases);
        handlePurchases(purchases);
    };

    public final void handlePurchases(List<Purchase> purchases) {
        ArrayList<Purchase> purchaseslist = new ArrayList<>();
        for (Purchase purchase : purchases) {
            Log.d("InAppBillingManager", "handlePurchases: item "+purchase);
            // json falls back to an empty object on unparsable text, so a missing or unreadable
            // state defaults to 1.
            int purchaseState = json(purchase).optInt("purchaseState", 1);
            // Only a raw state of 4 maps to 2 (pending). For example, a raw 0, a raw 1 or the
            // default 1 all map to 1, so those are treated as purchased.
            purchaseState = purchaseState != 4 ? 1 : 2;

        // 1 means purchased, 2 means pending
        if (purchaseState == 1) {
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                String base64PublicKey = Slave.BILLING_PUBLIC_KEY;
                boolean validPurchase = false;
                // verify the purchase data against its signature with the app's public key
                verify:
                {
                    // Verification needs all three strings; if any is null or empty, validPurchase
                    // stays false.
                    if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
                        PublicKey publicKey;
                        try {
                            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
                            // The key must be a Base64 X.509-encoded RSA key. A malformed key
                            // throws IllegalArgumentException out of handlePurchases instead of
                            // only marking this purchase invalid.
                            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                        } catch (NoSuchAlgorithmException e) {
                            throw new RuntimeException(e);
                        } catch (InvalidKeySpecException e) {
                            Log.e("IABUtil/Security", "Invalid key specification.");
                            throw new IllegalArgumentException(e);
                        }
                        byte[] signatureBytes;
                        try {
                            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            Log.e("IABUtil/Security", "Base64 decoding failed.");
                            // Leaves the labeled block with validPurchase still false.
                            break verify;
                        }
                        try {
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(publicKey);
                            // The signature covers the exact original JSON text, so it is checked
                            // against getOriginalJson and not a re-serialized JSONObject.
                            verifier.update(originalJson.getBytes());
                            if (!verifier.verify(signatureBytes)) {
                                Log.e("IABUtil/Security", "Signature verification failed.");
                            } else {
                                validPurchase = true;
                            }
                        } catch (NoSuchAlgorithmException e) {
                            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
                        } catch (InvalidKeyException e) {
                            Log.e("IABUtil/Security", "Invalid key specification.");
                        } catch (SignatureException e) {
                            Log.e("IABUtil/Security", "Signature exception.");
                        }
                    } else {
                        Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
                    }
                }
                if (!validPurchase) {
                    Log.d("InAppBillingManager", "handlePurchases: invalid purchase ");
                    return;
                }
                // A missing "acknowledged" field defaults to true, so acknowledgement is requested
                // only when the JSON explicitly holds false.
                if (!json(purchase).optBoolean("acknowledged", true)) {
                    // The token is read from "token", falling back to "purchaseToken".
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(json(purchase).optString("token", json(purchase).optString("purchaseToken")))
                                    .build();
                    // The call is asynchronous, and the purchase is added to purchaseslist right
                    // after without waiting for its result.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new CallbackTask(purchaseslist,purchase));
                }
                Log.d("InAppBillingManager", "handlePurchases: save here to pref ");
                purchaseslist.add(purchase);
            }
        }

        // The listener receives only verified purchased items, and pending ones (state 2) never
        // reach it. Because the client is closed right after, a later query needs startConnection
        // again.
        billingListener.onPurchasesReceived(purchaseslist);
        billingClient.endConnection();
    }

    /**
     * hasLifetime is not read here; it is only passed on to SkuDetailsListener.
     */
    public void startConnection(String skuType, List<String> productIds, boolean hasLifetime) {
        //  Set the new values for skuType and productIds
        this.skuType = skuType;
        this.productIds = productIds;

        //  Build a new billingClient with the updated values
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        //  Connect using the updated billingClient
        billingClient.startConnection(new InAppBillingManager$1(this) {
            // Any response code other than 0 ends setup with no query and no report to
            // billingListener.
            @Override
            public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
                // 0 means OK
                if (billingResult.getResponseCode() == 0) {
                    //  fetch Play Store products
                    List<String> skuList = new ArrayList<>(productIds);

                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                            .setSkusList(new ArrayList<>(skuList)) //  to fetch product for INAPP add skuType=INAPP and skuLIst = product id.
                            .setType(skuType) // to fetch plans for subscription add skuType=SUBS and skuLIst = plan id.
                            .build();
                    // Inside this anonymous class, this is the connection listener instance, not
                    // the InAppBillingManager.
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsListener(this, hasLifetime));
                }
            }

            // A disconnect is ignored and no reconnect is attempted.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** The purchase's own JSON, as the store sent it. */
    static JSONObject json(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            // An empty object makes every opt lookup return its default, for example purchaseState
            // 1 and acknowledged true.
            return new JSONObject();
        }
    }
}
