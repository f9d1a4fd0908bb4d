/* Stand-in for a CameraX workaround class that the served camera-camera2 1.5.3 no longer has: only the members the project calls. */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits for the first repeating capture request to start. */
public class WaitForRepeatingRequestStart {
    /** Completed once the repeating request has started. */
    public CallbackToFutureAdapter.Completer<Void> d;
}
