/*
 * Gson type token for the cart and pending MenuItem lists in preferences.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemsType extends TypeToken<ArrayList<MenuItem>> {

}
