/*
 * Runs SDK start-up as a WorkManager coroutine worker, taking the action to dispatch from the
 * worker's input data. It records when init ran, reads the account id, app id and wsf flag from
 * the app's manifest meta-data, and saves each to its settings object and preferences. After the
 * settings are saved and the SDK is marked initialized, it either builds a ConsentRouter or sends
 * an Intent carrying the input action through AbstractReceiver.dispatch.
 */
package com.calldorado.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.ads.ConsentRouter;
import app.ads.Logger;
import app.ads.SyncConfig;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.AppSettings;
import com.calldorado.configs.Configs;
import com.calldorado.configs.GeneralSettings;
import com.calldorado.configs.PrefsStore;
import com.calldorado.receivers.chain.AbstractReceiver;
import com.calldorado.receivers.chain.ReceiverChainLink;

import kotlin.coroutines.Continuation;

public class InitSDKWorker extends CoroutineWorker {

    /**
     * The application context from the constructor, used for the package manager, settings lookup
     * and the final dispatch.
     */
    public final Context context;

    public InitSDKWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        this.context = appContext;
    }

    @Nullable
    @Override
    public Object doWork(@NonNull Continuation<? super Result> continuation) {

        // getString returns null when the input data has no "action" key, so the Intent can end up
        // with no action.
        String action = getInputData().getString("action");
        Context context = this.context;
        Intent intent = new Intent(action);
        int chainIndex = ReceiverChainLink.chainIndex;

        CalldoradoApplication cdoApp = CalldoradoApplication.getInstance(context);
        Configs configs = CalldoradoApplication.getInstance(context).configs;
        GeneralSettings generalSettings = configs.getGeneralSettings();
        // The assignment sets the field and passes the same timestamp to be saved, so memory and
        // preferences hold one value.
        PrefsStore.save("initTiming", generalSettings.initTiming = System.currentTimeMillis(), true, generalSettings.prefs);
        // Logs the milliseconds from the start-up time to now, for example 1500 minus 1200 gives
        // 300.
        Logger.debug("timing", "init receiver " + (configs.getGeneralSettings().initTiming - configs.getStartupSettings().initStartTime));
        boolean accountStored = false;
        try {
            // SDK keys are read from the application's manifest meta-data
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String accountId = metaData.getString("com.calldorado.AccountId");
            String appId = metaData.getString("com.calldorado.AppId");
            boolean wsf = metaData.getBoolean("com.calldorado.wsf");
            metaData.getBoolean("showTopBar");
            if (accountId == null || accountId.isEmpty()) {
                throw new IllegalStateException("Missing account id --- Ringspot init failed! Please refer to the integration guide at my.ringspot.example.");
            }
            AppSettings accountSettings = cdoApp.configs.getAppSettings();
            accountSettings.accountId = accountId;
            PrefsStore.save("accountID", accountId, true, accountSettings.accountPrefs);
            accountStored = true;
            // An app id that is already stored is kept; the manifest value only fills an empty
            // slot.
            if (appId != null && cdoApp.configs.getAppSettings().getAppId() == null) {
                AppSettings appSettings = cdoApp.configs.getAppSettings();
                appSettings.appId = appId;
                PrefsStore.save("apid", appId, true, appSettings.prefs);
            }
            SyncConfig syncConfig = cdoApp.configs.getGeneralSettings().getSyncConfig();
            // A missing sync config counts as state "0", and any other state starts
            // GoogleSyncService.
            if (!(syncConfig != null ? syncConfig.getSyncState() : "0").equals("0")) {
                context.startService(new Intent(context, GoogleSyncService.class));
            }
            // getInstallerPackageName returns null when the installer is unknown, and then no
            // store id is saved.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null && !installerPackageName.isEmpty()) {
                AppSettings appSettings = cdoApp.configs.getAppSettings();
                appSettings.storeId = installerPackageName;
                PrefsStore.save("storeId", installerPackageName, true, appSettings.prefs);
            }
            GeneralSettings settings = cdoApp.configs.getGeneralSettings();
            settings.wsf = wsf;
            PrefsStore.save("wsf", wsf, true, settings.prefs);
            Logger.debug("Qmq", "wsf=" + wsf);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Qmq", StringBuilderFactory.newBuilder("Failed to load meta-data, NameNotFound: ").append(e.getMessage()).toString());
            // A missing package is reported as a missing account id, so the worker fails.
            throw new IllegalStateException("Missing account id --- Ringspot init failed! Meta data can\u00b4t be found in the manifest, please refer to the integration guide at my.ringspot.example.");
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before the account id was saved stops the worker, but a later failure is
            // only printed and init goes on.
            if (!accountStored) {
                throw e;
            }
        }
        // This runs even when an exception after the account id was stored stopped the key loading above.
        configs.getGeneralSettings().setSdkInitialized(true);
        // With no cached config and deferInit set, a ConsentRouter is built instead of dispatching
        // the intent.
        if (cdoApp.configs.getGeneralSettings().getCachedConfig() == null && cdoApp.configs.getGeneralSettings().deferInit) {
            new ConsentRouter(context, "Qmq", null);
        } else {
            AbstractReceiver.dispatch(context, intent);
        }
        // The worker returns success whenever no exception escaped above.
        return new Result.Success();
    }
}
