/* Stand-in for the IronSource SDK (not served): plain, only the members the project calls. */
package com.ironsource.sdk.k;

import com.ironsource.sdk.g.e_2;

/** Listener of file downloads into the cache. */
public interface c_2 {
    void a(com.ironsource.sdk.cache.c_2 file);

    void a(com.ironsource.sdk.cache.c_2 file, e_2 error);
}
