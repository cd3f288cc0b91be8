package android.support.v4.media;

/**
 * The app's string joining under a minified name.
 */
public final class a_2 {

    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}
