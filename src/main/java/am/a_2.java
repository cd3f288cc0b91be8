package am;

/**
 * Kotlin's Function0 under its minified name.
 */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
