/*
 * Captures ArrayList of ModifierItemCdn as a Gson type, letting fromJson produce a list typed to
 * that element.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;

public class ModifierItemCdnListType extends TypeToken<ArrayList<ModifierItemCdn>> {
    public ModifierItemCdnListType() {}
}
