/*
 * Captures the generic type ArrayList<MenuItemComponents> so Gson can deserialize a JSON array
 * into that list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListType extends TypeToken<ArrayList<MenuItemComponents>> {
    public MenuItemComponentsListType() {}
}
