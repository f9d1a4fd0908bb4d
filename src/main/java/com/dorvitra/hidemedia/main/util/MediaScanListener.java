/*
 * Single shared MediaScannerConnection scan-completed listener, built once in the static
 * initializer and published as instance for passing to scans.
 */
package com.dorvitra.hidemedia.main.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Only touches Util; the scan result itself is not used.
        Util util = Util.INSTANCE;
    }

    static {
        MediaScanListener listener = new MediaScanListener();
        instance = listener;
    }
}
