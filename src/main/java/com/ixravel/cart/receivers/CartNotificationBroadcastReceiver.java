/*
 * Posts an abandoned-cart notification when the alarm's broadcast arrives. It makes sure the cart
 * channel exists on Android O and later, builds a pending intent to the app's launch activity, and
 * posts a translated title and message that close on tap. Each notification takes a new id from a
 * counter in SessionCache, so earlier ones are not replaced.
 */
package com.ixravel.cart.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.exit.android.R;

import app.prefs.SessionCache;

/**
 * The abandoned-cart alarm set by BaseActivity.onPause: a notification that reopens the app.
 */
public class CartNotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "cart";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating the same channel id again keeps
        // the channel and updates its name, so running this on every alarm does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    SessionCache.getInstance().translateOrDefault("cart", "Cart"), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes it.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_large)
                .setContentTitle(SessionCache.getInstance().translateOrDefault("abandoned_cart_title", "Your cart is waiting"))
                .setContentText(SessionCache.getInstance().translateOrDefault("abandoned_cart_message", "Complete your order before it is gone."))
                .setContentIntent(content)
                .setAutoCancel(true);
        // The last saved id plus one. For example, a saved 4 gives 5, and 5 is saved before
        // posting so the next alarm uses 6.
        int id = SessionCache.getInstance().getNotificationId() + 1;
        SessionCache.getInstance().saveNotificationId(id);
        manager.notify(id, builder.build());
    }
}
