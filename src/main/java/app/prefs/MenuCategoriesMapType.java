/*
 * Gson type token for the menu categories map, whose string keys each hold a MenuCategory and
 * string set pair.
 */
package app.prefs;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.Set;

class MenuCategoriesMapType extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {

}
