/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package androidx.activity;

import com.calldorado.ad.Qmq;

/** Moves the ad waterfall to its next step. */
public class c_2 implements Runnable {
    private final Qmq step;

    public c_2(Qmq step) { this.step = step; }

    @Override
    public void run() {
        step.f = true;
    }
}
