/*
 * Captures the generic type ArrayList of AllergenCdn for Gson, so fromJson builds typed lists.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;

import java.util.ArrayList;

public class AllergenCdnListType extends TypeToken<ArrayList<AllergenCdn>> {
    public AllergenCdnListType() {}
}
