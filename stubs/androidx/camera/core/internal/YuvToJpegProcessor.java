/* Stand-in for a CameraX class that the served camera-core 1.5.3 no longer has: only the members the project calls. */
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** YUV to JPEG processor: its lock and the completer of its close. */
public class YuvToJpegProcessor {
    public final Object b = new Object();
    public CallbackToFutureAdapter.Completer<Void> i;
}
