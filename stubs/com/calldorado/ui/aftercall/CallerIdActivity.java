/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.zennolix.vault.cdo.AfterCallCustomView;

/**
 * The SDK's after-call screen. Host example: the SDK would be handed the app's after-call view;
 * here the activity creates AfterCallCustomView itself and shows its view.
 */
public class CallerIdActivity extends Activity {
    /** Whether the screen was opened from the host app. */
    public boolean j0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView customView = new AfterCallCustomView(this);
        View view = customView.getRootView();
        setContentView(view);
    }
}
