/* Stand-in for the IronSource SDK (not served): plain, only the members the project calls. */
package com.ironsource.sdk.cache;

/** A cached file. */
public class c_2 {
    private final String name;

    public c_2(String name) { this.name = name; }

    public String getName() { return name; }
}
