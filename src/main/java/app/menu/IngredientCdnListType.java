/*
 * Captures ArrayList of IngredientCdn as a Gson type so fromJson returns a correctly typed list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;

import java.util.ArrayList;

public class IngredientCdnListType extends TypeToken<ArrayList<IngredientCdn>> {
    public IngredientCdnListType() {}
}
