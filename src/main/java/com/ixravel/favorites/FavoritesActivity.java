package com.ixravel.favorites;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The customer's favourites, opened from the home page's "view all".
 */
public class FavoritesActivity extends AppCompatActivity {
}
