// Stand-in for the Places SDK's AutocompletePrediction (com.google.android.libraries.places.api.model): a suggestion
// for a typed query. The app's address rows only name the type; the place search screen is not in the app.
package com.google.android.libraries.places.api.model;

public abstract class AutocompletePrediction {
}
