/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.wic;

/** The in-call overlay. */
public class A_G {
    public final Closer q = new Closer();

    public static class Closer {
        public void c() { }
    }
}
