package search;

/**
 * A search field whose callback hears when its animated state changes.
 */
public final class SearchView {
    public Callback callback;

    public interface Callback {
        void notifyChanged();
    }
}
