/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

public class F1g {
    /** Receives the waterfall's result. */
    public interface hSr {
        void hSr(AdResultSet set);
    }
}
