/*
 * Static-only helper whose createBundle puts one string pair into a fresh Bundle on each call.
 */
package util;

import android.os.Bundle;

/**
 * Builds analytics parameter bundles.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
