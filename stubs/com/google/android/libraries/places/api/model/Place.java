// Stand-in for the Places SDK's Place (com.google.android.libraries.places.api.model): a place found by a search.
// The app's address rows only name the type; the place search screen is not in the app.
package com.google.android.libraries.places.api.model;

public abstract class Place {
}
