/*
 * Handles the response for one category's items while a menu loads: each response fills the
 * category at its index in the presenter's fetchedCategories and increments the shared
 * pendingRequests counter. When the counter reaches the number of fetched categories, that last
 * response drops categories without items, caches a map from category id to the category and its
 * item ids, copies the result into categories, shows it and clears the loading flag. Failures go
 * through the same path with an empty list, so each failed request still advances the counter.
 */
package app.menu;

import android.util.Pair;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SessionCache;
import logging.Logger;
import network.ResponseCallback;

public final class MenuItemsCallback implements ResponseCallback {
    @Override // network.ResponseCallback
    public final void onSuccess(Object obj) {
        try {
            // The body is expected to be an object with a data array; a missing key or malformed
            // text throws JSONException, which is printed and leaves the counter unchanged.
            JSONArray jSONArray = new JSONObject(obj.toString()).getJSONArray("data");
            Gson gson = new Gson();
            LinkedList linkedList = (LinkedList) gson.fromJson(jSONArray.toString(), new MenuItemLinkedListType().getType());
            // When an order store is set, the parsed items are copied one by one into a fresh
            // LinkedList holding the same elements in the same order.
            if (SessionCache.getInstance().getOrderStore() != null) {
                LinkedList linkedList2 = new LinkedList();
                Iterator<MenuItem> it = linkedList.iterator();
                while (it.hasNext()) {
                    linkedList2.add(it.next());
                }
                linkedList = linkedList2;
            }
            // An index past the end of fetchedCategories is ignored and is not counted.
            if (this.categoryIndex < this.loader.fetchedCategories.size()) {
                this.loader.fetchedCategories.get(this.categoryIndex).setMenuItems(linkedList);
                MenuPresenter2 menuPresenter = this.loader;
                menuPresenter.pendingRequests++;
                // Example: with four categories, whichever response arrives fourth raises the
                // counter to 4 and runs the completion step.
                if (menuPresenter.pendingRequests == menuPresenter.fetchedCategories.size()) {
                    ArrayList<MenuCategory> arrayList = new ArrayList<>();
                    Iterator<MenuCategory> it2 = this.loader.fetchedCategories.iterator();
                    while (it2.hasNext()) {
                        MenuCategory next = it2.next();
                        if (next.getMenuItems().size() > 0) {
                            arrayList.add(next);
                        }
                    }
                    this.loader.fetchedCategories = arrayList;
                    HashMap<String, Pair<MenuCategory, Set<String>>> hashMap = new HashMap<>();
                    Iterator<MenuCategory> it3 = this.loader.fetchedCategories.iterator();
                    while (it3.hasNext()) {
                        MenuCategory next2 = it3.next();
                        HashSet hashSet = new HashSet();
                        Iterator<MenuItem> it4 = next2.getMenuItems().iterator();
                        while (it4.hasNext()) {
                            MenuItem next3 = it4.next();
                            hashSet.add(next3.getId());
                        }
                        hashMap.put(next2.getId(), new Pair<>(next2, hashSet));
                    }
                    SessionCache.getInstance().saveMenuCategories(hashMap);
                    this.loader.categories.clear();
                    this.loader.categories.addAll(this.loader.fetchedCategories);
                    this.loader.view.showCategories(true, this.loader.categories);
                    this.loader.loading = false;
                }
            }
        } catch (JSONException e10) {
            e10.printStackTrace();
        }
    }

    @Override // network.ResponseCallback
    public final void onFailure(Object obj) {
        // Failures are logged and counted as a category with no items.
        Logger.log(obj);
        onSuccess("{\"data\":[]}");
    }

    public final int categoryIndex;
    public final MenuPresenter2 loader;

    public MenuItemsCallback(MenuPresenter2 menuPresenter, int i10) {
        this.loader = menuPresenter;
        this.categoryIndex = i10;
    }
}
