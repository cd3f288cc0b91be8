/*
 * Gson type token for the Promotion stored under the CampaignPromotion key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

class PromotionType extends TypeToken<Promotion> {

}
