/*
 * Makes a provider lazy, reusing one that already is a LazyValue rather than wrapping it twice.
 */
package inject;

public final class LazyValues {

    public static <T> LazyValue<T> wrap(ValueProvider<T> provider) {
        return provider instanceof LazyValue ? (LazyValue<T>) provider : new LazyValue<>(provider);
    }
}
