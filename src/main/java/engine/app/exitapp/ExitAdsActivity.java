package engine.app.exitapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickActionListener;
import app.pnd.adshandler.R;
import app.video.listeners.DialogActionClickListener;
import engine.app.adshandler.AHandler;

/**
 * Exit page for exit_type_4/5/6: a native ad, Exit (closes the app) and Cancel (returns);
 * type 5 adds the action list, type 6 also the rate-us prompt.
 */
public class ExitAdsActivity extends AppCompatActivity implements ExitListAdapter.OnItemClickListener {
    public String exitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_ads_activity);
        exitType = getIntent().getStringExtra("ExitPageType");
        ((LinearLayout) findViewById(R.id.layout_exit_ads)).addView(AHandler.getInstance().getNativeLarge(this));
        RecyclerView list = findViewById(R.id.rv_exit_list);
        if ("exit_type_5".equals(exitType) || "exit_type_6".equals(exitType)) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new ExitListAdapter(ExitActions.items(), this));
        } else {
            list.setVisibility(View.GONE);
        }
        View rateUs = findViewById(R.id.btn_exit_rate_us);
        if ("exit_type_6".equals(exitType)) {
            rateUs.setOnClickListener(v -> showRateUs());
        } else {
            rateUs.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_exit).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_exit_cancel).setOnClickListener(v -> finish());
    }

    public void showRateUs() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_rate_us_dialog);
        RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        dialog.findViewById(R.id.btn_rate_submit).setOnClickListener(new DialogActionClickListener(ratingBar, this, dialog));
        dialog.findViewById(R.id.btn_rate_dismiss).setOnClickListener(new ClickActionListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onItemClick(View view, String clickData) {
        ExitActions.sendMapper(this, clickData);
    }

    @Override
    protected void onDestroy() {
        AHandler.getInstance().destroyAds();
        super.onDestroy();
    }
}
