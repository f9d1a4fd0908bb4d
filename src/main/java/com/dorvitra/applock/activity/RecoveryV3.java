/*
 * Recovery screen that shows the stored hint question and lets the user answer it. Its views and
 * preferences are public fields so RecoveryClickListener can read the answer and call showDialog
 * with the result. That listener gets index 0 for the submit button and 1 for the back button.
 */
package com.dorvitra.applock.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorvitra.applock.R;
import com.dorvitra.applock.util.MyPreferences;

public class RecoveryV3 extends BaseActivity {

    public ImageView backButton;
    public TextView hintQuestionView;
    public EditText hintAnswerInput;
    public MaterialButton submitButton;
    public MyPreferences preferences;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The first argument is the dialog message, which can hold a PIN, a pattern or a wrong-answer
     * text; the single OK button is handled by MultiActionDialogListener.
     */
    public void showDialog(String pattern, String title) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        builder.setTitle(title)
                .setMessage(pattern)
                .setPositiveButton(getResources().getString(R.string.pindi_ok), new MultiActionDialogListener(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_recovery);
        preferences = MyPreferences.getInstance(getApplicationContext());
        hintQuestionView = findViewById(R.id.hintQuestion);
        hintAnswerInput = findViewById(R.id.hintAnswer);
        submitButton = findViewById(R.id.submit);
        LinearLayout banner = findViewById(R.id.adsbanner);
        backButton = findViewById(R.id.back);
        // The question is read straight from the "qn" preference key and is empty when none was
        // saved.
        hintQuestionView.setText(preferences.preferences.getString("qn", ""));
        submitButton.setOnClickListener(new
                RecoveryClickListener(this,0));
        backButton.setOnClickListener(new
                RecoveryClickListener(this,1));

    }

    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }


}
