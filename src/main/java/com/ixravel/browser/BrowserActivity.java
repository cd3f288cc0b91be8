package com.ixravel.browser;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An in-app page for the extras title and url, opened from the home page's feedback links.
 */
public class BrowserActivity extends AppCompatActivity {
}
