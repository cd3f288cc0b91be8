package com.ixravel.curbside;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;

import app.prefs.SessionCache;
import app.textfield.ActionClickListener;

/**
 * The car a curbside customer waits in: its colour, maker and plate number, saved for the order.
 */
public class CurbsideActivity extends BaseActivity {
    public EditText plateNumberText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curbside);
        plateNumberText = findViewById(R.id.plate_number);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("car_details", "Car details"));
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 4));
    }

    public void onCloseClicked() {
        finish();
    }
}
