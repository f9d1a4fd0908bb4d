/*
 * Click handler for the billing detail screen, whose action is fixed by the kind given at
 * construction. Kinds 0 and 1 just close the activity. Any other kind sets the getFirsttimeString
 * preference to "false" and restarts the app from its launch intent, ending the current process.
 */
package engine.app.inapp;

import android.content.Intent;
import android.view.View;

import engine.app.fcm.GCMPreferences;

public final class BillingDetailClickListener implements View.OnClickListener {
    public final int kind;

    public final BillingDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            default:
                // The flag is committed before the restart below, because System.exit ends the
                // process right after the new activity is requested.
                GCMPreferences preferences = new GCMPreferences(activity);
                preferences.editor.putString("getFirsttimeString", "false");
                preferences.editor.commit();
                // Restart the app from its launch intent
                Intent launchIntentForPackage = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                // With no launch intent the preference change still stays, but the app neither
                // restarts nor exits.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launchIntentForPackage);
                    System.exit(0);
                }
                return;
        }
    }

    public BillingDetailClickListener(BillingDetailActivity billingDetailActivity, int i) {
        this.kind = i;
        this.activity = billingDetailActivity;
    }
}
