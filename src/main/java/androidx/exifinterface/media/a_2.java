package androidx.exifinterface.media;

import android.util.Log;

/**
 * The app's outlined debug-log helper: logs a prefix followed by a number under the tag.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(String prefix, int n, String tag) {
        Log.d(tag, prefix + n);
    }
}
