package pl;

import java.util.List;

/**
 * Kotlin's empty list under its minified name.
 */
public final class s_2 {
    public static final List q = kotlin.collections.CollectionsKt.emptyList();
}
