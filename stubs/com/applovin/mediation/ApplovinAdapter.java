// Stand-in for the AppLovin adapter of Google Mobile Ads mediation (not served). Only its class
// is used, as the key of the network extras bundle in an ad request.
package com.applovin.mediation;

public class ApplovinAdapter {
}
