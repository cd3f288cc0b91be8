/*
 * Gson type token for the favorite MenuItem stored as JSON.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemType extends TypeToken<MenuItem> {

}
