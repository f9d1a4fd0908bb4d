/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

public class AdResultSet {
    public enum LoadedFrom { AFTERCALL_INTENT, CALL }

    public AdLoader adLoader;
}
