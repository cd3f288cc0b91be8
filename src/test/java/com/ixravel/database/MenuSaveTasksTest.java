/*
 * Fetches the "main" menu through the app's request layer from the server StandIn starts, and
 * turns its JSON into entity objects by hand. The save tasks write them, called through run() on
 * the test thread so each write is done before the next line. The DAOs then read the rows back.
 * Modifier groups, modifiers and allergens come from the payload's "included" object, while
 * categories and their menu items come from "data".
 */
package com.ixravel.database;

import static org.junit.Assert.assertEquals;

import com.ixravel.solosdk.api.handlers.UtilitiesHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.ResponseCallback;
import app.menu.AllergenSaveTask;
import app.menu.ModifierGroupSaveTask;
import app.menu.ModifierItemSaveTask;
import app.menu.SaveMenuListsTask;
import entities.AllergenEntity;
import entities.MenuCategoryEntity;
import entities.MenuItemEntity;
import entities.ModifierGroupEntity;
import entities.ModifierGroupEntity2;
import entities.ModifierItemEntity2;
import requests.ApiRequest;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MenuSaveTasksTest {
    @Test
    public void menuPayloadSavedThroughSaveTasksReadsBackFromDatabase() throws Exception {
        StandIn.start();
        AppDatabase.initialize(RuntimeEnvironment.getApplication());
        AppDatabase db = AppDatabase.getInstance();
        // A one-element array lets the callback lambda store the response; it stays null until the
        // response arrives, and the await below polls for that.
        JSONObject[] menu = new JSONObject[1];
        // The call is kept on the request and enqueued; its callback casts the response data to a
        // JSONObject.
        ApiRequest request = ApiRequest.defaultRequest();
        (request.call = ((UtilitiesHandler) request.handler).getMenuCategories("main")).enqueue(new api.CallbackAdapter((ResponseCallback) data -> menu[0] = (JSONObject) data));
        StandIn.await(() -> menu[0] != null);

        JSONObject included = menu[0].getJSONObject("included");
        JSONArray groups = included.getJSONArray("modifierGroups");
        for (int i = 0; i < groups.length(); i++) {
            ModifierGroupEntity group = new ModifierGroupEntity();
            // The row id and groupId both take the group's JSON id, and the whole group JSON is
            // stored alongside it.
            group.id = group.groupId = groups.getJSONObject(i).getString("id");
            // A group whose attributes code is "sizes" gets type 1, and any other group gets type
            // 2; the sum of 3 checked below therefore means one group of each kind.
            group.type = groups.getJSONObject(i).getJSONObject("attributes").getString("code").equals("sizes") ? 1 : 2;
            group.json = groups.getJSONObject(i).toString();
            // Each task is run as soon as its entity is built, so groups are stored one at a time.
            new ModifierItemSaveTask(db, group).run();
        }
        JSONArray modifiers = included.getJSONArray("modifiers");
        for (int i = 0; i < modifiers.length(); i++) {
            ModifierItemEntity2 modifier = new ModifierItemEntity2();
            modifier.id = modifier.modifierId = modifiers.getJSONObject(i).getString("id");
            modifier.json = modifiers.getJSONObject(i).toString();
            new ModifierGroupSaveTask(db, modifier).run();
        }
        AllergenEntity allergen = new AllergenEntity();
        // Only the first allergen in the payload is saved, and only its id is set.
        allergen.id = included.getJSONArray("allergens").getJSONObject(0).getString("id");
        new AllergenSaveTask(db, allergen).run();
        ArrayList<MenuCategoryEntity> categories = new ArrayList<>();
        ArrayList<MenuItemEntity> items = new ArrayList<>();
        JSONArray data = menu[0].getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            MenuCategoryEntity category = new MenuCategoryEntity();
            category.id = data.getJSONObject(i).getJSONObject("attributes").getJSONObject("menu-category").getString("id");
            categories.add(category);
            JSONArray categoryItems = data.getJSONObject(i).getJSONObject("attributes").getJSONArray("menu-items");
            for (int j = 0; j < categoryItems.length(); j++) {
                MenuItemEntity item = new MenuItemEntity();
                item.id = categoryItems.getJSONObject(j).getString("id");
                // Each item keeps the id of the category it is listed under, which
                // getIdsByCategory reads back in listing order.
                item.categoryId = category.id;
                item.json = categoryItems.getJSONObject(j).toString();
                items.add(item);
            }
        }
        // Categories and items are gathered across every category first and then written by a
        // single task.
        new SaveMenuListsTask(db, categories, items).run();

        assertEquals(3, db.menuCategoryDao().getAll().size());
        assertEquals(List.of("item-classic", "item-cheese", "item-meal"), db.menuItemDao().getIdsByCategory("cat-burgers"));
        assertEquals("Cola", new JSONObject(db.menuItemDao().getById("item-cola").json).getJSONObject("attributes").getJSONObject("name").getString("en-us"));
        // One of these two groups has the "sizes" code and the other does not, so their types add
        // up to 1 + 2 = 3.
        List<ModifierGroupEntity> sizes = db.modifierGroupDao().loadByIds(new String[]{"mg-burger-size", "mg-extras"});
        assertEquals(3, sizes.get(0).type + sizes.get(1).type);
        // No row exists for "mod-unknown", so only the two stored modifiers come back, and their
        // prices together make 5.0.
        List<ModifierGroupEntity2> extras = db.modifierItemDao().loadByIds(new String[]{"mod-cheese", "mod-bacon", "mod-unknown"});
        assertEquals(2, extras.size());
        assertEquals(5.0, new JSONObject(extras.get(0).json).getJSONObject("attributes").getDouble("price") + new JSONObject(extras.get(1).json).getJSONObject("attributes").getDouble("price"), 0.001);
    }
}
