/*
 * Wraps a listener: each callback is passed to the wrapped listener, and a successful one also
 * records the current time under the entry's name in the owner's JSON store. Failure callbacks are
 * only passed on.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.g.e_2;
import org.json.JSONObject;

public final class b_2$1 implements com.ironsource.sdk.k.c_2
{
    public com.ironsource.sdk.k.c_2 c;
    public b_2 d;
    
    public b_2$1(final b_2 owner, final com.ironsource.sdk.k.c_2 listener) {
        this.d = owner;
        this.c = listener;
    }
    
    @Override
    public final void a(final c_2 cacheEntry) {
        // The wrapped listener is told first, so an error while recording the time cannot stop
        // that call.
        this.c.a(cacheEntry);
        try {
            // Remember when this entry was last referenced
            final JSONObject jsonObject = new JSONObject() {
                {
                    this.put("lastReferencedTime", System.currentTimeMillis());
                }
            };
            final d_2 store = this.d.d;
            final String name = cacheEntry.getName();
            // Locking on the store keeps this read, change and write-back from interleaving with
            // other code that locks the same store.
            synchronized (store) {
                final JSONObject stored = store.a();
                stored.put(name, jsonObject);
                store.b(stored);
            }
        }
        catch (Exception e) {
            // Any error while recording is printed and dropped, not passed to the caller.
            e.printStackTrace();
        }
    }
    
    @Override
    public final void a(final c_2 cacheEntry, final e_2 loadError) {
        this.c.a(cacheEntry, loadError);
    }
}
