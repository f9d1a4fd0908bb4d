/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

public class ExceptionLog {
    public static void log(Exception e, StringBuilder message, String tag) { Logger.error(tag, message.append(e.getMessage()).toString()); }
}
