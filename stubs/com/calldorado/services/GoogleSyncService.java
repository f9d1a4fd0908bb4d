/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's contact sync service: nothing to sync here, it stops at once. */
public class GoogleSyncService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
