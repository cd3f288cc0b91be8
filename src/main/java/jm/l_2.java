package jm;

/**
 * Kotlin's Intrinsics under its shortened name: j is areEqual.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean j(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
