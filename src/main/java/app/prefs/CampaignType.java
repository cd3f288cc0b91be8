/*
 * Gson type token for the Campaign kept under the CampaignPromo key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class CampaignType extends TypeToken<Campaign> {

}
