/*
 * Gson type token for Store JSON, both the order store and pending store.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Store;

class StoreType extends TypeToken<Store> {

}
