/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package android.support.v4.media;

public class StringBuilderFactory {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
