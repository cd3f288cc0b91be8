package ol;

/**
 * Kotlin's Unit under its minified name.
 */
public final class y {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
