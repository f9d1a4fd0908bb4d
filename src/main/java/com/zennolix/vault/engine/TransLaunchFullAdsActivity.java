/*
 * Shows a full-screen ad as a launch step, then routes the user onward. onCreate reads
 * full_ads_type from the intent. With a network connection and type "Launch", it stores this class
 * name in GCMPreferences. It then asks AHandler to show an ad when the launch count equals a
 * configured one-off count or is a multiple of the repeat count; otherwise it calls the listener
 * directly. Offline or on back press, finishWithLaunch opens the next screen and closes this one.
 */
package com.zennolix.vault.engine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.workaround.b_2;

import com.zennolix.vault.R;
import com.dorvitra.applock.activity.BaseActivity;
import com.dorvitra.applock.activity.MainActivity;
import com.dorvitra.applock.activity.SetPatternActivity;
import com.dorvitra.applock.util.MyPreferences;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class TransLaunchFullAdsActivity extends BaseActivity
{
    public static final int NO_FLAG = 0;
    public AppMapperConstant appMapper;
    /**
     * Set from the intent in onCreate and stays null without one. In that case neither the ad
     * branch nor finishWithLaunch's launch branch runs.
     */
    public String fullAdsType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trans_full_ads_activity);
        appMapper = AppMapperConstant.getInstance();

        Intent iin = getIntent();

        if (iin != null)
        {
            Objects.requireNonNull(appMapper);
            fullAdsType = iin.getStringExtra("full_ads_type");
        }


        ProgressBar pb = (ProgressBar) findViewById(R.id.progress_bar);

        // Without a connection no ad is attempted, and the user goes straight on through
        // finishWithLaunch.
        if (Utils.isNetworkConnected(TransLaunchFullAdsActivity.this))
        {
            Objects.requireNonNull(appMapper);
            // The comparison is case-insensitive and literal-first, so a null type simply fails.
            // Any type other than Launch does nothing further in onCreate.
            if ("Launch".equalsIgnoreCase(fullAdsType))
            {
                AHandler handler = AHandler.getInstance();
                b_2 listener = new b_2(TransLaunchFullAdsActivity.this);
                Objects.requireNonNull(handler);
                System.out.println(d_2.a("handle launch trans prompt full ads  ")
                        .append(DataHubConstant.launchCount).append(" ")
                        .append(Slave.launchRepeatCount).toString());

                // The class name is stored under TransLaunch before either ad rule below is
                // checked, so it is written whether or not an ad ends up shown.
                GCMPreferences preferences = new GCMPreferences(TransLaunchFullAdsActivity.this);
                preferences.editor.putString("TransLaunch", getClass().getName());
                preferences.editor.commit();

                // Show the ad on a configured one-off launch count, otherwise every Nth launch
                ArrayList<LaunchNonRepeatCount> nonRepeatCounts = Slave.launchNonRepeatCounts;
                // A match returns at once, so the repeat rule is not also applied on that launch.
                // Example: with one-off counts 2 and 5 and launchCount 5, the ad is shown from
                // this loop.
                if (nonRepeatCounts != null && nonRepeatCounts.size() > 0)
                {
                    for (int i = 0; i < Slave.launchNonRepeatCounts.size(); i++)
                    {
                        int count = Utils.parseInt(Slave.launchNonRepeatCounts.get(i).count);
                        System.out.println(d_2.a("handle launch trans fullads  ")
                                .append(DataHubConstant.launchCount).append(" ")
                                .append(count).toString());
                        if (DataHubConstant.launchCount == count)
                        {
                            System.out.println("handle launch trans fullads non repeat..");
                            handler.showFullAds(TransLaunchFullAdsActivity.this, listener);
                            return;
                        }
                    }
                }

                System.out.println(d_2.a("handle launch trans prompt repease ")
                        .append(DataHubConstant.launchCount).append(" ")
                        .append(Slave.launchRepeatCount).toString());
                String repeatCount = Slave.launchRepeatCount;
                // The checks run left to right, so a parsed value of 0 is rejected before the
                // modulo could divide by zero. Example: with repeat count "3", launches 3, 6 and 9
                // show the ad, while launch 4 gives 4 % 3 = 1 and falls to the else branch.
                if (repeatCount != null && !repeatCount.equalsIgnoreCase("")
                        && Utils.parseInt(Slave.launchRepeatCount) != 0
                        && DataHubConstant.launchCount % Utils.parseInt(Slave.launchRepeatCount) == 0)
                {
                    System.out.println("handle launch trans fullads repeat..");
                    handler.showFullAds(TransLaunchFullAdsActivity.this, listener);
                }
                else
                {
                    // Also reached when the repeat count is null, empty or parses to 0.
                    listener.x();
                }
            }
        }
        else
        {
            finishWithLaunch();
        }
    }


    // Opens the target screen for a launch ad, then closes this one
    public final void finishWithLaunch()
    {
        Objects.requireNonNull(appMapper);
        // Only the Launch type opens a next screen; any other type just finishes.
        if ("Launch".equalsIgnoreCase(fullAdsType))
        {
            startTargetActivity(MainActivity.class);

        }

        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }


    // Opens the target screen once the launch ad has closed (or none was shown)
    public final void openActivity(Class<?> T)
    {
        // Delegates unchanged to startTargetActivity and, unlike finishWithLaunch, does not call
        // finish.
        startTargetActivity(T);
    }

    public final void startTargetActivity(Class<?> T)
    {

        // When isSetDefaultFirstTime is true, the pattern setup screen opens in place of T, and
        // the click extras are not passed on.
        if (MyPreferences.getInstance(TransLaunchFullAdsActivity.this).isSetDefaultFirstTime())
        {

            startActivity(new Intent(TransLaunchFullAdsActivity.this, SetPatternActivity.class));
        }
        else
        {
            Log.d("TransLaunchFull","onCreate: 222222");

            // The extras come from the intent that started this activity, so click_type and
            // click_value given to this screen are passed on to T.
            Intent i = getIntent();
            String clickType = i.getStringExtra("click_type");
            String clickValue = i.getStringExtra("click_value");
            try
            {
                // Both extras must be present; if only one is set, neither is forwarded.
                if (clickType == null || clickValue == null)
                {
                    startActivity(new Intent(TransLaunchFullAdsActivity.this, T));
                    Log.d("TransLaunchFull","onCreate: 333333");
                }
                else
                {
                    startActivity(new Intent(TransLaunchFullAdsActivity.this, T)
                            .putExtra("click_type", clickType)
                            .putExtra("click_value", clickValue));
                    Log.d("TransLaunchFull","onCreate: 6666666");
                    Log.d("TransLaunchFull","onCreate: 444444");
                }
            } catch (Exception e)
            {
                Log.d("TransLaunchFull","onCreate: 555555");
                // Any exception while starting T with extras falls back to starting T without
                // them.
                startActivity(new Intent(TransLaunchFullAdsActivity.this, T));
            }
        }
    }

    @Override
    public void onBackPressed() {
       // A back press skips any ad and takes the same route-and-finish path as the offline case.
       finishWithLaunch();
   }


}
