/*
 * Gson type token for the Promotion stored under the Promotion key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

class SavedPromotionType extends TypeToken<Promotion> {

}
