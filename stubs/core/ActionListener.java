/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface ActionListener {
    void onAdvertisingIdInfo(AdvertisingIdClient.Info info);
}
