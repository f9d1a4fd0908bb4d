package androidx.exifinterface.media;

import android.util.Log;

/**
 * The app's outlined debug-log helper: appends the tail to the builder and logs it under the tag.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(StringBuilder sb, String tail, String tag) {
        Log.d(tag, sb.append(tail).toString());
    }
}
