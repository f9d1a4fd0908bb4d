/* Stand-in for the IronSource SDK (not served): plain, only the members the project calls. */
package com.ironsource.sdk.g;

/** A load error. */
public class e_2 {
    public final String message;

    public e_2(String message) { this.message = message; }
}
