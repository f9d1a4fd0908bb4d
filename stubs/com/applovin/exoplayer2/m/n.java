/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.m;

public class n {
    public static class a_2 {
        public static void f(a_2 dispatcher, String name) { }
        public static void a(a_2 dispatcher, Exception error) { }
        public static void h(a_2 dispatcher, o size) { }
    }
}
