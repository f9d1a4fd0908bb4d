/*
 * Asks Play Core for a ReviewInfo. When that task succeeds, it launches the review flow on the
 * held activity, with listeners attached for success and for completion; a failed request is only
 * logged.
 */
package engine.app.inapp;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * In-app review over Play Core: asks for a review flow and launches it; InAppReviewListener logs
 * the result.
 */
public class InAppReviewManager {
    public final Activity activity;
    public final ReviewManager reviewManager;

    public InAppReviewManager(Activity activity) {
        this.activity = activity;
        // The factory gets the activity, and the same activity later hosts the flow.
        this.reviewManager = ReviewManagerFactory.create(activity);
    }

    @SuppressWarnings("unchecked")
    public void showReview() {
        // The callback runs asynchronously, so showReview returns before any review appears.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(activity, reviewInfo)
                        .addOnSuccessListener(new InAppReviewListener(this, 0))
                        .addOnCompleteListener(new InAppReviewListener(this, 1));
            } else {
                Log.d("InAppReviewManager", "requestReviewFlow failed: " + task.getException());
            }
        });
    }
}
