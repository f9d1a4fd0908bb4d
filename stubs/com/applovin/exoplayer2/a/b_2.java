/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.a;

/** Analytics listener. */
public interface b_2 {
    /** Analytics event time. */
    class a_2 {
    }
}
