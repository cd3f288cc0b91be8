/*
 * Gson type token that parses the stored campaign promotion MenuItem JSON.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class CampaignPromotionItemType extends TypeToken<MenuItem> {

}
