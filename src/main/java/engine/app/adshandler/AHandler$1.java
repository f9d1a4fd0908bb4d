/*
 * A Runnable that AHandler.cacheFullAd posts to the main looper. It keeps the handler, the
 * activity and the listener in public fields, and on run it passes itself to a new AHandler$1$1,
 * which reads them.
 */
package engine.app.adshandler;

import android.app.Activity;

import engine.app.listener.OnCacheFullAdLoaded;

/**
 * Posted by AHandler.cacheFullAd: runs the launch-count check (AHandler$1$1) for this launch.
 */
class AHandler$1 implements Runnable {
    public AHandler handler;
    public Activity activity;
    public OnCacheFullAdLoaded loaded;

    public AHandler$1(AHandler handler, Activity activity, OnCacheFullAdLoaded loaded) {
        this.handler = handler;
        this.activity = activity;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        new AHandler$1$1(this).run();
    }
}
