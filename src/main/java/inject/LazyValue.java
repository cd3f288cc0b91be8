package inject;

/**
 * Asks its provider once, on the first get(), and keeps the value.
 */
public final class LazyValue<T> implements ValueProvider<T> {
    private final ValueProvider<T> provider;
    private T value;
    private boolean resolved;

    public LazyValue(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (!resolved) {
            value = provider.get();
            resolved = true;
        }
        return value;
    }
}
