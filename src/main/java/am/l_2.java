package am;

/**
 * Kotlin's Function1 under its minified name.
 */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
