/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import android.content.Context;

import com.calldorado.blocking.data_models.BlockObject;

import java.util.ArrayList;
import java.util.List;

/** Blocked numbers, kept in memory. */
public class BlockDbHandler {
    private static BlockDbHandler instance;
    private final List<BlockObject> blocked = new ArrayList<>();

    public static synchronized BlockDbHandler e(Context context) {
        if (instance == null) instance = new BlockDbHandler();
        return instance;
    }

    /** Removes a blocked number. */
    public void d(BlockObject object) {
        blocked.remove(object);
    }

    /** Whether the number (with the given prefix) is blocked. */
    public boolean f(String prefix, String number) {
        for (BlockObject object : blocked) {
            if (object.number != null && object.number.equals(number)) return true;
        }
        return false;
    }
}
