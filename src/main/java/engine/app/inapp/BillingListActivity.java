/*
 * Shows a fixed plan list in a RecyclerView and hands a tapped paid plan to InAppBillingManager,
 * which reports back through the InAppBillingListener callbacks. A purchase result gathers the
 * product ids of all purchases, sets the matching static purchase flags in Slave, redraws the list
 * and opens BillingDetailActivity with the ids. The free plan needs no billing call and ends the
 * screen with RESULT_OK.
 */
package engine.app.inapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.pnd.adshandler.R;
import engine.app.adapter.BillingListAdapter;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.InAppBillingListener;
import engine.app.listener.RecyclerViewClickListener;
import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The remove-ads plans. Tapping a paid plan starts its purchase flow; the "free" plan closes the
 * screen with RESULT_OK. Only purchases whose signature verified reach onPurchasesReceived.
 */
public class BillingListActivity extends AppCompatActivity implements RecyclerViewClickListener, InAppBillingListener {
    public static final String TAG = "BillingListActivity";

    public GCMPreferences preferences;
    public InAppBillingManager billingManager;
    public ArrayList<Billing> billingList;
    public BillingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_list_activity);
        preferences = new GCMPreferences(this);
        // The activity is both the context and the listener the manager gets, so purchase results
        // come back to onPurchasesReceived.
        billingManager = new InAppBillingManager(this, this);
        // The same list backs the adapter and onItemClick, so a position from the adapter indexes
        // it directly.
        billingList = plans();
        RecyclerView recyclerView = findViewById(R.id.rv_billing);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillingListAdapter(this, billingList, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    /** The app's plans: free with ads, the lifetime product and the subscriptions. */
    static ArrayList<Billing> plans() {
        ArrayList<Billing> list = new ArrayList<>();
        // Arguments are product id, price, title, subtitle and billing type; the product id is
        // what onItemClick and setPurchased compare.
        list.add(new Billing("free", "Free", "Free", "With ads", "free"));
        list.add(new Billing("pro", "Lifetime", "Pro", "Remove ads forever", "pro"));
        list.add(new Billing("monthly", "Monthly", "Monthly", "No ads for a month", "subs"));
        list.add(new Billing("yearly", "Yearly", "Yearly", "No ads for a year", "subs"));
        return list;
    }

    /** Sets the purchase flag of each verified product. */
    static void setPurchased(List<String> products) {
        // Ids not in the switch, such as "free", are ignored. Flags are only set to true here,
        // never cleared, so a repeated id is harmless.
        for (String product : products) {
            switch (product) {
                case "pro": Slave.a = true; break;
                case "weekly": Slave.b = true; break;
                case "monthly": Slave.c = true; break;
                case "quarterly": Slave.d = true; break;
                case "halfYear": Slave.e = true; break;
                case "yearly": Slave.f = true; break;
                default: break;
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Billing billing = billingList.get(position);
        Log.d(TAG, "onItemClick: " + billing.c);
        if ("free".equals(billing.c)) {
            // The launch that opened the plans (the splash) goes on
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Only billing type "pro" (any case) is a one-time INAPP product; "subs" and any other
        // type are queried as a subscription. For example, the yearly plan goes as SUBS with the
        // list ["yearly"].
        String skuType = "pro".equalsIgnoreCase(billing.billingType) ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS;
        billingManager.startConnection(skuType, Collections.singletonList(billing.c), false);
    }

    @Override
    public void onItemSelected(View v, String id) {
    }

    @Override
    public void onProductsLoaded(List<String> list) {
        Log.d(TAG, "onProductsLoaded: nothing owned of " + list);
    }

    @Override
    public void onPurchasesReceived(ArrayList<Purchase> arrayList) {
        // An empty list changes no flag and opens no screen.
        if (arrayList.isEmpty()) {
            return;
        }
        ArrayList<String> products = new ArrayList<>();
        for (Purchase purchase : arrayList) {
            // One purchase may hold several products, so all are gathered; two purchases of pro
            // and yearly give [pro, yearly].
            products.addAll(purchase.getProducts());
        }
        setPurchased(products);
        // Rebinds every row after the flags change.
        adapter.notifyDataSetChanged();
        // Started for a result under BillingDetailActivity's REQUEST_CODE, so its reply can be
        // told apart from other requests.
        startActivityForResult(new Intent(this, BillingDetailActivity.class)
                .putStringArrayListExtra(BillingDetailActivity.EXTRA_PRODUCTS, products), BillingDetailActivity.REQUEST_CODE);
    }
}
