/* Stand-in for the AppLovin SDK (AppLovin as a whole is a plain stand-in, see README): only the members the project calls; a load answers "no fill". */
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
    MaxNativeAd getNativeAd();
}
