package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.pnd.adshandler.R;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

/**
 * Share, more apps, feedback, rate, terms, and the engine's small helpers.
 */
public class Utils {

    public Utils() {
    }

    /** Opens the share sheet with the app's store link. */
    public void shareApp(Activity activity) {
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.engine_share_text, appName, Slave.rateAppUrl));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.engine_share_title)));
    }

    /** Opens the store page listing more apps. */
    public void moreApps(Context context) {
        openUrl(context, Slave.moreAppUrl);
    }

    /** Opens the store page of this app. */
    public void rateUs(Activity activity) {
        if (activity != null) {
            openUrl(activity, Slave.rateAppUrl);
        }
    }

    /** The dashboard's more-apps entry. */
    public void handleDashboardClick(Context context) {
        if (context != null) {
            moreApps(context);
        }
    }

    /** Opens a mail to the feedback address, with the app version and device in the body. */
    public void sendFeedback(Context context) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (Slave.feedbackEmail == null ? "" : Slave.feedbackEmail)));
        mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.engine_feedback_subject, appName));
        mail.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.engine_feedback_body,
                version, Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE));
        if (!(context instanceof Activity)) {
            mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(mail);
        } catch (Exception e) {
            Toast.makeText(context, R.string.engine_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows or hides the terms row; its links open in the browser. */
    public void showTermsLayout(Activity activity, LinearLayout layout, boolean show) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /** Opens the URL in the app that handles it; with none, says so. */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.engine_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** The number in the text, or 0 when there is none. */
    public static int stringToInt(String value) {
        return parseInt(value);
    }

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Number of the current launch, as stored. */
    public static int getLaunchCount(Context context) {
        return new GCMPreferences(context).getLaunchCount();
    }

    /** Ads are asked for only when online and no plan has been bought. */
    public static boolean isAdsEnabled(Context context) {
        return !Slave.isAdFree(context) && isNetworkConnected(context);
    }
}
