/*
 * Supplies the exit pages with a new action list on each call and turns a tapped action into a
 * local broadcast before closing the page that sent it.
 */
package engine.app.exitapp;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import engine.app.server.v2.ExitAppListResponse;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.List;

/**
 * What the exit pages share: their action list, and the "Exit_Mapper_For_App" broadcast that a
 * tapped action sends to the dashboard, which hands it to AHandler.callingForMapper.
 */
final class ExitActions {
    /**
     * The private constructor leaves only the static helpers in use.
     */
    private ExitActions() {
    }

    static List<ExitAppListResponse> items() {
        List<ExitAppListResponse> list = new ArrayList<>();
        list.add(new ExitAppListResponse("Rate us", "gcm_rateapp"));
        list.add(new ExitAppListResponse("Share app", "gcm_shareapp"));
        list.add(new ExitAppListResponse("More apps", "gcm_moreapp"));
        list.add(new ExitAppListResponse("Feedback", "gcm_feedback"));
        // Remove ads is added only when the flag is exactly "1"; since the literal is the
        // receiver, a null flag just leaves the row out.
        if ("1".equals(Slave.REMOVE_ADS_ENABLED)) {
            list.add(new ExitAppListResponse("Remove ads", "gcm_removeads"));
        }
        return list;
    }

    static void sendMapper(Activity activity, String clickData) {
        // LocalBroadcastManager delivers inside this app's process only, so only receivers
        // registered with it see the click.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Exit_Mapper_For_App")
                .putExtra("click_type", "deeplink")
                .putExtra("click_value", clickData));
        // The page finishes right after sending, so it is already closing when the receiver acts.
        activity.finish();
    }
}
