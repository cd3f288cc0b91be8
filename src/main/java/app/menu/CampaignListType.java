/*
 * Gives Gson the generic List of Campaign type through getType() for deserializing JSON arrays.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListType extends TypeToken<List<Campaign>> {
    public CampaignListType() {}
}
