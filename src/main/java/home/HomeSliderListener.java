package home;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

/**
 * Receives the sliders HomeDataLoader loads and the slide taps. The home page and the menu screen
 * implement these under names of their own, so each call hands on to those names.
 */
public interface HomeSliderListener {
    default void onSlidesLoaded(ArrayList<Slide> slides) { setupSlider(slides); showSlides(slides); }
    default void onSlidesChanged(ArrayList<Slide> slides) { setupMidSlider(slides); onSlidesUpdated(slides); }
    default void onImageLoaded() { hideEmptySlider(); showEmptyBanner(); }
    default void openUrl(Uri url) { openUri(url); }
    void openCategory(String categoryId);
    default void openItem(String itemId) { openItemById(itemId); openMenuItem(itemId); }

    default void setupSlider(ArrayList<Slide> slides) { }
    default void showSlides(ArrayList<Slide> slides) { }
    default void setupMidSlider(ArrayList<Slide> slides) { }
    default void onSlidesUpdated(ArrayList<Slide> slides) { }
    default void hideEmptySlider() { }
    default void showEmptyBanner() { }
    default void openUri(Uri uri) { }
    default void openItemById(String itemId) { }
    default void openMenuItem(String itemId) { }
}
