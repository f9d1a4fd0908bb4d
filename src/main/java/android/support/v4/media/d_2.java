package android.support.v4.media;

/**
 * The app's outlined helper: a new builder that starts with the given text.
 */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
