/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.m;

import android.view.Display;

/** Video frame release helper. */
public class m_2 {
    public static class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }

    public static void a(m_2 helper, Display display) { }
}
