/*
 * Shows the header and footer strings passed in the launching intent in two text views, and closes
 * when the complete button is tapped.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.pnd.adshandler.R;

public class FullAdsInfoActivity extends Activity {
    public TextView headerView;
    public TextView footerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.adinfocampaign);
        this.headerView = (TextView) findViewById(R.id.tv1);
        this.footerView = (TextView) findViewById(R.id.tv2);

        Intent extras = getIntent();

        // A missing _header or _footer extra comes back as null from getStringExtra.
        String header = extras.getStringExtra("_header");
        String footer = extras.getStringExtra("_footer");

        this.headerView.setText(header);
        this.footerView.setText(footer);
        findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whatever screen launched this one.
                FullAdsInfoActivity.this.finish();
            }
        });
    }
}
