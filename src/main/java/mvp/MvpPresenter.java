package mvp;

import java.util.HashMap;

/**
 * The screen side of a presenter pair (the names are swapped in this code base): it receives its
 * presenter, sets up its views, texts and fonts, shows progress and tracks analytics events. A
 * screen overrides what it has.
 */
public interface MvpPresenter<T> {

    default void setPresenter(Object presenter) {
    }

    default void setupViews() {
    }

    default void updateViews() {
    }

    default void setupTranslations() {
    }

    default void setupTypeface() {
    }

    default void setupFonts() {
    }

    default void showLoading() {
    }

    default void trackEvent(String eventName, HashMap<String, String> attributes, String valueName, double value) {
    }

    default void applyTypefaces() {
    }

    default void logEvent(String eventName, HashMap<String, String> attributes, String valueName, double value) {
    }

    default void selectStore(int position, com.ixravel.solosdk.api.models.objects.Store store, boolean selected) {
    }

    default void setAddress(com.ixravel.solosdk.api.models.objects.Address address) {
    }

    default void showCart() {
    }

    default void showNothingToShow() {
    }

    default void clearView() {
    }
}
