package tk;

/**
 * RxJava's Consumer under its minified name: what a subscriber does with each value.
 */
public interface Consumer extends io.reactivex.functions.Consumer<Object> {
}
