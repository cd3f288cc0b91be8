package com.ixravel.main;

import android.os.Bundle;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;

/**
 * The host of the app's screens: the home page first, then the menu, item, cart and order
 * screens in its fragment container. The running instance is reachable from anywhere.
 */
public class MainActivity extends BaseActivity {
    public static MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }
}
