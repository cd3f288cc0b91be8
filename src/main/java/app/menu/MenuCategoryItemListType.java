/*
 * Captures ArrayList of MenuCategoryItem as a Gson type, so getType() keeps the element type for
 * fromJson.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;

import java.util.ArrayList;

public class MenuCategoryItemListType extends TypeToken<ArrayList<MenuCategoryItem>> {
    public MenuCategoryItemListType() {}
}
