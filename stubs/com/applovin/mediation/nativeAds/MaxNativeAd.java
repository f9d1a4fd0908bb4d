/* Stand-in for the AppLovin SDK (AppLovin as a whole is a plain stand-in, see README): only the members the project calls; a load answers "no fill". */
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public class MaxNativeAd {
    public float getMediaContentAspectRatio() { return 0f; }
    public MaxNativeAdImage getMainImage() { return new MaxNativeAdImage(); }

    public static class MaxNativeAdImage {
        public Drawable getDrawable() { return null; }
    }
}
