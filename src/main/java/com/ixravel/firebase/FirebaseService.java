package com.ixravel.firebase;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's notification helper; callers use it to show a short message.
 */
public final class FirebaseService {
    private FirebaseService() {
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Context context) {
        showToast(message, context);
    }
}
