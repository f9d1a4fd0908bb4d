/*
 * Builds the exit page from the ExitPageType extra. AHandler's large native ad is always added,
 * while the action list and the rate button are shown or hidden by an exact string match on that
 * type. An action tap goes through ExitActions.sendMapper, which broadcasts it and finishes the
 * page, and onDestroy asks AHandler to destroy its ads.
 */
package engine.app.exitapp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pnd.adshandler.R;
import engine.app.adshandler.AHandler;
import engine.app.adshandler.PromptHander;

/**
 * Exit page for exit_type_4/5/6: a native ad, Exit (closes the app) and Cancel (returns);
 * type 5 adds the action list, type 6 also the rate-us dialog.
 */
public class ExitAdsActivity extends AppCompatActivity implements ExitListAdapter.OnItemClickListener {
    public String exitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_ads_activity);
        // A missing extra leaves exitType null, which matches no type, so the page shows only the
        // ad and the Exit and Cancel buttons.
        exitType = getIntent().getStringExtra("ExitPageType");
        ((LinearLayout) findViewById(R.id.layout_exit_ads)).addView(AHandler.getInstance().getNativeLarge(this));
        RecyclerView list = findViewById(R.id.rv_exit_list);
        // Anything other than exit_type_5 or exit_type_6, including 4, hides the list and never
        // builds an adapter for it.
        if ("exit_type_5".equals(exitType) || "exit_type_6".equals(exitType)) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new ExitListAdapter(ExitActions.items(), this));
        } else {
            list.setVisibility(View.GONE);
        }
        View rateUs = findViewById(R.id.btn_exit_rate_us);
        if ("exit_type_6".equals(exitType)) {
            // forced is true, so this button opens the rating dialog even if it was shown before.
            rateUs.setOnClickListener(v -> new PromptHander().rateUs(true, this));
        } else {
            rateUs.setVisibility(View.GONE);
        }
        // Exit finishes this page and the activities below it that share its affinity, while
        // Cancel finishes only this page.
        findViewById(R.id.btn_exit).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_exit_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void onItemClick(View view, String clickData) {
        ExitActions.sendMapper(this, clickData);
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy, while the activity is still in its destroy
        // call.
        AHandler.getInstance().destroyAds();
        super.onDestroy();
    }
}
