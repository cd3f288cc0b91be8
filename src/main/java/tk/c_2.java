package tk;

/**
 * RxJava's Function under its minified name: maps one value to another.
 */
public interface c_2 extends io.reactivex.functions.Function<Object, Object> {
}
