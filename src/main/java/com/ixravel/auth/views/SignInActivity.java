package com.ixravel.auth.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sign-in, opened when a signed-out customer taps a heart (extra favorite_home).
 */
public class SignInActivity extends AppCompatActivity {
}
