/*
 * Lazily builds one process-wide AppLockManager holding a single LockScreenManager, reached only
 * through getInstance.
 */
package com.dorvitra.applock.helper;

public class AppLockManager {

    public static volatile AppLockManager sInstance;

    public final LockScreenManager lockScreenManager;

    public AppLockManager() {
        lockScreenManager = new LockScreenManager();
    }

    public static AppLockManager getInstance() {
        // Double-checked locking: the volatile field and the second null test inside the lock make
        // concurrent first calls create just one instance.
        if (sInstance == null) {
            synchronized (AppLockManager.class) {
                if (sInstance == null) {
                    sInstance = new AppLockManager();
                }
            }
        }
        return sInstance;
    }
}
