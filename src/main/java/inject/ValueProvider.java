/*
 * A source of values that LazyValue wraps so it is asked only once.
 */
package inject;

public interface ValueProvider<T> {
    T get();
}
