package androidx.appcompat.widget;

/**
 * The app's outlined log-text helper: starts a builder with a prefix, a number and a suffix.
 */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String prefix, int n, String suffix) {
        return new StringBuilder().append(prefix).append(n).append(suffix);
    }
}
