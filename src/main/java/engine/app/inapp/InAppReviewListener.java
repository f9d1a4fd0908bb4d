/*
 * Receives the in-app review task callbacks and only logs them: on completion the complete and
 * successful flags and any exception, on success the result. Nothing else is changed.
 */
package engine.app.inapp;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
* Logs the result of the in-app review flow
*/
public final class InAppReviewListener implements OnSuccessListener, OnCompleteListener {
    public final InAppReviewManager manager;

    public InAppReviewListener(InAppReviewManager inAppReviewManager, int i) {
        this.manager = inAppReviewManager;
    }

    @Override
    public void onComplete(Task task) {
        Log.d("InAppReviewManager", "onComplete: task result " + task.isComplete() + " " + task.isSuccessful() + " " + task.getException());
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value is cast to Void, so this log line carries no review data.
        Void result = (Void) obj;
        Log.d("InAppReviewManager", "onSuccess: " + result);
    }
}
