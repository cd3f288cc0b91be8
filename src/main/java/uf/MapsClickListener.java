/*
 * Opens a directions URL with the store's latitude and longitude as its destination, using an
 * ACTION_VIEW intent so the system picks the app or browser that handles it.
 */
package uf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.Store;

/** "Open in Google Maps": the maps app shows the way to the order's store. */
public class MapsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final OrderDetails order;
    public final Store store;

    public MapsClickListener(Activity activity, OrderDetails order, Store store) {
        this.activity = activity;
        this.order = order;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        Store.Attributes attributes = store.getAttributes();
        // The coordinates are joined as lat,lng, e.g. 24.7 and 46.6 give destination=24.7,46.6.
        // startActivity throws ActivityNotFoundException when no app can handle the intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + attributes.getLat() + "," + attributes.getLng())));
    }
}
