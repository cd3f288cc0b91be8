/*
 * Gson type token for the MenuItem stored under the PromotionMenuItem key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class PromotionMenuItemType extends TypeToken<MenuItem> {

}
