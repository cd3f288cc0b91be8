package z3;

/**
 * Kotlin's parameter null checks under a minified name.
 */
public final class ValueChecks {

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
