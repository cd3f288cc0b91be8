package mvp;

/**
 * The screen side of a presenter pair (the names are swapped in this code base): it receives its
 * presenter and sets up its views and texts.
 */
public interface MvpPresenter<T> {

    default void setPresenter(Object presenter) {
    }

    default void setupViews() {
    }

    default void setupTranslations() {
    }
}
