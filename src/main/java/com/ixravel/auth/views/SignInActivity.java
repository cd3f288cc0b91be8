package com.ixravel.auth.views;

/**
 * The sign-in screen (AuthActivity) under the name the menu's heart buttons open, for a
 * signed-out customer (extra favorite_home).
 */
public class SignInActivity extends AuthActivity {
}
