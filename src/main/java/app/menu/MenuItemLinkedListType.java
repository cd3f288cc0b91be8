/*
 * Captures LinkedList of MenuItem as a Gson type; MenuItemsCallback uses it so fromJson returns a
 * LinkedList.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

class MenuItemLinkedListType extends TypeToken<LinkedList<MenuItem>> {
    public MenuItemLinkedListType() {}
}
