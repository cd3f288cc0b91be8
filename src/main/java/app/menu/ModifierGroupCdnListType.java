/*
 * Captures ArrayList of ModifierGroupCdn as a Gson type so fromJson returns a list typed to that
 * element.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.ArrayList;

public class ModifierGroupCdnListType extends TypeToken<ArrayList<ModifierGroupCdn>> {
    public ModifierGroupCdnListType() {}
}
