/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

public class IntLog {
    public static void log(StringBuilder message, int value, String tag) { Logger.debug(tag, message.append(value).toString()); }
}
