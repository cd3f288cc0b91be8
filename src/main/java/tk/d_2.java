package tk;

/**
 * RxJava's Predicate under its minified name, whose test is called e here.
 */
public interface d_2 extends io.reactivex.functions.Predicate<Object> {
    boolean e(Object value);

    @Override
    default boolean test(Object value) {
        return e(value);
    }
}
