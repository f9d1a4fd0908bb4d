/*
 * Builds the engine's three user prompts on an Activity: a custom rating dialog, a more-apps
 * confirmation that leads to Utils.moreApps, and an exit confirmation. The rating dialog's
 * once-only flag is kept in GCMPreferences under KEY_RATE_SHOWN. The exit dialog's neutral button
 * calls rateUs with forced set to true, so the rating dialog can still be reached from there after
 * that flag is set.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import app.ads.ClickActionListener;
import app.pnd.adshandler.R;
import app.video.listeners.DialogActionClickListener;

import engine.app.fcm.GCMPreferences;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.serviceprovider.Utils;

/**
 * The engine's prompts: rate us (stars), more apps and exit.
 */
public class PromptHander {
    /**
     * rateUs both reads and writes this key, so renaming it means a flag stored under the old name
     * is no longer seen.
     */
    private static final String KEY_RATE_SHOWN = "rate_prompt_shown";

    public PromptHander() {
    }

    /**
     * Rate dialog: 3 stars or fewer open the feedback mail, more open the store page. Not forced,
     * it shows only if it was never shown before.
     */
    public void rateUs(boolean forced, Activity activity) {
        // A null activity can't host the dialog, and showing a dialog on a finishing activity can
        // fail with a window token error, so both cases return quietly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GCMPreferences preferences = new GCMPreferences(activity);
        if (!forced && preferences.preferences.getBoolean(KEY_RATE_SHOWN, false)) {
            return;
        }
        // The flag is written before the dialog is built, so a dialog closed with Later, or never
        // answered, still counts as shown.
        preferences.editor.putBoolean(KEY_RATE_SHOWN, true).commit();
        Dialog dialog = new Dialog(activity);
        // With no title bar, the engine_rate_us layout gives the whole look.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.engine_rate_us);
        RatingBar ratingBar = dialog.findViewById(R.id.engine_rate_bar);
        View submit = dialog.findViewById(R.id.engine_rate_submit);
        View later = dialog.findViewById(R.id.engine_rate_later);
        // The submit listener gets the RatingBar itself rather than a value, since nothing has
        // been rated yet when the dialog is built.
        submit.setOnClickListener(new DialogActionClickListener(ratingBar, activity, dialog));
        later.setOnClickListener(new ClickActionListener(activity, dialog));
        dialog.show();
    }

    /** More apps; with prompt, a dialog asks first. */
    public void showMoreApps(boolean prompt, Activity activity) {
        if (activity == null) {
            return;
        }
        // Without prompt there is no confirmation step, and Utils.moreApps is called directly.
        if (!prompt) {
            new Utils().moreApps(activity);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.engine_more_apps_title)
                .setMessage(R.string.engine_more_apps_message)
                .setPositiveButton(R.string.engine_more_apps_button, (dialog, which) -> {
                    dialog.dismiss();
                    new Utils().moreApps(activity);
                })
                .setNegativeButton(R.string.engine_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Asks before leaving the app; the listener hears when the user leaves. */
    public void showExitPrompt(Activity activity, AppFullAdsCloseListner listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.engine_exit_title)
                .setMessage(R.string.engine_exit_message)
                .setPositiveButton(R.string.engine_exit_button, (dialog, which) -> {
                    // The listener runs before finishAffinity, so it is told while the activity is
                    // still alive; finishAffinity then finishes this activity and the ones below
                    // it in the task that share its affinity.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onFullAdsClosed();
                    }
                    activity.finishAffinity();
                })
                .setNeutralButton(R.string.engine_rate_title, (dialog, which) -> {
                    dialog.dismiss();
                    // forced is true, so from the exit dialog the rating dialog shows even after
                    // the once-only flag is set.
                    rateUs(true, activity);
                })
                .setNegativeButton(R.string.engine_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
