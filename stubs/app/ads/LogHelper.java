/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

public class LogHelper {
    public static void log(String message, boolean value, String tag) { Logger.debug(tag, message + value); }
}
