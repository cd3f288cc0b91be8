package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and lateinit checks under a shortened name; hands on to Kotlin's Intrinsics. */
public final class ValueChecks {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
