/*
 * Captures ArrayList of MenuCategory as a Gson type for deserializing category arrays into typed
 * lists.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

class MenuCategoryListType extends TypeToken<ArrayList<MenuCategory>> {
    public MenuCategoryListType() {}
}
