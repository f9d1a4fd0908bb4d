/*
 * Handles the recovery screen's submit and back clicks, choosing the action by the index given at
 * construction: 0 checks the hint answer, and any other index goes back. On submit, the typed
 * answer is compared with the stored one. Depending on the lock type, the stored PIN or pattern is
 * then shown in a dialog.
 */
package com.dorvitra.applock.activity;

import android.view.View;

import com.dorvitra.applock.R;
import com.dorvitra.applock.util.MyPreferences;

public final class RecoveryClickListener implements View.OnClickListener {
    public final int index;
    public final RecoveryV3 activity;
    public RecoveryClickListener(RecoveryV3 activity,int index){
        this.index = index;
        this.activity = activity;
    }
    public final void onClick(View view){
        switch (index){
            case 0:
                RecoveryV3 recoveryActivity = this.activity;
                String answer = recoveryActivity.hintAnswerInput.getText().toString();
                boolean condition = false;
                // Whitespace-only input counts as empty and only sets an error on the field. The
                // compared text is not trimmed, so "  blue " passes this check but must then match
                // the stored answer spaces included.
                if (answer.trim().isEmpty()) {
                    recoveryActivity.hintAnswerInput.setError("" + recoveryActivity.getResources().getString(R.string.pindi_please_enter_your_hint));
                } else {
                    condition = true;
                }
                if (condition) {
                    // Lock type 0 reveals the PIN and type 1 the pattern; for any other type, no
                    // dialog is shown for a right or a wrong answer.
                    if (recoveryActivity.preferences.getLockType() == 0) {
                        if (answer.equals(recoveryActivity.preferences.getAnswer())) {
                            recoveryActivity.showDialog(" " + recoveryActivity.getResources().getString(R.string.pindi_your_pattern_is) + " " + MyPreferences.getInstance(recoveryActivity).getPin(), "Password Recovered");
                        } else {
                            recoveryActivity.showDialog("" + recoveryActivity.getResources().getString(R.string.pindi_wrong_answer), "");
                        }
                    } else if (recoveryActivity.preferences.getLockType() == 1) {
                        if (answer.equals(recoveryActivity.preferences.getAnswer())) {
                            recoveryActivity.showDialog(" " + recoveryActivity.getResources().getString(R.string.pindi_your_pattern_is) + " " + MyPreferences.getInstance(recoveryActivity.getApplicationContext()).getPattern(), "Password Recovered");
                        } else {
                            recoveryActivity.showDialog("" + recoveryActivity.getResources().getString(R.string.pindi_wrong_answer), "");
                        }
                    }
                }
                break;
            default:
                RecoveryV3 backActivity = this.activity;
                int backFlag = RecoveryV3.DEFAULT_FLAG;
                backActivity.onBackPressed();
                break;
        }
    }
}
