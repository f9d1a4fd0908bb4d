/*
 * Lists the purchased product ids passed in EXTRA_PRODUCTS on one comma-joined line. It wires the
 * close, OK and restart buttons to one listener class, told apart by an integer.
 */
package engine.app.inapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.pnd.adshandler.R;

import java.util.ArrayList;

/**
 * Shown after a verified purchase: the plans bought. Close and OK return; "restart" restarts the
 * app so it comes back without ads.
 */
public class BillingDetailActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 7001;
    public static final String EXTRA_PRODUCTS = "purchased_products";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_detail_activity);
        ArrayList<String> products = getIntent().getStringArrayListExtra(EXTRA_PRODUCTS);
        TextView plans = findViewById(R.id.tv_purchased_plans);
        // A missing extra shows an empty line; the list ["pro", "yearly"] shows "pro, yearly".
        plans.setText(products != null ? TextUtils.join(", ", products) : "");
        // RESULT_OK is set up front, so the caller receives it however the screen is left, unless
        // a later setResult changes it.
        setResult(RESULT_OK);
        findViewById(R.id.iv_close).setOnClickListener(new BillingDetailClickListener(this, 0));
        findViewById(R.id.btn_billing_ok).setOnClickListener(new BillingDetailClickListener(this, 1));
        findViewById(R.id.btn_billing_restart).setOnClickListener(new BillingDetailClickListener(this, 2));
    }
}
