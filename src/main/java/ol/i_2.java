package ol;

/**
 * Kotlin's Lazy under its minified name.
 */
public interface i_2<T> extends kotlin.Lazy<T> {
}
