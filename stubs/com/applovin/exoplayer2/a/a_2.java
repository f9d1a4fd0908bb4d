/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o;

/** Analytics collector: hands each player event to a listener. */
public class a_2 {
    public static void u(b_2.a_2 time, an.a_2 event, b_2 listener) { }
    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 event, b_2 listener) { }
    public static void h0(b_2.a_2 time, m_2 event, b_2 listener) { }
    public static void g0(b_2.a_2 time, ak event, b_2 listener) { }
    public static void k(b_2.a_2 time, am event, b_2 listener) { }
    public static void v(b_2.a_2 time, o event, b_2 listener) { }
    public static void V(b_2.a_2 time, ac event, b_2 listener) { }
    public static void M(a_2 collector, an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) { }
}
