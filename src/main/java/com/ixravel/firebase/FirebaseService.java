package com.ixravel.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.exit.android.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.order.views.OrderCompleteActivity;
import com.ixravel.order.views.OrderStatusActivity;
import com.ixravel.splash.SplashActivity;

import java.util.Map;

import app.prefs.AppSession;
import app.prefs.SessionCache;

/**
 * The app's push messaging service: keeps the device's push token for the splash to register, and
 * posts a notification for a message about an order, whose tap opens the order's status, or the
 * order-complete screen once the order is delivered, or for a message naming a category or an item,
 * whose tap starts the app to open it. Callers also use it to show a short message.
 */
public class FirebaseService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "orders";

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Context context) {
        showToast(message, context);
    }

    @Override
    public void onNewToken(String token) {
        AppSession.getCurrentSession().setPhoneToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // A message names an order (order_id), or a category or item for the home page to open (type and id).
        boolean order = !TextUtils.isEmpty(data.get("order_id"));
        if (!order && (TextUtils.isEmpty(data.get("type")) || TextUtils.isEmpty(data.get("id"))))
            return;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    SessionCache.getInstance().translateOrDefault("orders", "Orders"), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The status screen takes a later notification's order in onNewIntent when it is already on top.
        Intent open = (order ? new Intent(this, "delivered".equals(data.get("status")) ? OrderCompleteActivity.class : OrderStatusActivity.class)
                .putExtra("order_id", data.get("order_id"))
                : new Intent(this, SplashActivity.class).putExtra("type", data.get("type")).putExtra("id", data.get("id")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int id = SessionCache.getInstance().getNotificationId() + 1;
        SessionCache.getInstance().saveNotificationId(id);
        PendingIntent content = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_large)
                .setContentTitle(order ? SessionCache.getInstance().translateOrDefault("order_status_caps", "Order status") : null)
                .setContentText(data.get("body"))
                .setContentIntent(content)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
