/*
 * Checks Play for a flexible update and starts its flow on the given activity, first registering
 * itself for install-state changes so download progress reaches onStateUpdate. The host activity
 * receives onUpdateDownloaded or onUpdateFailed only if it implements InAppUpdateListener;
 * otherwise the results are dropped. Registration is removed when a download finishes or fails, or
 * when handleUpdateCanceled is called. resumeUpdate registers again for a flow that is still
 * running.
 */
package engine.app.inapp;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import engine.app.listener.InAppUpdateListener;

/**
 * Flexible in-app update over Play Core. With no update there is nothing shown; a failed check
 * or flow reports onUpdateFailed to the activity.
 */
public class InAppUpdateManager implements InstallStateUpdatedListener {
    /**
     * Request code passed to startUpdateFlowForResult; the activity's onActivityResult receives it
     * along with the user's choice.
     */
    public static final int REQUEST_CODE = 530;

    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final InAppUpdateListener listener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Null when the activity does not implement the interface; each callback site checks for
        // that.
        this.listener = activity instanceof InAppUpdateListener ? (InAppUpdateListener) activity : null;
    }

    /**
     * The activity argument hosts the flow and may differ from the field, which resumeUpdate uses
     * instead.
     */
    public void checkForUpdate(Activity activity) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    Log.d("InAppUpdateManager", "checkForUpdate: " + info.updateAvailability());
                    // Both conditions must hold; an update allowed only as IMMEDIATE is skipped,
                    // with no callback.
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // Registered before the flow starts, so state changes from the download
                        // reach onStateUpdate.
                        appUpdateManager.registerListener(this);
                        startUpdate(info, activity);
                    }
                })
                .addOnFailureListener(e -> {
                    Log.d("InAppUpdateManager", "checkForUpdate failed: " + e);
                    if (listener != null) {
                        listener.onUpdateFailed();
                    }
                });
    }

    private void startUpdate(AppUpdateInfo info, Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            if (listener != null) {
                listener.onUpdateFailed();
            }
        }
    }

    /** Picks up an update that finished downloading, or a flow left running, while away. */
    public void resumeUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // A download that finished while the app was away is reported at once.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                if (listener != null) {
                    listener.onUpdateDownloaded();
                }
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.registerListener(this);
                startUpdate(info, activity);
            }
        });
    }

    public void handleUpdateCanceled() {
        appUpdateManager.unregisterListener(this);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Unregistered on both end states, so no further states arrive; PENDING, DOWNLOADING
            // and the other states are ignored.
            appUpdateManager.unregisterListener(this);
            if (listener != null) {
                listener.onUpdateDownloaded();
            }
        } else if (state.installStatus() == InstallStatus.FAILED) {
            appUpdateManager.unregisterListener(this);
            if (listener != null) {
                listener.onUpdateFailed();
            }
        }
    }
}
