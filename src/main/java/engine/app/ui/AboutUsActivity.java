/*
 * Fills the about screen's name and version views once in onCreate and makes the back icon finish
 * the activity. The version comes from the package manager, and the name from the application
 * label.
 */
package engine.app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.pnd.adshandler.R;

/**
 * About screen: the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        ((TextView) findViewById(R.id.tv_about_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // If the package lookup fails, the version stays empty, so the about_version string is
        // still formatted with an empty version.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, version));
        // The back icon only finishes this activity.
        findViewById(R.id.iv_about_back).setOnClickListener(v -> finish());
    }
}
