/*
 * Gson type token for deserializing the Financial JSON kept in preferences.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Financial;

class FinancialType extends TypeToken<Financial> {

}
