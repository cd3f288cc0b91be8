/*
 * Captures ArrayList of Promotion as a Gson type for deserializing promotion arrays into typed
 * lists.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {}
}
