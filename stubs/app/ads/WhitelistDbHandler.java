/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Whitelisted / blacklisted numbers, kept in memory. */
public class WhitelistDbHandler {
    private static WhitelistDbHandler instance;
    public final Set<String> whitelist = new HashSet<>();
    public final Set<String> blacklist = new HashSet<>();

    public static synchronized WhitelistDbHandler getInstance(Context context) {
        if (instance == null) instance = new WhitelistDbHandler();
        return instance;
    }

    /** With whitelistMode, blocks every number not whitelisted; else only blacklisted ones. */
    public boolean shouldBlock(Context context, String prefix, String number, boolean whitelistMode) {
        return whitelistMode ? !whitelist.contains(number) : blacklist.contains(number);
    }
}
