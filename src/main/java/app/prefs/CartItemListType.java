/*
 * Gson type token for the cart's MenuItem list, used when counting quantities.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemListType extends TypeToken<ArrayList<MenuItem>> {

}
