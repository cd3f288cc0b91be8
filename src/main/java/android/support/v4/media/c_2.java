package android.support.v4.media;

/**
 * The app's text helpers under a minified name: a builder start.
 */
public final class c_2 {

    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }
}
