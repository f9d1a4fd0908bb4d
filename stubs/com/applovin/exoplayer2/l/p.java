/* Stand-in for the AppLovin SDK (the served jar lacks the decompiler-named classes the code calls, so AppLovin as a whole is a plain stand-in): only the members the project calls. */
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listener set. */
public class p {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }

    @SuppressWarnings("unchecked")
    public static void b(CopyOnWriteArraySet<?> listeners, int eventId, a_2 event) {
        for (Object listener : listeners) event.invoke(listener);
    }
}
