/*
 * Shows the concepts screen with a translated title. Its back button is handled by
 * MultiActionClickListener with action 6 and this activity.
 */
package com.ixravel.concepts.views;

import android.os.Bundle;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;

import app.prefs.SessionCache;
import app.textfield.MultiActionClickListener;

/**
 * The restaurant concepts of the application; back returns to the screen that opened it.
 */
public class ConceptsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("concepts", "Concepts"));
        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(this, 6));
    }
}
