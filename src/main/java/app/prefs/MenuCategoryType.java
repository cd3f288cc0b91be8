/*
 * Gson type token for the favorite MenuCategory stored as JSON.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

class MenuCategoryType extends TypeToken<MenuCategory> {

}
