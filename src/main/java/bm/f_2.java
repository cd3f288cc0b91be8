package bm;

/**
 * Kotlin's default-constructor marker under its minified name: only a parameter type, always null.
 */
public final class f_2 {
}
