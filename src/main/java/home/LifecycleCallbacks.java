package home;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The host of the menu screens, told when an item goes into the cart so it can animate it.
 */
public interface LifecycleCallbacks {
    void onItemAddedToCart(MenuItem item, String imageUrl, ImageView view);
}
