/*
 * Receives the full menu download: on success it clears the seven cached menu tables and hands the
 * parsed body to the presenter's saveMenuToCache. On failure it falls back to the cached menu when
 * the category table has rows, and otherwise shows an error on the presenter's view.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SessionCache;
import logging.Logger;
import network.ResponseCallback;

public final class MenuLoadCallback implements ResponseCallback {
    @Override // network.ResponseCallback
    public final void onFailure(Object obj) {
        Logger.log(obj.toString());
        if (obj instanceof JSONObject) {
            try {
                Object obj2 = ((JSONObject) obj).get("error");
                // The translated generic message is the default; an error object's detail, or the
                // first array element's detail, replaces it.
                String translateOrDefault = SessionCache.getInstance().translate("an_error_occurred");
                if (obj2 instanceof JSONObject) {
                    translateOrDefault = ((JSONObject) obj2).getString("detail");
                } else if (obj2 instanceof JSONArray) {
                    translateOrDefault = ((JSONArray) obj2).getJSONObject(0).getString("detail");
                }
                if (this.database.menuCategoryDao().hasAny()) {
                    MenuPresenter2.loadMenuFromCache(this.loader, this.database, null, null);
                    return;
                } else {
                    this.loader.view.showError(translateOrDefault);
                    return;
                }
            } catch (JSONException e10) {
                e10.printStackTrace();
                if (this.database.menuCategoryDao().hasAny()) {
                    MenuPresenter2.loadMenuFromCache(this.loader, this.database, null, null);
                    return;
                } else {
                    this.loader.view.showError(SessionCache.getInstance().translateOrDefault("no_menu_found", "No menu found"));
                    return;
                }
            }
        }
        // Failures that are not a JSONObject, including the empty string passed from onSuccess,
        // take this cache-or-message path.
        if (this.database.menuCategoryDao().hasAny()) {
            MenuPresenter2.loadMenuFromCache(this.loader, this.database, null, null);
        } else {
            this.loader.view.showError(SessionCache.getInstance().translateOrDefault("no_menu_found", "No menu found"));
        }
    }

    @Override // network.ResponseCallback
    public final void onSuccess(Object obj) {
        try {
            // Clearing happens before the body is parsed, so a malformed body reaches the catch
            // block after these tables are emptied.
            this.database.menuCategoryDao().deleteAll();
            this.database.menuItemDao().deleteAll();
            this.database.modifierGroupDao().deleteAll();
            this.database.modifierItemDao().deleteAll();
            this.database.ingredientDao().deleteAll();
            this.database.allergenDao().deleteAll();
            this.database.menuCategoryItemDao().deleteAll();
            this.loader.saveMenuToCache(new JSONObject(obj.toString()));
        } catch (JSONException e10) {
            e10.printStackTrace();
            // Passing an empty string routes onFailure to its final branch, then the cache check
            // runs again here.
            onFailure("");
            if (this.database.menuCategoryDao().hasAny()) {
                MenuPresenter2.loadMenuFromCache(this.loader, this.database, null, null);
            }
        }
    }

    public final AppDatabase database;
    public final MenuPresenter2 loader;

    public MenuLoadCallback(MenuPresenter2 menuPresenter, AppDatabase appDatabase) {
        this.loader = menuPresenter;
        this.database = appDatabase;
    }
}
