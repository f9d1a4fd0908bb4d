/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public class u {
    public static class a_2 {
        public static s b(l_2 extractorsFactory) { return new s(); }
    }
}
