/* Stand-in for the IronSource SDK (not served): plain, only the members the project calls. */
package com.ironsource.sdk.cache;

/** The file cache: its metadata store. */
public class b_2 {
    public final d_2 d = new d_2();
}
