/*
 * Decides at launch whether to load a cached full-screen ad by comparing
 * DataHubConstant.launchCount with server rules held in Slave. It is a Runnable that reads its
 * handler, activity and listener from the enclosing AHandler$1 instance, so those fields must be
 * set before run is called. One-off launch counts are checked first, then a repeating interval. At
 * most one load starts per run.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

class AHandler$1$1 implements Runnable {
    public final AHandler$1 outer;
    public AHandler$1$1(AHandler$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Log.d(
                "DataHubHandler",
                "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111");
        AHandler handler = outer.handler;
        Activity activity = outer.activity;
        OnCacheFullAdLoaded loaded = outer.loaded;
        try {
            System.out.println("cacheHandle >>1 " + DataHubConstant.launchCount);
            // Exact matches take priority. For example, if launchNonRepeatCounts holds "2" and
            // "5", launch 5 loads ads and returns before the repeat rule is checked.
            if (Slave.launchNonRepeatCounts != null && Slave.launchNonRepeatCounts.size() > 0) {
                for (int i = 0; i < Slave.launchNonRepeatCounts.size(); i++) {
                    int launchAdsCount = Utils.stringToInt(Slave.launchNonRepeatCounts.get(i).launchAdsCount);
                    System.out.println("cacheHandle >>2 launchCount = " + DataHubConstant.launchCount + " | launchAdsCount = " + launchAdsCount);
                    if (DataHubConstant.launchCount == launchAdsCount) {
                        System.out.println("cacheHandle >>3 " + launchAdsCount);
                        handler.loadLaunchCacheFullAds(activity, loaded);
                        return;
                    }
                }
            }

            System.out.println("cacheHandle >>4 " + Slave.launchRepeatCount);
            if (Slave.launchRepeatCount != null && !Slave.launchRepeatCount.equalsIgnoreCase("")) {
                // Fires on every multiple of the repeat value: repeat "3" loads on launches 3, 6
                // and 9. If the parsed value is 0, the modulo throws ArithmeticException and the
                // catch below absorbs it without loading.
                if ((DataHubConstant.launchCount % Utils.stringToInt(Slave.launchRepeatCount)) == 0) {
                    System.out.println("cacheHandle >>5 " + Slave.launchRepeatCount);
                    handler.loadLaunchCacheFullAds(activity, loaded);
                }
            }
        } catch (Exception e) {
            System.out.println("cacheHandle excep ");
        }
    }
}
