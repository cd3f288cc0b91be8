/*
 * Gson type token for the SupportedCountry JSON under the Country key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;

class SupportedCountryType extends TypeToken<SupportedCountry> {

}
