package com.ixravel.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chat with the order's driver: opens the phone's messaging app on the driver's number (extra "number";
 * "fromOrderHistory" carries the order id) and closes.
 */
public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = getIntent().getStringExtra("number");
        if (number != null && !number.isEmpty())
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
        finish();
    }
}
