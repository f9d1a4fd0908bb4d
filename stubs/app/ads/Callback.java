/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class Callback {
    public interface AdvertisingIdListener {
        void onAdvertisingIdReady(AdvertisingIdClient.Info info);
    }
}
