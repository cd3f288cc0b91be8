package jm;

/**
 * Kotlin's StringsKt under its shortened name: s is contains.
 */
public final class p {
    private p() {
    }

    public static boolean s(CharSequence text, CharSequence part) {
        return kotlin.text.StringsKt.contains(text, part, false);
    }
}
