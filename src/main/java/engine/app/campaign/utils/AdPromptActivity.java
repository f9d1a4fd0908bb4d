/*
 * Shows a prompt screen with a large native ad from AHandler at the bottom and, when the launching
 * intent carries extras, a header, footer and icon visibility taken from them; the ads are
 * released in onDestroy.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.pnd.adshandler.R;

import engine.app.adshandler.AHandler;
import engine.app.campaign.CampaignHandler;

public class AdPromptActivity extends AppCompatActivity {
    public AHandler adHandler;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, as window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adprompt);
        CampaignHandler.getInstance();
        AHandler handler = AHandler.getInstance();
        this.adHandler = handler;
        ((LinearLayout) findViewById(R.id.layoutBottom)).addView(handler.getNativeLarge((Activity) this));
        Intent intent = getIntent();
        // With no extras, the title, subtitle and icon keep their layout defaults.
        if (!(intent == null || intent.getExtras() == null)) {
            String string = intent.getExtras().getString("_header");
            String string2 = intent.getExtras().getString("_footer");
            boolean z = intent.getExtras().getBoolean("_is_icon");
            TextView textView = (TextView) findViewById(R.id.tv_subTitle);
            TextView textView2 = (TextView) findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) findViewById(R.id.iv_icon);
            // Both _header and _footer must be present whenever extras exist, since getString
            // gives null for a missing key and the strings are compared without a null check;
            // empty or "na" in any case hides the view.
            if (string.equalsIgnoreCase("") || string.equalsIgnoreCase("na")) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(string);
            }
            if (string2.equalsIgnoreCase("") || string2.equalsIgnoreCase("na")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(string2);
            }
            if (z) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the
                // texts.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad views taken from AHandler before the activity is torn down.
        AHandler.getInstance().destroyAds();
        super.onDestroy();
    }
}
