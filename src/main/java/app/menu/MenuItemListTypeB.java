/*
 * Another Gson type token for ArrayList of MenuItem, exposing the generic type through getType().
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListTypeB extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListTypeB() {}
}
