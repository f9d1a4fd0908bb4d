/*
 * Shows the exit choice as a Dialog laid over the page, with AHandler's medium native ad inside
 * it, and ties the page's life to that dialog. When the dialog is dismissed, the page finishes
 * unless the exiting flag says the app is already leaving. An action tap from the optional list
 * sets that flag, dismisses the dialog and hands the click to ExitActions.sendMapper.
 */
package engine.app.exitapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickHandler;
import app.pnd.adshandler.R;
import engine.app.adshandler.AHandler;

/**
 * Exit page for exit_type_2/3: an exit dialog over the page with a native ad; Yes closes the
 * app, No dismisses the dialog and returns. Type 3 adds the action list.
 */
public class ExitAdsType2Activity extends AppCompatActivity implements ExitListAdapter.OnItemClickListener {
    public Dialog exitDialog;
    public String exitType;
    /**
     * Set before each dismiss that leads somewhere else, so the dismiss listener doesn't also call
     * finish().
     */
    private boolean exiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_ads_type2_activity);
        exitType = getIntent().getStringExtra("ExitPageType");
        RecyclerView list = findViewById(R.id.rv_exit_list);
        if ("exit_type_3".equals(exitType)) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new ExitListAdapter(ExitActions.items(), this));
        } else {
            list.setVisibility(View.GONE);
        }
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_type2_dialog);
        ((LinearLayout) exitDialog.findViewById(R.id.layout_exit_ads)).addView(AHandler.getInstance().getNativeMedium(this));
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(v -> {
            exiting = true;
            exitDialog.dismiss();
            finishAffinity();
        });
        // Cancel is handled by ClickHandler with this activity; a dismiss that follows from it
        // finishes the page through the listener below, since exiting is still false.
        exitDialog.findViewById(R.id.btn_exit_cancel).setOnClickListener(new ClickHandler(this));
        // Any dismiss not marked as exiting finishes the page, including Back or a tap outside the
        // dialog.
        exitDialog.setOnDismissListener(d -> {
            if (!exiting) {
                finish();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onItemClick(View view, String clickData) {
        // The flag is set before dismiss so the dismiss listener sees it and leaves finishing to
        // sendMapper.
        exiting = true;
        exitDialog.dismiss();
        ExitActions.sendMapper(this, clickData);
    }

    @Override
    protected void onDestroy() {
        if (exitDialog != null && exitDialog.isShowing()) {
            // The listener is removed first so a teardown dismiss doesn't call finish() on a page
            // that is already being destroyed; dismissing here also keeps the dialog window from
            // outliving the activity.
            exitDialog.setOnDismissListener(null);
            exitDialog.dismiss();
        }
        AHandler.getInstance().destroyAds();
        super.onDestroy();
    }
}
