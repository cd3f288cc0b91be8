/*
 * Gson type token for the Integration JSON stored in shared preferences.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Integration;

class IntegrationType extends TypeToken<Integration> {
    public IntegrationType() {
    }
}
