/*
 * Drives the menu screens: it loads categories and items from a local database copy or from the
 * network, keeps the current category, item, search results, favorites, best sellers, previously
 * ordered items and campaigns in public fields, and binds them into view holders. Customization
 * works in place on the shared selectedItem. The selection methods change the selected flags and
 * quantities of its sizes, modifier groups, ingredients and combo components, and most of them
 * then reprice through calculatePrice. selectModifier and selectSingleModifier first rerun
 * applyVisibilityRules, so pricing skips the groups that just became hidden. Network results come
 * back in callbacks that write into the fields and call the MenuView. addToCart reads the same
 * selectedItem state when the item goes into the cart.
 */
package app.menu;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ModifierItemAdapter;

import api.ApiClient;
import api.CallbackAdapter;
import api.CampaignClient;
import api.MenuClient;
import api.StoreClient;
import api.UtilitiesClient;

import binders.CategoryClickListener;
import binders.CategoryImageListener;
import binders.IngredientImageListener;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.exit.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.menu.viewholders.IngredientCheckClickListener;
import com.ixravel.menu.viewholders.IngredientContainerClickListener;
import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemMinusClickListener;
import com.ixravel.menu.viewholders.ModifierItemPlusClickListener;
import com.ixravel.menu.viewholders.ModifierItemToggleClickListener;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.NewModifierItemMinusClickListener;
import com.ixravel.menu.viewholders.NewModifierItemPlusClickListener;
import com.ixravel.menu.viewholders.NewModifierItemToggleClickListener;
import com.ixravel.menu.viewholders.SizeCheckClickListener;
import com.ixravel.menu.viewholders.SizeContainerClickListener;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.handlers.ReportsHandler;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody;

import flavor.AppFlavor;

import menu.listeners.CouponClickListener;

import app.engine.MenuBindTask;

import entities.AllergenEntity;
import entities.IngredientEntity;
import entities.MenuCategoryEntity;
import entities.MenuItemEntity;
import entities.ModifierGroupEntity;
import entities.ModifierItemEntity2;


import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import logging.Logger;


import mvp.MvpPresenter;

import network.ApiConfig;
import network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;


import sorting.CategoryComparators;


import transactions.TransactionCallback;

import ui.ButtonStyler;

public final class MenuPresenter2 implements MenuPresenter {
    /**
     * Categories that the bind methods and lookups index into. loadMenu, buildMenu and
     * saveMenuToCache each clear and rebuild this list, so a position held by the view is only
     * valid until the next rebuild.
     */
    public List<MenuCategory> categories = new ArrayList<>();
    /**
     * The cached categories again, in a second order. On its database path loadMenu shows this
     * list, while bindCategory still indexes categories.
     */
    public ArrayList<MenuCategory> sortedCategories = new ArrayList<>();
    /**
     * Items of the last search. countItems returns their count when it is given no category, and
     * getItemCount returns the same count.
     */
    public ArrayList<MenuItem> searchResults = new ArrayList<>();
    /**
     * True while a menu load is in progress. It starts true, so loadCategories does nothing until
     * a menu build or the cache path of loadMenu sets it to false.
     */
    public boolean loading = true;
    public ArrayList<MenuCategory> fetchedCategories = new ArrayList<>();
    /**
     * Set back to zero at the start of loadCategories, together with clearing fetchedCategories.
     */
    public int pendingRequests = 0;
    /**
     * Category of the open item. It starts as an empty category, not null, while openSelectedItem
     * and selectCategoryById also cope with a null or missing value.
     */
    public MenuCategory selectedCategory = new MenuCategory();
    /**
     * The item being viewed or customized. The binding, selection and pricing methods read it and
     * change it in place, so a new item has to be set here before they run.
     */
    public MenuItem selectedItem = new MenuItem();
    /**
     * Last item decoded by the background tasks of bindFavorite and bindRecent. It is written from
     * worker threads.
     */
    public MenuItem lastFetchedItem = new MenuItem();
    /**
     * Image that an add from a list row animates from. addToBag sets it, and addToCart uses it
     * once and then clears it.
     */
    public ImageView pendingImage = null;
    public ArrayList<MenuItem> bestSellers = new ArrayList<>();
    public ArrayList<MenuItem> previouslyOrdered = new ArrayList<>();
    public List<Campaign> campaigns = new ArrayList<>();
    /**
     * Text held through setQuery. selectModifierItem reads it as the id of the combo whose
     * component choices are carried over.
     */
    public String query = "";
    public ArrayList<Favorite> favorites = new ArrayList<>();
    /**
     * Index into selectedItem.combo used by the combo quantity and combo choice methods.
     * setComboIndex changes it.
     */
    public int comboIndex = 0;
    public MenuView view;

    /**
     * The presenter passed in is cast to MenuView, so it must implement that interface. It then
     * gets this presenter through setPresenter.
     */
    public MenuPresenter2(MvpPresenter presenter) {
        this.view = (MenuView) presenter;
        this.view.setPresenter(this);
    }

    @Override
    public final void loadMenu() {
        // The in-memory list is emptied first, so whichever branch runs builds it from scratch.
        categories.clear();
        AppDatabase db = AppDatabase.getInstance();
        // Having an order store counts as delivery here. The flag drives the excluded-location
        // filter in getItemsForCategory.
        boolean isDelivery = SessionCache.getInstance().getOrderStore() != null;

        // The stored menu is used only when the category table has rows and the saved load time is
        // less than 300000 ms (five minutes) old. A missing time reads as 0, which is far in the
        // past, so a first run goes to the other branch.
        if (db.menuCategoryDao().hasEntries() && (new Date().getTime() - SessionCache.getInstance().preferences.getLong("MenuCached", 0)) < 300000) {
            for (MenuCategoryEntity entry : db.menuCategoryDao().getAll()) {
                MenuCategory category = new Gson().fromJson(entry.json, MenuCategory.class);
                // Items come through getItemsForCategory, which returns an empty list for a
                // category excluded from the order store.
                category.setMenuItems(getItemsForCategory(isDelivery, category, db));
                categories.add(category);
            }

            ArrayList<MenuCategory> adjusted = new ArrayList<>();
            for (MenuCategory category : categories) {
                // A category is kept if it has items when read without the delivery filter. An
                // excluded category therefore stays in the list, carrying the empty item list set
                // above.
                if (getItemsForCategory(false, category, db).size() > 0) {
                    adjusted.add(category);
                }
            }
            categories = adjusted;
            sortedCategories.clear();
            sortedCategories.addAll(adjusted);
            // categories and sortedCategories hold the same kept categories in two different
            // orders.
            Collections.sort(categories, new MenuCategoryOrderB());
            Collections.sort(sortedCategories, new MenuCategoryOrderC());

            // Maps each category id to the category and the set of its item ids. findCategoryId,
            // selectCategoryById and openSelectedItem use this map to find the category of an
            // item.
            HashMap<String, Pair<MenuCategory, Set<String>>> cacheMap = new HashMap<>();
            for (MenuCategory cat : categories) {
                Set<String> ids = new HashSet<>();
                for (MenuItem itemA : getItemsForCategory(false, cat, db)) {
                    ids.add(itemA.getId());
                }
                Pair<MenuCategory, Set<String>> catPair = new Pair<>(cat, ids);
                cacheMap.put(cat.getId(), catPair);
            }

            SessionCache.getInstance().saveMenuCategories(cacheMap);
            view.showCategories(false, sortedCategories);
            // From here loadCategories is allowed to run.
            loading = false;
        } else {
            // Every menu table is emptied before a new load, so rows from different loads are not
            // mixed.
            db.menuCategoryDao().deleteAll();
            db.menuItemDao().deleteAll();
            db.modifierGroupDao().deleteAll();
            db.modifierItemDao().deleteAll();
            db.ingredientDao().deleteAll();
            db.allergenDao().deleteAll();
            db.auxiliaryDao().deleteAll();
            db = AppDatabase.getInstance();

            // The load time is checked again. If it is recent, the stored rows are read back as
            // category and item pairs and go to buildMenu with no ids. Otherwise the menu is
            // requested over the network.
            if (new Date().getTime() - SessionCache.getInstance().preferences.getLong("MenuCached", 0) < 300000) {
                ArrayList<MenuCategoryItem> js_categories = new ArrayList<>();
                for (MenuCategoryEntity entry : db.menuCategoryDao().getAll()) {
                    MenuCategory category = new Gson().fromJson(entry.json, MenuCategory.class);
                    ArrayList<MenuItem> items = new ArrayList<>();
                    for (MenuItemEntity item : db.menuItemDao().getByCategory(category.getId())) {
                        items.add(new Gson().fromJson(item.json, MenuItem.class));
                    }

                    MenuCategoryItem categoryItem = new MenuCategoryItem();
                    categoryItem.getAttributes().setMenuCategory(category);
                    categoryItem.getAttributes().setMenuItems(items);
                    js_categories.add(categoryItem);
                }

                buildMenu(null, null, js_categories);
            } else {
                // The menu reference from the application attributes selects which menu the
                // request returns.
                String menuRef = SessionCache.getInstance().getApplication().getAttributes().getMenuRef();

                UtilitiesClient client = UtilitiesClient.getInstance();
                // The callback gets this presenter and the database for handling the response.
                MenuLoadCallback cb = new MenuLoadCallback(this, db);
                (client.call = ((UtilitiesHandler) client.handler).getMenuCategories(menuRef)).enqueue(new CallbackAdapter(cb));
            }

        }
    }

    @Override
    public final void selectFirstCategory() {
        // Needs a non-empty categories list; an empty list throws IndexOutOfBoundsException.
        view.openCategory(categories.get(0));
    }

    @Override
    public final void bindModifierItem(int ix, ModifierGroup modifierGroup, int i, ModifierItemViewHolder holder) {
        // Binds row i of group index ix for the older holder type. The item is read from the group
        // that is passed in, not from selectedItem.
        ModifierItem item = modifierGroup.getModifierItems().get(i);
        if (item.getAttributes().isSelected()) {
            holder.check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            holder.check.setImageResource(R.drawable.modifier_item_unselected);
        }
        // The toggle listener carries the holder, the item, both indexes and the group for the
        // click.
        holder.checkLayout.setOnClickListener(new ModifierItemToggleClickListener(holder, item, ix, modifierGroup, i));
        String image = item.getAttributes().getImage();
        // An image is shown only when the URL is non-null, is not the text "null", is not empty
        // and does not contain "default-image.png". Otherwise the image view is hidden, so the row
        // takes no space for it.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            Glide.with(holder.context).load(image)
                    .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.imagepicker_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        StringBuilder builder;
        // Left-to-right layouts put the plus sign before the formatted price, right-to-left
        // layouts put it after.
        if (ConfigProvider.getInstance().isLtr()) {
            builder = new StringBuilder("+");
            builder.append(PriceFormatter.formatPrice(item.getAttributes().getPrice()));
        } else {
            builder = new StringBuilder();
            builder.append(PriceFormatter.formatPrice(item.getAttributes().getPrice()));
            builder.append("+");
        }
        String priceHtml = "<font color='#D62300'>" + builder.toString() + "</font>";
        // An item priced 0 or less shows only its name. Any other item gets the signed price in a
        // font color tag, which Html.fromHtml turns into spans.
        String priceSuffix = item.getAttributes().getPrice() <= 0.0 ? "" : priceHtml;
        holder.modifierNameAndPrice.setText(Html.fromHtml(item.getAttributes().getName() + " " + priceSuffix),
                TextView.BufferType.SPANNABLE);
        holder.quantity.setText(PriceFormatter.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));
        // The quantity stepper is visible only when the group allows more than one, the item is
        // selected, and the item itself allows more than one.
        holder.quantityContainer.setVisibility(modifierGroup.getAttributes().getMaximum() > 1
                && item.getAttributes().isSelected() && item.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);
        // Minus can be clicked only above quantity 1. At 1, adjustModifier deselects the item
        // instead of lowering the quantity.
        holder.minus.setFocusable(item.getAttributes().getQuantity() != 1);
        holder.minus.setClickable(item.getAttributes().getQuantity() != 1);
        if (item.getAttributes().getQuantity() != 1) {
            holder.plus.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.minus.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.minus.setOnClickListener(new ModifierItemMinusClickListener(holder, ix, modifierGroup, i, item));
        // Plus can be clicked only while the quantity is below the item's own maximum.
        holder.plus.setFocusable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());
        holder.plus.setClickable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());
        if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum()) {
            holder.plus.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.minus.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.plus.setOnClickListener(new ModifierItemPlusClickListener(holder, item, ix, modifierGroup, i));
    }

    /**
     * Turns category and item pairs into categories. When item is not null it is a category id,
     * and i is the id of the item to show in it. When item is null, the whole menu is sorted,
     * saved to the id map and shown.
     */
    public final void buildMenu(String item, String i, List<MenuCategoryItem> categories_js) {
        Store store = SessionCache.getInstance().getOrderStore();
        boolean isDelivery = store != null;

        this.categories.clear();
        for (MenuCategoryItem entry : categories_js) {
            MenuCategory menuCategory = entry.getAttributes().getMenuCategory();
            // The items are copied into a LinkedList and set on the category before filtering, so
            // a category that is left out still carries its full list.
            LinkedList<MenuItem> items = new LinkedList<>(entry.getAttributes().getMenuItems());
            menuCategory.setMenuItems(items);
            // A category is kept when enabled is 1, it has at least one item, and, if there is an
            // order store, the store's id is not among the category's excluded locations.
            if (menuCategory.getEnabled() == 1 && entry.getAttributes().getMenuItems().size() > 0
                    && (!isDelivery || !menuCategory.getExcludedLocations().contains(SessionCache.getInstance().getOrderStore().getId()))) {
                LinkedList<MenuItem> faq2 = new LinkedList<>();
                for (MenuItem menuItem : items) {
                    // Items are kept when enabled is 1. The location test is the same category
                    // test as above, so inside a kept category it holds for every item.
                    if (menuItem.getEnabled() == 1 && (!isDelivery || !menuCategory.getExcludedLocations().contains(SessionCache.getInstance().getOrderStore().getId()))) {
                        faq2.add(menuItem);
                    }
                }

                Collections.sort(faq2, new MenuItemDisplayOrder());
                menuCategory.setMenuItems(faq2);
                this.categories.add(menuCategory);
            }
        }

        // With a category id the menu is neither shown nor saved here. The matching kept category
        // becomes selectedCategory, and loadItem(false, i) shows the item.
        if (item != null) {
            boolean found = false;
            Iterator<MenuCategory> iterator = this.categories.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                MenuCategory category = iterator.next();
                if (item.equals(category.getId())) {
                    found = true;
                    this.selectedCategory = category;
                    this.loadItem(false, i);
                    break;
                }
            }

            // A category that is not among the kept ones, e.g. one disabled or excluded for the
            // store, gets the item-no-longer-available alert.
            if (!found) {
                this.view.showAlert(SessionCache.getInstance().translate("item_no_longer_available"));
            }
        } else {
            // Only the full build sorts, saves the id map, shows the menu and clears loading.
            Collections.sort(this.categories, new MenuCategoryDisplayOrder());
            HashMap<String, Pair<MenuCategory, Set<String>>> cacheMap = new HashMap<>();
            for (MenuCategory cat : this.categories) {
                Set<String> ids = new HashSet<>();
                for (MenuItem itemA : cat.getMenuItems()) {
                    ids.add(itemA.getId());
                }
                Pair<MenuCategory, Set<String>> catPair = new Pair<>(cat, ids);
                cacheMap.put(cat.getId(), catPair);
            }

            SessionCache.getInstance().saveMenuCategories(cacheMap);
            this.view.showCategories(false, this.categories);
            this.loading = false;
        }
    }

    /**
     * Recomputes which groups are hidden by setting each VisibilityConfig's initial value to "" or
     * "hidden". Only the first rule of a config counts. validateModifiers, updateFreeModifiers,
     * addToCart and calculatePrice skip groups marked "hidden", and bindModifierGroup hides them.
     */
    public final void applyVisibilityRules() {
        // First pass: the size group's own config decides whether the size group shows.
        VisibilityConfig sizeConfig = selectedItem.getSizes().getAttributes().getVisibilityConfig();
        if (sizeConfig != null) {
            List<VisibilityConfigRule> rules = sizeConfig.getRules();
            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule firstRule = rules.get(0);
                if (firstRule.getTargetType() != null && firstRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    // only the first group targeted by the rule is checked
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        // Skips the size group itself and every group other than the rule's
                        // target.
                        if (selectedItem.getSizes().getId().equals(group.getId()) || !firstRule.getTargetId().equals(group.getId())) {
                            continue;
                        }
                        // Only rules of the "selected" kind are applied. Any other value leaves
                        // the size group's value as it was.
                        if (firstRule.getTargetIs() != null && firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                            int i = 0;

                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    i++;
                                }
                            }

                            VisibilityConfig config = this.selectedItem.getSizes().getAttributes().getVisibilityConfig();
                            // The size group shows when the target group has at least one selected
                            // item: 2 selected gives "", none gives "hidden".
                            if (i > 0) {
                                config.setInitialValue("");
                            } else {
                                config.setInitialValue("hidden");
                            }
                        }
                        // The loop stops at the target group whether or not its rule applied.
                        break;
                    }
                }
            }
        }

        // Second pass: each group's own first rule decides whether it shows. A group without a
        // config, rules or a target type keeps its current value.
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig config = group.getAttributes().getVisibilityConfig();
            if (config == null) {
                continue;
            }
            List<VisibilityConfigRule> rules = config.getRules();
            if (rules == null || rules.size() <= 0) {
                continue;
            }
            VisibilityConfigRule firstRule = rules.get(0);
            if (firstRule.getTargetType() == null) {
                continue;
            }
            boolean visible;
            // For modifier-group rules whose target is the size group, and which sit on any other
            // group, the group shows when any entry of the iterator from
            // androidx.activity.e.e(selectedItem) is selected.
            if (firstRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                if (!group.getId().equals(selectedItem.getSizes().getId()) && firstRule.getTargetId().equals(selectedItem.getSizes().getId())) {
                    if (firstRule.getTargetIs() == null || !firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                        continue;
                    }
                    Iterator sizeIterator = androidx.activity.e.e(selectedItem);
                    int selectedSizes = 0;
                    while (sizeIterator.hasNext()) {
                        if (((ModifierItem) sizeIterator.next()).getAttributes().isSelected()) {
                            selectedSizes++;
                        }
                    }
                    visible = selectedSizes > 0;
                } else {
                    // Otherwise the target must be another group of the item. A missing target, or
                    // a rule on the group that points at itself, leaves the value unchanged.
                    ModifierGroup targetGroup = null;
                    for (ModifierGroup innerGroup : selectedItem.getModifierGroups()) {
                        if (!group.getId().equals(innerGroup.getId()) && firstRule.getTargetId().equals(innerGroup.getId())) {
                            targetGroup = innerGroup;
                            break;
                        }
                    }
                    if (targetGroup == null) {
                        continue;
                    }
                    if (firstRule.getTargetIs() == null || !firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                        continue;
                    }
                    // Counts the selected items of the target group. At least one makes the group
                    // visible.
                    int p0 = 0;

                    for (ModifierItem modifierItem : targetGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            p0++;
                        }
                    }
                    visible = p0 > 0;
                }
            } else if (firstRule.getTargetType().equalsIgnoreCase("modifier")) {
                // For modifier rules, the ids of selected choices are gathered, and visibility
                // depends on whether the rule's target id is among them.
                Set<String> selections = new HashSet<>();

                // Only the first selected entry of that iterator is added.
                Iterator sizeIterator = androidx.activity.e.e(selectedItem);
                while (sizeIterator.hasNext()) {
                    ModifierItem sizeItem = (ModifierItem) sizeIterator.next();
                    if (sizeItem.getAttributes().isSelected()) {
                        selections.add(sizeItem.getId());
                        break;
                    }
                }

                // Selected items of every other group are added, but not this group's own items,
                // so a group never depends on its own choices.
                for (ModifierGroup selectedGroup : selectedItem.getModifierGroups()) {
                    if (group.getId().equals(selectedGroup.getId())) {
                        continue;
                    }

                    for (ModifierItem menuItem : selectedGroup.getModifierItems()) {
                        if (menuItem.getAttributes().isSelected()) {
                            selections.add(menuItem.getId());
                        }
                    }
                }

                // A target that is chosen shows the group only for a "selected" rule. A target
                // that is not chosen hides it, unless the target id is null or empty, which leaves
                // it unchanged. E.g. target "m1" chosen in another group with targetIs "selected"
                // gives "".
                if (firstRule.getTargetId() == null || !selections.contains(firstRule.getTargetId())) {
                    if (firstRule.getTargetId() == null || firstRule.getTargetId().isEmpty()) {
                        continue;
                    }
                    visible = false;
                } else {
                    visible = firstRule.getTargetIs() != null && firstRule.getTargetIs().equalsIgnoreCase("selected");
                }
            } else {
                // Any other target type leaves the group unchanged.
                continue;
            }
            group.getAttributes().getVisibilityConfig().setInitialValue(visible ? "" : "hidden");
        }
    }

    /**
     * Searches the current menu for word. The results replace searchResults and are shown, and a
     * failed request falls back to opening the first category.
     */
    @Override
    public final void searchItems2(String word) {
        MenuClient clientObj = MenuClient.getInstance();
        String menuId = SessionCache.getInstance().getMenuId();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public final void onError(Object error) {
                Logger.log(error);
                // The fallback needs a non-empty categories list.
                view.openCategory(categories.get(0));
            }

            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray items = json.getJSONArray("data");
                    // The list is cleared only after the "data" array is found, so a body without
                    // it keeps the old results.
                    searchResults.clear();
                    ArrayList<MenuItem> result = new Gson().fromJson(items.toString(), (new MenuItemListType()).getType());

                    for (MenuItem item : result) {
                        // Each result gets toCdn with the current store id before it is stored.
                        item.toCdn(SessionCache.currentStoreId());
                        searchResults.add(item);
                    }

                    view.showSearchResults(searchResults);
                } catch (JSONException ex) {
                    // A malformed body is only printed, and the view is not updated.
                    ex.printStackTrace();
                }

            }
        };
        clientObj.enqueue(((MenuHandler) clientObj.handler).searchItems(ApiConfig.INSTANCE.getAuthToken(), menuId, word), callback);
    }

    /**
     * Refreshes the saved order store from the server. Without an order store nothing is
     * requested.
     */
    @Override
    public final void loadStore() {
        Store store = SessionCache.getInstance().getOrderStore();
        if (store != null) {
            (new StoreClient()).getStore(store.getId(), new ResponseCallback() {
                @Override
                public final void onError(Object error) {
                    Logger.log(error);
                    // On failure the store already saved is still shown.
                    view.showStore(store);
                }

                @Override
                public final void onSuccess(Object response) {
                    Object error;
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject json = ((JSONObject) response).getJSONObject("data");
                            Store options = Store.parseStore(json);
                            // The parsed store replaces the saved one and is shown. Then
                            // checkStoreOpen asks whether that store is open now.
                            SessionCache.getInstance().saveOrderStore(options);
                            view.showStore(options);
                            MenuPresenter2.this.checkStoreOpen();
                            return;
                        } catch (JSONException ex) {
                            error = ex;
                            ex.printStackTrace();
                        }
                    } else {
                        // A response that is not a JSONObject, or one that fails to parse, goes
                        // through onError and shows the saved store.
                        error = "";
                    }

                    onError(error);
                }
            });
        }

    }

    /**
     * Runs only while no load is in progress. It marks one as started, fetches the category list,
     * and then sends one items request per category.
     */
    @Override
    public final void loadCategories() {
        if (!loading) {
            loading = true;
            fetchedCategories.clear();
            // Results of an earlier run are dropped before the new requests go out.
            pendingRequests = 0;

            MenuClient client1 = MenuClient.getInstance();
            String menuId1 = SessionCache.getInstance().getMenuId();
            ResponseCallback callback1 = new ResponseCallback() {
                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        JSONArray data = json.getJSONArray("data");
                        fetchedCategories = new Gson().fromJson(data.toString(), (new MenuCategoryListType()).getType());
                        if (SessionCache.getInstance().getOrderStore() != null) {
                            ArrayList<MenuCategory> filteredCategories = new ArrayList<>();
                            for (MenuCategory category : fetchedCategories) {
                                // With an order store, categories whose locationIds contain the
                                // store id are dropped. E.g. locationIds [s1] with store s1
                                // removes the category, and [s2] keeps it.
                                if (!category.getLocationIds().contains(SessionCache.getInstance().getOrderStore().getId())) {
                                    filteredCategories.add(category);
                                }
                            }
                            fetchedCategories = filteredCategories;
                        }

                        // Sorting happens before the requests are sent, so each index below refers
                        // to a position in the sorted list.
                        Collections.sort(fetchedCategories, new MenuCategoryAttributeOrder());

                        for (int index = 0; index < fetchedCategories.size(); ++index) {
                            String cid = fetchedCategories.get(index).getId();

                            MenuClient client = MenuClient.getInstance();
                            String menuId = SessionCache.getInstance().getMenuId();
                            // Each callback gets its category's index in the sorted list; the
                            // responses may return in any order.
                            MenuItemsCallback callback = new MenuItemsCallback(MenuPresenter2.this, index);
                            client.enqueue(((MenuHandler) client.handler).getCategoryItems(ApiConfig.INSTANCE.getAuthToken(), menuId, cid, "1"), callback);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public final void onError(Object error) {
                    Logger.log(error);
                }
            };
            client1.enqueue(((MenuHandler) client1.handler).getCategories(menuId1, ApiConfig.INSTANCE.getAuthToken()), callback1);
        }
    }

    /**
     * Selects the size entry whose id equals ix, ignoring case, and clears the others. For a combo
     * it also carries the component choices from the combo whose id is the stored query over to
     * the combo whose id is ix. Returns selectedItem itself.
     */
    @Override
    public final MenuItem selectModifierItem(String ix) {
        // The stored query is read as the id of the combo that was chosen before.
        String comboItemId = this.query;

        int sizeCount = androidx.activity.result.d_2.b(this.selectedItem);
        int index;
        // Every entry up to the bound is set, either selected or cleared, so only entries with id
        // ix remain selected.
        for (index = 0; index < sizeCount; ++index) {
            if (this.selectedItem.getSizes().getModifierItems().get(index).getId().equalsIgnoreCase(ix)) {
                this.selectedItem.getSizes().getModifierItems().get(index).getAttributes().setSelected(true);
            } else {
                this.selectedItem.getSizes().getModifierItems().get(index).getAttributes().setSelected(false);
            }
        }

        // Stays empty for a non-combo item, or when no combo id matches the query. Gson reads an
        // empty string as null.
        String comboModifiersJson = "";
        if (this.selectedItem.isCombo) {
            for (index = 0; index < this.selectedItem.combo.size(); ++index) {
                if (this.selectedItem.combo.get(index).id.equalsIgnoreCase(comboItemId)) {
                    // The old combo's components are serialized before they are cleared, so this
                    // snapshot keeps the selections that the loops below reset.
                    comboModifiersJson = (new Gson()).toJson(this.selectedItem.combo.get(index).components);

                    // Every component item of the old combo is deselected, and each of its
                    // modifiers is deselected with quantity 0.
                    for (int i = 0; i < this.selectedItem.combo.get(index).components.size(); ++i) {
                        for (int j = 0; j < this.selectedItem.combo.get(index).components.get(i).items.size(); ++j) {
                            this.selectedItem.combo.get(index).components.get(i).items.get(j).selected = false;

                            for (int k = 0; k < this.selectedItem.combo.get(index).components.get(i).items.get(j).modifierGroups.size(); ++k) {
                                for (int l = 0; l < this.selectedItem.combo.get(index).components.get(i).items.get(j).modifierGroups.get(k).getModifierItems().size(); ++l) {
                                    ((ModifierGroup) this.selectedItem.combo.get(index).components.get(i).items.get(j).modifierGroups.get(k)).getModifierItems().get(l).selected = false;
                                    ((ModifierGroup) this.selectedItem.combo.get(index).components.get(i).items.get(j).modifierGroups.get(k)).getModifierItems().get(l).setQuantity(0);
                                }
                            }
                        }
                    }
                }
            }
        }

        Type modifiersType = (new MenuItemComponentsListType()).getType();
        ArrayList<MenuItemComponents> comboModifiers = new Gson().fromJson(comboModifiersJson, modifiersType);

        // In the combo whose id is ix, each component, item, group and modifier whose id matches
        // the snapshot, ignoring case, takes the snapshot's selected flag and quantity. E.g.
        // moving from combo c1 to c2 keeps a drink chosen under c1 if c2 has a component and item
        // with the same ids.
        if (this.selectedItem.isCombo) {
            for (index = 0; index < this.selectedItem.combo.size(); ++index) {
                if (this.selectedItem.combo.get(index).id.equalsIgnoreCase(ix)) {
                    for (int comboIdx = 0; comboIdx < this.selectedItem.combo.get(index).components.size(); ++comboIdx) {
                        for (int modifierIdx = 0; modifierIdx < comboModifiers.size(); ++modifierIdx) {
                            if (this.selectedItem.combo.get(index).components.get(comboIdx).id.equalsIgnoreCase(comboModifiers.get(modifierIdx).id) && comboModifiers.get(modifierIdx).id.equalsIgnoreCase(this.selectedItem.combo.get(index).components.get(comboIdx).id)) {
                                for (int comboItemIdx = 0; comboItemIdx < this.selectedItem.combo.get(index).components.get(comboIdx).items.size(); ++comboItemIdx) {
                                    for (int modifierItemIdx = 0; modifierItemIdx < comboModifiers.get(modifierIdx).items.size(); ++modifierItemIdx) {
                                        if (comboModifiers.get(modifierIdx).items.get(modifierItemIdx).id.equalsIgnoreCase(this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).id)) {
                                            this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).selected = comboModifiers.get(modifierIdx).items.get(modifierItemIdx).selected;

                                            for (int modifierGroupIdx = 0; modifierGroupIdx < comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.size(); ++modifierGroupIdx) {
                                                for (int comboModifierGroupIdx = 0; comboModifierGroupIdx < this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.size(); ++comboModifierGroupIdx) {
                                                    // A failure for one group pair is printed, and the
                                                    // loops go on with the next pair.
                                                    try {
                                                        if (comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.get(modifierGroupIdx).getId().equalsIgnoreCase(this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.get(comboModifierGroupIdx).getId())) {
                                                            for (int modifierItemIdx1 = 0; modifierItemIdx1 < comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.get(modifierGroupIdx).getModifierItems().size(); ++modifierItemIdx1) {
                                                                for (int comboModifierItemIdx = 0; comboModifierItemIdx < this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.get(comboModifierGroupIdx).getModifierItems().size(); ++comboModifierItemIdx) {
                                                                    if (comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.get(modifierGroupIdx).getModifierItems().get(modifierItemIdx1).getId().equalsIgnoreCase(this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.get(comboModifierGroupIdx).getModifierItems().get(comboModifierItemIdx).getId())) {
                                                                        this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.get(comboModifierGroupIdx).getModifierItems().get(comboModifierItemIdx).getAttributes().setSelected(comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.get(modifierGroupIdx).getModifierItems().get(modifierItemIdx1).getAttributes().isSelected());
                                                                        this.selectedItem.combo.get(index).components.get(comboIdx).items.get(comboItemIdx).modifierGroups.get(comboModifierGroupIdx).getModifierItems().get(comboModifierItemIdx).getAttributes().setQuantity(comboModifiers.get(modifierIdx).items.get(modifierItemIdx).modifierGroups.get(modifierGroupIdx).getModifierItems().get(modifierItemIdx1).getAttributes().getQuantity());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return this.selectedItem;
    }

    /**
     * Binds ingredient row i of selectedItem: checkbox, click listeners, optional image, name and
     * signed price.
     */
    @Override
    public final void bindIngredient(int i, IngredientViewHolder holder) {
        Ingredient ingredient = this.selectedItem.getIngredients().get(i);
        // The box shows checked when the ingredient is not selected. setIngredientSelected inverts
        // the value back when it is toggled.
        holder.check.setChecked(!ingredient.getAttributes().isSelected());
        holder.container.setOnClickListener(new IngredientContainerClickListener(holder, ingredient));
        // An ingredient with minimum 1 cannot be unchecked or checked by the user.
        holder.check.setEnabled(ingredient.getAttributes().getMinimum() != 1);
        holder.check.setOnClickListener(new IngredientCheckClickListener(holder, ingredient));
        String image = ingredient.getAttributes().getImage();
        // Uses the same image test as the modifier rows, but without a placeholder. A valid image
        // is handed to IngredientImageListener, and an invalid one hides the view.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            Glide.with(holder.context).load(image).transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new IngredientImageListener(holder)).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.name.setText(ingredient.getAttributes().getName());
        boolean isLtr = ConfigProvider.getInstance().isLtr();
        TextView price = holder.price;
        StringBuilder builder;
        // Unlike the modifier rows, the signed price is shown even when it is 0.
        if (isLtr) {
            builder = new StringBuilder("+");
            builder.append(PriceFormatter.formatPrice(ingredient.getAttributes().getPrice()));
        } else {
            builder = new StringBuilder();
            builder.append(PriceFormatter.formatPrice(ingredient.getAttributes().getPrice()));
            builder.append("+");
        }
        price.setText(builder.toString());
    }

    /**
     * Adds up the selected items through ButtonStyler.addQuantity, which takes the running total
     * and returns the new one. Unselected items add nothing, and an empty list gives 0.
     */
    @Override
    public final int sumQuantity(List<ModifierItem> modifierItemList) {
        int sum = 0;

        for (ModifierItem item : modifierItemList) {
            if (item.getAttributes().isSelected()) {
                sum = ButtonStyler.addQuantity(item, sum);
            }
        }

        return sum;
    }

    /**
     * Steps item i of group ix in selectedItem down or up. It then reprices with ix so that this
     * group's free-pricing label is refreshed.
     */
    @Override
    public final void adjustModifier(boolean isPlus, int ix, ModifierGroup modifierGroup, int i, ModifierItem item) {
        int quantity;
        if (!isPlus) {
            ModifierItem retrievedItem = selectedItem.getModifierGroups().get(ix).getModifierItems().get(i);

            int quantity1 = item.getAttributes().getQuantity();

            // At quantity 1, minus deselects the item instead of going to 0. E.g. 3 becomes 2,
            // while 1 becomes unselected with its quantity left at 1.
            if (quantity1 == 1) {
                retrievedItem.getAttributes().setSelected(false);
            } else {
                quantity = item.getAttributes().getQuantity() - 1;
                retrievedItem.getAttributes().setQuantity(quantity);
            }
        } else {
            ModifierGroup modifierGroup1 = selectedItem.getModifierGroups().get(ix);

            // Total of the selected quantities in the group before the change.
            int totalSelected = 0;

            for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    totalSelected = ButtonStyler.addQuantity(modifierItem, totalSelected);
                }
            }

            // Plus is refused once that total reaches the maximum of the group passed in. E.g.
            // maximum 3 with quantities 2 and 1 shows the limit message.
            if (totalSelected >= modifierGroup.getAttributes().getMaximum()) {
                view.showMessage(SessionCache.getInstance().translate("modifier_maximum_limit"));
            } else {
                ModifierItem retrievedItem = modifierGroup1.getModifierItems().get(i);
                // The quantity changes only if the row at index i is still the same item, so a
                // stale index changes nothing.
                if (retrievedItem.getId().equals(item.getId())) {
                    // With 1 as the running total, addQuantity gives the item's current quantity
                    // plus one.
                    quantity = ButtonStyler.addQuantity(item, 1);
                    retrievedItem.getAttributes().setQuantity(quantity);
                }
            }
        }

        calculatePrice(selectedItem, ix);
    }

    /**
     * Fetches best sellers and replaces the list with the decoded one. Failures are only logged
     * and leave the old list.
     */
    @Override
    public final void loadBestSellers() {
        MenuClient client = MenuClient.getInstance();
        ResponseCallback callBack = new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray arr = json.getJSONArray("data");
                    // The old list object is cleared before the field is pointed at the new one,
                    // so any holder of the old list sees it empty.
                    bestSellers.clear();
                    bestSellers = new Gson().fromJson(arr.toString(), (new MenuItemListTypeB()).getType());
                    view.showBestSellers(bestSellers);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public final void onError(Object error) {
                Logger.log(error);
            }
        };
        client.enqueue(((MenuHandler) client.handler).bestSellers(ApiConfig.INSTANCE.getAuthToken()), callBack);
    }

    /**
     * Selects only the entry with this id among the entries from
     * androidx.activity.e.e(selectedItem). It reruns the visibility rules before repricing, so
     * pricing skips the groups that are now hidden, and passes -1 so no group's label changes.
     */
    @Override
    public final void selectSingleModifier(String id) {
        Iterator options = androidx.activity.e.e(selectedItem);

        while (options.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) options.next();
            modifierItem.getAttributes().setSelected(modifierItem.getId().equals(id));
        }

        applyVisibilityRules();
        view.refreshSizes();
        calculatePrice(selectedItem, -1);
    }

    /**
     * Checks the minimum of each visible group and calls addToCart only if all of them are met.
     */
    @Override
    public final void validateModifiers() {
        List<ModifierGroup> modifierGroups = new ArrayList<>();

        for (ModifierGroup modifierGroup : selectedItem.getModifierGroups()) {
            // Hidden groups are left out, so a minimum on a group the user cannot see never blocks
            // the add.
            if ((modifierGroup.getAttributes().getVisibilityConfig() == null) || !modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {
                modifierGroups.add(modifierGroup);
            }
        }

        boolean stopExec = false;

        for (ModifierGroup groupObj : modifierGroups) {
            int countSelectedModifiers = 0;

            for (ModifierItem itemObj : groupObj.getModifierItems()) {
                if (itemObj.getAttributes().isSelected()) {
                    countSelectedModifiers = ButtonStyler.addQuantity(itemObj, countSelectedModifiers);
                }
            }

            // The first group short of its minimum stops the check and shows the message with (x)
            // and (y) filled in. E.g. minimum 2 for "Sauces" gives "Minimum number of extras 2 not
            // reached for Sauces".
            if (countSelectedModifiers < groupObj.getAttributes().getMinimum()) {
                view.showMessage(SessionCache.getInstance().translateOrDefault("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)").replace("(x)", String.valueOf(groupObj.getAttributes().getMinimum())).replace("(y)", groupObj.getAttributes().getName()));
                stopExec = true;
                break;
            }
        }

        if (!stopExec) {
            addToCart();
        }

    }

    /**
     * Same row binding as bindModifierItem for the newer holder type, without the group index.
     */
    @Override
    public final void bindModifierItemNew(ModifierGroup g, int i, ModifierItemViewHolderNew holder) {
        ModifierItem modifierItem = g.getModifierItems().get(i);
        if (modifierItem.getAttributes().isSelected()) {
            holder.check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            holder.check.setImageResource(R.drawable.modifier_item_unselected);
        }
        holder.checkLayout.setOnClickListener(new NewModifierItemToggleClickListener(holder, modifierItem, g, i));
        String image = modifierItem.getAttributes().getImage();
        // Unlike the older row, the image is shown and loaded without testing the URL first.
        holder.image.setVisibility(View.VISIBLE);
        Glide.with(holder.context).load(image)
                .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.imagepicker_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        StringBuilder builder;
        if (ConfigProvider.getInstance().isLtr()) {
            builder = new StringBuilder("+");
            builder.append(PriceFormatter.formatPrice(modifierItem.getAttributes().getPrice()));
        } else {
            builder = new StringBuilder();
            builder.append(PriceFormatter.formatPrice(modifierItem.getAttributes().getPrice()));
            builder.append("+");
        }
        String priceHtml = "<font color='#D62300'>" + builder.toString() + "</font>";
        String priceSuffix = modifierItem.getAttributes().getPrice() <= 0.0 ? "" : priceHtml;
        holder.modifierNameAndPrice.setText(Html.fromHtml(modifierItem.getAttributes().getName() + " " + priceSuffix),
                TextView.BufferType.SPANNABLE);
        holder.quantity.setText(PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())));
        holder.quantityContainer.setVisibility(g.getAttributes().getMaximum() > 1
                && modifierItem.getAttributes().isSelected() && modifierItem.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);
        // Down can be clicked only above quantity 1, and up only while the quantity is below the
        // item's maximum.
        holder.quantityDown.setClickable(modifierItem.getAttributes().getQuantity() != 1);
        if (modifierItem.getAttributes().getQuantity() != 1) {
            holder.quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.quantityDown.setOnClickListener(new NewModifierItemMinusClickListener(holder, g, modifierItem, i));
        holder.quantityUp.setClickable(modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum());
        if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
            holder.quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.quantityUp.setOnClickListener(new NewModifierItemPlusClickListener(holder, modifierItem, g, i));
    }

    /**
     * Loads the customer's favorites one page at a time. It calls itself for the next page until
     * the last page, then shows the whole list once with the reload flag.
     */
    @Override
    public final void loadFavorites(boolean reload, int page) {
        ApiClient.getInstance().getFavorites(AppSession.INSTANCE.getCustomer().getId(), String.valueOf(page), new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    Pagination pagination = Pagination.parse(json);
                    // Page 1 starts a new list, and later pages append to it.
                    if (page == 1) {
                        favorites.clear();
                    }

                    JSONArray items = json.getJSONArray("data");
                    // The item id of each favorite is added to the saved id set. toggleFavorite
                    // checks that set to decide between removing and adding.
                    Set<String> favoriteIds = SessionCache.getInstance().getFavorites();

                    for (int index = 0; index < items.length(); ++index) {
                        Favorite item = Favorite.parseFavorites(items.getJSONObject(index));
                        favorites.add(item);
                        favoriteIds.add(item.getAttributes().getItemId());
                    }

                    SessionCache.getInstance().saveFavorites(favoriteIds);
                    // E.g. with 3 total pages, pages 1 and 2 each request the next page, and page
                    // 3 shows the list.
                    if (page == pagination.getTotalPages()) {
                        view.showFavorites(reload, favorites);
                    } else {
                        loadFavorites(reload, page + 1);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A parse failure shows what has been collected so far, through onError.
                    this.onError(ex);
                }

            }

            @Override
            public final void onError(Object error) {
                Logger.log(error);
                view.showFavorites(reload, favorites);
            }
        });
    }

    /**
     * Asks the server whether the order store is open now. The current time is sent as yyyy-MM-dd
     * HH:mm. Without an order store the status shows closed with no text.
     */
    @Override
    public final void checkStoreOpen() {
        if (SessionCache.getInstance().getOrderStore() != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // The time is formatted in GMT+0, so the text sent does not depend on the device's
            // time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            (new StoreClient()).getStoreAvailability(SessionCache.getInstance().getOrderStore().getId(), format.format(new Date()), new ResponseCallback() {
                @Override
                public final void onError(Object error) {
                    Logger.log(error);
                    view.showStoreStatus(false, "");
                }

                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONObject json = ((JSONObject) response).getJSONObject("data");
                        OrderType type = SessionCache.getInstance().getOrderType();
                        Store options = Store.parseStore(json);
                        // Open when the order is delivery and delivery is open, or whenever pickup
                        // is open, whatever the order type. Open shows the formatted store hours,
                        // and closed shows the translated "Closed".
                        if ((type == OrderType.DELIVERY && options.getAttributes().getOpenDeliver()) || options.getAttributes().getOpenPickup()) {
                            view.showStoreStatus(true, PriceFormatter.formatStoreHours(options));
                        } else {
                            view.showStoreStatus(false, SessionCache.getInstance().translateOrDefault("closed", "Closed"));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        onError(ex);
                    }

                }
            });
        } else {
            this.view.showStoreStatus(false, "");
        }

    }

    /**
     * Checks every group's minimum, hidden ones included, then writes selectedItem back into cart
     * line i and saves the cart.
     */
    @Override
    public final void removeFromCart(int i) {
        int minimum = 0;

        for (ModifierGroup modifierGroup : selectedItem.getModifierGroups()) {
            int count = 0;

            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    count = ButtonStyler.addQuantity(modifierItem, count);
                }
            }

            // The first group short of its minimum shows the same filled-in message as
            // validateModifiers and stops the cart change.
            if (count < modifierGroup.getAttributes().getMinimum()) {
                view.showMessage(SessionCache.getInstance().translateOrDefault("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)").replace("(x)", String.valueOf(modifierGroup.getAttributes().getMinimum())).replace("(y)", modifierGroup.getAttributes().getName()));
                minimum = 1;
                break;
            }
        }

        if (minimum == 0) {
            SessionCache cache = SessionCache.getInstance();
            MenuItem item = selectedItem;
            cache.resetMukafaaTransaction();
            // findMatchingCartItem returns a pair: a flag and the cart list. Line i is removed
            // from the list.
            Pair pair = cache.findMatchingCartItem(i, item);
            ((ArrayList) pair.second).remove(i);
            // The item goes back in at i only when the flag is false.
            if (!(Boolean) pair.first) {
                ((ArrayList) pair.second).add(i, item);
            }
            String cartJson = new Gson().toJson(pair.second);
            androidx.activity.result.d_2.f(cache.preferences, "CartMenuItems", cartJson);
            view.onCartItemUpdated();
        }
    }

    /**
     * Tells the view, for each visible group, whether its items are being charged (true) or are
     * still free (false). It uses the same counting as calculatePrice but changes no price.
     */
    @Override
    public final void updateFreeModifiers() {
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig config = group.getAttributes().getVisibilityConfig();
            if (config == null || !config.getInitialValue().equalsIgnoreCase("hidden")) {

                int groupIndex = selectedItem.getModifierGroups().indexOf(group);
                // A group with no free modifiers is always charged.
                if (group.getAttributes().getFreeModifiersCount() == 0) {
                    view.setGroupPricing(true, groupIndex);
                    continue;
                }

                int modifiersCount = 0;

                for (ModifierItem groupItem : group.getModifierItems()) {
                    // Selected quantities are added in order. While the running total after an
                    // item stays under the free count the group is free; the item that reaches it
                    // marks the group charged and caps the count. E.g. free count 2 with
                    // quantities 1 and 1: after the first 1 < 2 so free, after the second 2 so
                    // charged.
                    if (groupItem.getAttributes().isSelected() && group.getAttributes().getFreeModifiersCount() > 0
                            && modifiersCount < group.getAttributes().getFreeModifiersCount()) {
                        if (ButtonStyler.addQuantity(groupItem, modifiersCount) < group.getAttributes().getFreeModifiersCount()) {
                            if (groupIndex >= 0) {
                                view.setGroupPricing(false, groupIndex);
                            }

                            modifiersCount = ButtonStyler.addQuantity(groupItem, modifiersCount);
                            continue;
                        }

                        if (groupIndex >= 0) {
                            view.setGroupPricing(true, groupIndex);
                        }

                        modifiersCount = group.getAttributes().getFreeModifiersCount();
                    }
                }

                // A group with free modifiers but nothing selected is reported free.
                if (modifiersCount == 0 && group.getAttributes().getFreeModifiersCount() > 0 && groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                    view.setGroupPricing(false, groupIndex);
                }
            }
        }
    }

    /**
     * True when i exceeds maximum minus one, that is when i is at least the maximum. E.g. with
     * maximum 3, i = 2 gives false and i = 3 gives true.
     */
    @Override
    public final boolean isMaxReached(ModifierGroup modifierGroup, int i) {
        Log.e("==ADADADADA:", "ADAD:" + modifierGroup.getAttributes().getMaximum() + " - " + i);
        return (modifierGroup.getAttributes().getMaximum() - 1) < i;
    }

    /**
     * The same quantity total as sumQuantity, for one group. bindModifierGroup shows it as the x
     * in "x/y".
     */
    @Override
    public final int countSelected(ModifierGroup modifierGroup) {
        int i = 0;
        Iterator<ModifierItem> iterator = modifierGroup.getModifierItems().iterator();

        while (iterator.hasNext()) {

            ModifierItem itemObj = iterator.next();
            if (itemObj.getAttributes().isSelected()) {
                i = ButtonStyler.addQuantity(itemObj, i);
            }
        }

        return i;
    }

    /**
     * Removes selectedItem from favorites when its id is in the saved set and forceAdd is false,
     * and adds it otherwise. On success both paths reload favorites from page 1, update the saved
     * set and tell the view.
     */
    @Override
    public final void toggleFavorite(boolean forceAdd) {
        if (!forceAdd && SessionCache.getInstance().getFavorites().contains(selectedItem.getId())) {
            ApiClient client = ApiClient.getInstance();
            String custId = AppSession.INSTANCE.getCustomer().getId();
            String itemId = selectedItem.getId();
            ResponseCallback cb = new ResponseCallback() {
                @Override
                public final void onError(Object response) {
                    Logger.log(response);
                    // The "detail" text of an error body is shown when the error is an object, or
                    // from the first element when it is an array. Anything else shows the
                    // translated fallback.
                    if (response instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) response).get("error");
                            String errMsg = SessionCache.getInstance().translate("error_remove_from_favorites");
                            JSONObject errorObject;
                            if (error instanceof JSONObject) {
                                errorObject = (JSONObject) error;
                                errMsg = errorObject.getString("detail");
                            } else if (error instanceof JSONArray) {
                                errorObject = ((JSONArray) error).getJSONObject(0);
                                errMsg = errorObject.getString("detail");
                            }

                            MenuPresenter2.this.view.showMessage(errMsg);
                            return;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    MenuPresenter2.this.view.showMessage(SessionCache.getInstance().translate("error_remove_from_favorites"));
                }

                @Override
                public final void onSuccess(Object response) {
                    // loadFavorites runs asynchronously, so the saved set is changed before the
                    // reloaded page arrives and adds its ids.
                    loadFavorites(true, 1);
                    Set<String> favs = SessionCache.getInstance().getFavorites();
                    favs.remove(selectedItem.getId());
                    SessionCache.getInstance().saveFavorites(favs);
                    MenuPresenter2.this.view.onFavoriteChanged(selectedItem);
                    MenuPresenter2.this.view.showMessage(SessionCache.getInstance().translate("item_removed_from_favorites"));
                }
            };
            client.enqueue(((CustomersHandler) client.handler).deleteItemFromFavorites(ApiConfig.INSTANCE.getAuthToken(), custId, itemId), cb);
        } else {
            ApiClient client = ApiClient.getInstance();
            String custId = AppSession.INSTANCE.getCustomer().getId();
            // The request body is built from the current language and the selected item.
            JsonObject body = AddFavoriteItemBody.getCdn(ConfigProvider.getInstance().getLanguage(), selectedItem);
            ResponseCallback cb = new ResponseCallback() {
                @Override
                public final void onError(Object response) {
                    Logger.log(response);
                    if (response instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) response).get("error");
                            String errMsg = SessionCache.getInstance().translate("error_add_to_favorites");
                            JSONObject errorObject;
                            if (error instanceof JSONObject) {
                                errorObject = (JSONObject) error;
                                errMsg = errorObject.getString("detail");
                            } else if (error instanceof JSONArray) {
                                errorObject = ((JSONArray) error).getJSONObject(0);
                                errMsg = errorObject.getString("detail");
                            }

                            MenuPresenter2.this.view.showMessage(errMsg);
                            return;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    MenuPresenter2.this.view.showMessage(SessionCache.getInstance().translate("error_add_to_favorites"));
                }

                @Override
                public final void onSuccess(Object response) {
                    loadFavorites(true, 1);
                    Set<String> favs = SessionCache.getInstance().getFavorites();
                    favs.add(selectedItem.getId());
                    SessionCache.getInstance().saveFavorites(favs);

                    HashMap<String, String> options = new HashMap<>();
                    options.put("Item ID", selectedItem.getId());
                    options.put("Item Name", selectedItem.getAttributes().getName());

                    // The add is logged with no price key and a value of 0.
                    MenuPresenter2.this.view.logEvent("AddToFavorites", options, null, 0.0);

                    MenuPresenter2.this.view.onFavoriteChanged(selectedItem);
                    MenuPresenter2.this.view.showMessage(SessionCache.getInstance().translate("item_added_to_favorites"));
                }
            };
            client.enqueue(((CustomersHandler) client.handler).addCustomerFavoriteItem(ApiConfig.INSTANCE.getAuthToken(), custId, body), cb);
        }

    }

    /**
     * Makes sure each non-empty combo component has a selected item, picking the first when none
     * is selected. The list is changed in place and returned. E.g. [a, b, c] with none selected
     * selects a, while [a, b] with b selected stays as it is.
     */
    @Override
    public final ArrayList<MenuItemComponents> ensureDefaultSelection(ArrayList<MenuItemComponents> comboItemComponentList) {
        int size = comboItemComponentList.size();

        for (int index = 0; index < size; ++index) {
            if (!comboItemComponentList.get(index).items.isEmpty()) {
                boolean noSelected = true;
                ArrayList<ComponentModifierItem> items = comboItemComponentList.get(index).items;
                int itemSize = items.size();

                for (int index2 = 0; index2 < itemSize; ++index2) {
                    if (items.get(index2).selected) {
                        noSelected = false;
                        break;
                    }
                }

                if (noSelected) {
                    comboItemComponentList.get(index).items.get(0).selected = true;
                }
            }
        }

        return comboItemComponentList;
    }

    /**
     * Refuses an item disabled for the order store. Otherwise it works out an analytics price,
     * logs AddToCart, adds selectedItem to the cart, and then plays the add animation or calls
     * onItemAdded.
     */
    @Override
    public final void addToCart() {
        String store = SessionCache.getInstance().getOrderStore() != null ? SessionCache.getInstance().getOrderStore().getId() : null;
        Store orderStore = SessionCache.getInstance().getOrderStore();
        // disabledStores is keyed by store id. The alert puts the store's name in place of (x).
        if (orderStore != null && selectedItem.getDisabledStores().containsKey(orderStore.getId())) {
            view.showAlert(SessionCache.getInstance().translate("location_available").replace("(x)", orderStore.getAttributes().getName()));
        } else {
            // Each later put overwrites the keys, so the map ends with the values of the last
            // selected modifier and ingredient.
            HashMap<String, String> options = new HashMap<>();
            options.put("Item Name", selectedItem.getName(ConfigProvider.getInstance().getLanguage()));
            options.put("Item Quantity", String.valueOf(selectedItem.getAttributes().getQuantity()));
            // The store-specific base price. Selected entries below add their prices to it.
            double totalPrice = selectedItem.getPrice(store);
            Iterator sizes = androidx.activity.e.e(selectedItem);
            while (sizes.hasNext()) {
                ModifierItem size = (ModifierItem) sizes.next();
                if (size.getAttributes().isSelected()) {
                    options.put("Modifier Name", size.getAttributes().getName());
                    options.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                    totalPrice += size.getAttributes().getPrice();
                }
            }

            // All selected drinks and fries are added here, while calculatePrice counts only the
            // first selected one of each.
            for (ModifierItem size : selectedItem.getDrinks().getModifierItems()) {
                if (size.getAttributes().isSelected()) {
                    options.put("Modifier Name", size.getAttributes().getName());
                    options.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                    totalPrice += size.getAttributes().getPrice();
                }
            }

            for (ModifierItem size : selectedItem.getFries().getModifierItems()) {
                if (size.getAttributes().isSelected()) {
                    options.put("Modifier Name", size.getAttributes().getName());
                    options.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                    totalPrice += size.getAttributes().getPrice();
                }
            }

            for (ModifierGroup modifierGroup : selectedItem.getModifierGroups()) {
                VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
                if (config == null || !config.getInitialValue().equalsIgnoreCase("hidden")) {
                    int selectedCount = 0;

                    for (ModifierItem modifierItem2 : modifierGroup.getModifierItems()) {
                        if (modifierItem2.getAttributes().isSelected()) {
                            options.put("Modifier Name", modifierItem2.getAttributes().getName());
                            options.put("Modifier Quantity", String.valueOf(modifierItem2.getAttributes().getQuantity()));
                            // A selected item is free while the running count is below the free
                            // count, and is then added to that count. Once the count is reached,
                            // items cost price times quantity. E.g. free count 1 with quantities 1
                            // and 2: the first is free, and the second is charged at 2 times its
                            // price.
                            if (modifierGroup.getAttributes().getFreeModifiersCount() <= 0 || selectedCount >= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                totalPrice += (modifierItem2.getAttributes().getPrice() * modifierItem2.getAttributes().getQuantity());
                            } else {
                                selectedCount = ButtonStyler.addQuantity(modifierItem2, selectedCount);
                            }
                        }
                    }
                }
            }

            // Every entry of getModifierItems is added, whether selected or not.
            for (ModifierItem modifierItem : selectedItem.getModifierItems()) {
                options.put("Modifier Name", modifierItem.getAttributes().getName());
                options.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                totalPrice += modifierItem.getAttributes().getPrice();
            }

            for (Ingredient ingredient : selectedItem.getIngredients()) {
                if (ingredient.getAttributes().isSelected()) {
                    options.put("Ingredient Name", ingredient.getAttributes().getName());
                    options.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                    totalPrice += ingredient.getAttributes().getPrice();
                }
            }

            // The unit total times the item quantity is logged as the AddToCart price.
            totalPrice *= selectedItem.getAttributes().getQuantity();
            view.logEvent("AddToCart", options, "Price", totalPrice);
            view.onAddToCart();

            // The count is read before the add, so a count of 0 marks the first item in the cart.
            int cartCount = SessionCache.getInstance().getCartItemCount();
            // The flag is cleared before the item is stored in the cart.
            selectedItem.isSandwichOnly = false;

            // An open Mukafaa transaction is reset and closed before the item is added.
            String txid = SessionCache.getInstance().getMukafaaTransactionId();
            if (txid != null && !txid.isEmpty()) {
                SessionCache.getInstance().resetMukafaaTransaction();
                ApiClient.getInstance().closeTransaction(txid, new TransactionCallback());
            }

            SessionCache.getInstance().addToCart(selectedItem);

            if (cartCount == 0) {
                view.onFirstCartItem();
            }

            // An image set by addToBag starts the add animation once and is then cleared.
            // Otherwise the view is told that the item was added.
            if (pendingImage != null) {
                view.animateAddToCart(selectedItem, pendingImage);
                pendingImage = null;
            } else {
                view.onItemAdded(selectedItem);
            }

        }
    }

    /**
     * Works out one unit's price for item from its base or selected-entry price, drinks, fries,
     * visible groups with their free counts, ingredients and combo components. It shows price
     * times quantity and returns the unit price. A modifierGroupIndex of 0 or more names the group
     * whose free label is refreshed, and -1 refreshes none.
     */
    @Override
    public final double calculatePrice(MenuItem item, int modifierGroupIndex) {
        String store = SessionCache.getInstance().getOrderStore() != null ? SessionCache.getInstance().getOrderStore().getId() : null;
        double basePrice = item.getPrice(store);
        // index of the selected size, which is also the combo to price
        int sizeIndex = 0;
        // When the d_2.b value for the item is positive, the base price is replaced by the price
        // of the first selected entry from e.e. Entries passed before it count up sizeIndex.
        if (androidx.activity.result.d_2.b(item) > 0) {
            basePrice = 0.0D;
            boolean sizeSelected = false;
            Iterator sizes = androidx.activity.e.e(item);
            while (sizes.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) sizes.next();
                if (modifierItem.getAttributes().isSelected()) {
                    basePrice = modifierItem.getAttributes().getPrice() + 0.0;
                    sizeSelected = true;
                    break;
                }
                ++sizeIndex;
            }
            // With nothing selected the base stays 0, and combo 0 is priced.
            if (!sizeSelected) {
                sizeIndex = 0;
            }
        }

        // Only the first selected drink and the first selected fry count.
        for (ModifierItem drinkItem : item.getDrinks().getModifierItems()) {
            if (drinkItem.getAttributes().isSelected()) {
                basePrice += drinkItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierItem frieItem : item.getFries().getModifierItems()) {
            if (frieItem.getAttributes().isSelected()) {
                basePrice += frieItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierGroup modifierGroup : item.getModifierGroups()) {
            VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
            if (config == null || !config.getInitialValue().equalsIgnoreCase("hidden")) {
                // A visible group with no free modifiers is marked charged, but only when it is
                // the group named by modifierGroupIndex.
                if (modifierGroup.getAttributes().getFreeModifiersCount() == 0 && modifierGroupIndex >= 0 && modifierGroupIndex == selectedItem.getModifierGroups().indexOf(modifierGroup)) {
                    view.setGroupPricing(true, modifierGroupIndex);
                }

                int selectedCount = 0;

                for (ModifierItem groupItem : modifierGroup.getModifierItems()) {
                    if (groupItem.getAttributes().isSelected()) {
                        // While the running total after this item stays under the free count, the
                        // item is free. The item that crosses it is charged only for the excess,
                        // and later items in full. E.g. free 2, price 3, quantities 1 then 3: the
                        // first is free, and the second reaches 4 and adds 3 × (4 − 2) = 6.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && selectedCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int newCount = ButtonStyler.addQuantity(groupItem, selectedCount);
                            if (newCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && modifierGroupIndex >= 0 && modifierGroupIndex == selectedItem.getModifierGroups().indexOf(modifierGroup)) {
                                    view.setGroupPricing(false, modifierGroupIndex);
                                }
                                selectedCount = ButtonStyler.addQuantity(groupItem, selectedCount);
                                continue;
                            }

                            if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && modifierGroupIndex >= 0 && modifierGroupIndex == selectedItem.getModifierGroups().indexOf(modifierGroup)) {
                                view.setGroupPricing(true, modifierGroupIndex);
                            }

                            selectedCount = modifierGroup.getAttributes().getFreeModifiersCount();
                            basePrice += groupItem.getAttributes().getPrice() * (newCount - modifierGroup.getAttributes().getFreeModifiersCount());
                        } else {
                            basePrice += (groupItem.getAttributes().getPrice() * groupItem.getAttributes().getQuantity());
                        }
                    }
                }

                if (selectedCount == 0 && modifierGroup.getAttributes().getFreeModifiersCount() > 0 && modifierGroupIndex >= 0 && modifierGroupIndex == selectedItem.getModifierGroups().indexOf(modifierGroup)) {
                    view.setGroupPricing(false, modifierGroupIndex);
                }
            }
        }

        // Each selected ingredient adds its price once, whatever its quantity.
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                basePrice += ingredient.getAttributes().getPrice();
            }
        }

        try {
            if (item.isCombo) {
                // Components of the combo at sizeIndex. A sandwich-only item skips the component
                // prices but still charges their selected modifiers at price times quantity.
                for (MenuItemComponents componentItem : item.combo.get(sizeIndex).components) {
                    for (ComponentModifierItem modifierItem : componentItem.items) {
                        if (modifierItem.selected) {
                            if (!item.isSandwichOnly) {
                                basePrice += modifierItem.price;
                            }

                            if (!modifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : modifierItem.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); ++i) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            basePrice += modifierGroup.getModifierItems().get(i).getAttributes().getPrice() * modifierGroup.getModifierItems().get(i).getAttributes().getQuantity();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure here, e.g. a sizeIndex past the end of the combo list, is printed, and
            // the price summed so far is used.
            ex.printStackTrace();
        }

        // The view shows the total for the quantity, while callers get the unit price.
        // getCartTotal relies on that.
        view.showPrice(item.getAttributes().getQuantity() * basePrice);
        return basePrice;
    }

    /**
     * Binds group i of selectedItem: header texts, hint and free text, then a new
     * ModifierItemAdapter for its items. A group marked hidden has its header, free text and list
     * hidden, but still gets an adapter.
     */
    @Override
    public final void bindModifierGroup(int i, ModifierGroupViewHolder holder, boolean triggerAdd) {
        ModifierGroup item = selectedItem.getModifierGroups().get(i);
        int freeModifiersCount = selectedItem.getModifierGroups().get(i).getAttributes().getFreeModifiersCount();
        boolean visible = true;
        // Partial selection is allowed when the group has no free modifiers or when triggerAdd is
        // set. The value is passed to the adapter.
        boolean allowPartialSelection = freeModifiersCount == 0 || triggerAdd;
        VisibilityConfig config = item.getAttributes().getVisibilityConfig();
        if (config != null && config.getInitialValue().equalsIgnoreCase("hidden")) {
            holder.nameContainer.setVisibility(View.GONE);
            holder.free.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            visible = false;
        } else {
            holder.nameContainer.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        holder.name.setText(item.getAttributes().getName());
        if (visible) {
            int minimum = item.getAttributes().getMinimum();
            int maximum = item.getAttributes().getMaximum();
            // With a minimum above 0 the header shows "selected/maximum", with a backslash
            // separator in right-to-left layouts. The hint reads "Select at least" when the
            // maximum is higher, "Select x" when they are equal, and is hidden when the maximum is
            // lower. E.g. minimum 1, maximum 3, 2 chosen gives "2/3" and "(Select at least 1)".
            if (minimum > 0) {
                String selectedText = PriceFormatter.localizeDigits(String.valueOf(holder.presenter.countSelected(item)));
                String format = ConfigProvider.getInstance().isLtr() ? "(x)/(y)" : "(x)\\(y)";
                holder.minimumMaximum.setText(format.replace("(x)", selectedText).replace("(y)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                holder.minimumMaximum.setVisibility(View.VISIBLE);
                if (maximum > minimum) {
                    holder.select.setText(SessionCache.getInstance().translateOrDefault("select_atleast", "(Select at least (x))")
                            .replace("(x)", PriceFormatter.localizeDigits(String.valueOf(minimum))));
                    holder.select.setVisibility(View.VISIBLE);
                } else if (maximum != minimum) {
                    holder.select.setVisibility(View.INVISIBLE);
                } else {
                    holder.select.setText(SessionCache.getInstance().translateOrDefault("select_x", "(Select (x))")
                            .replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                    holder.select.setVisibility(View.VISIBLE);
                }
            } else if (minimum != 0) {
                // A negative minimum only hides the hint.
                holder.select.setVisibility(View.INVISIBLE);
            } else {
                // A minimum of 0 hides the counter and shows "Select up to" for a positive
                // maximum.
                holder.minimumMaximum.setVisibility(View.GONE);
                if (maximum <= 0) {
                    holder.select.setVisibility(View.INVISIBLE);
                } else {
                    holder.select.setText(SessionCache.getInstance().translateOrDefault("select_up_to_x", "(Select up to (x))")
                            .replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                    holder.select.setVisibility(View.VISIBLE);
                }
            }
            // The free text appears only for groups with a positive free count.
            if (item.getAttributes().getFreeModifiersCount() > 0) {
                holder.free.setText(SessionCache.getInstance().translateOrDefault("select_modifiers_for_free", "Select (x) modifiers for free")
                        .replace("(x)", PriceFormatter.localizeDigits(String.valueOf(item.getAttributes().getFreeModifiersCount()))));
                holder.free.setVisibility(View.VISIBLE);
            } else {
                holder.free.setVisibility(View.GONE);
            }
        }
        // A fresh layout manager and adapter are made on every bind, so the item rows follow the
        // group's current state.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        ModifierItemAdapter adapter = new ModifierItemAdapter(holder.context, holder.presenter, i, item, allowPartialSelection);
        adapter.listener = holder.itemListener;
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getSizeCount() {
        return androidx.activity.result.d_2.b(selectedItem);
    }

    /**
     * Logged-in users with a saved address get it refreshed from the server, saved and shown.
     * Anyone else is shown the stored delivery address text, if there is one.
     */
    @Override
    public final void loadAddress() {
        final Address storedAddress = SessionCache.getInstance().getOrderAddress();
        if (AppSession.INSTANCE.isLoggedIn() && storedAddress != null) {
            ApiClient client = ApiClient.getInstance();
            String customerId = AppSession.INSTANCE.getCustomer().getId();
            String addressId = storedAddress.getId();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public final void onError(Object error) {
                    Logger.log(error);
                    // On failure the first line of the stored address is still shown.
                    view.showAddress(storedAddress.getAttributes().getLine1());
                }

                @Override
                public final void onSuccess(Object response) {
                    Object error;
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            Address address = Address.parseAddress(jsonObject);
                            SessionCache.getInstance().saveOrderAddress(address);
                            MenuPresenter2.this.view.showAddress(address.getAttributes().getLine1());
                            return;
                        } catch (JSONException ex) {
                            error = ex;
                            ex.printStackTrace();
                        }
                    } else {
                        error = "";
                    }

                    onError(error);
                }
            };
            client.enqueue(((CustomersHandler) client.handler).getCustomerAddress(ApiConfig.INSTANCE.getAuthToken(), customerId, addressId), callback);
        } else if (SessionCache.getInstance().getOrderDeliveryAddress() != null) {
            view.showAddress(SessionCache.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Fetches previously ordered items through a shared reports client, replacing the list and
     * showing it. Failures are only logged.
     */
    @Override
    public final void loadPreviouslyOrdered() {
        // The reports client is created on first use and reused afterwards.
        if (ApiClient.reportsInstance == null) {
            ApiClient.reportsInstance = new ApiClient(2);
        }
        ApiClient client = ApiClient.reportsInstance;
        ResponseCallback callBack = new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray arr = json.getJSONArray("data");
                    previouslyOrdered.clear();
                    previouslyOrdered = new Gson().fromJson(arr.toString(), (new MenuItemListTypeC()).getType());
                    view.showPreviouslyOrdered(previouslyOrdered);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public final void onError(Object error) {
                Logger.log(error);
            }
        };
        client.enqueue(((ReportsHandler) client.handler).previouslyOrderedItems(ApiConfig.INSTANCE.getAuthToken()), callBack);
    }

    /**
     * Handles a tap on item i1 of group i. It changes selectedItem's group at i, reruns the
     * visibility rules, then reprices with i.
     */
    @Override
    public final void selectModifier(boolean isChecked, int i, ModifierGroup modifierGroup, int i1, ModifierItem modifierItem) {
        // A group with maximum 1 works like radio buttons: only the tapped item takes isChecked.
        // With minimum 1 as well, a tap can never clear the group.
        if (modifierGroup.getAttributes().getMaximum() == 1) {
            if (modifierGroup.getAttributes().getMinimum() == 1) {
                isChecked = true;
            }

            // E.g. tapping b in [a*, b] selects b and clears a, and tapping a selected a in an
            // optional group clears them all.
            for (ModifierItem groupItem : selectedItem.getModifierGroups().get(i).getModifierItems()) {
                final boolean selected = isChecked && groupItem.getId().equals(modifierItem.getId());
                groupItem.getAttributes().setSelected(selected);
            }
        } else {
            ModifierGroup modifierGroup1 = selectedItem.getModifierGroups().get(i);

            if (modifierGroup1 != null) {
                int totalSelected = 0;

                for (ModifierItem modifierItem1 : modifierGroup1.getModifierItems()) {
                    if (modifierItem1.getAttributes().isSelected()) {
                        totalSelected = ButtonStyler.addQuantity(modifierItem1, totalSelected);
                    }
                }

                // In other groups a check is refused once the selected total reaches the maximum.
                // An uncheck is never refused.
                if (isChecked && totalSelected >= modifierGroup.getAttributes().getMaximum()) {
                    view.showMessage(SessionCache.getInstance().translate("modifier_maximum_limit"));
                } else {
                    ModifierItem retrievedItem = modifierGroup1.getModifierItems().get(i1);
                    if (retrievedItem.getId().equals(modifierItem.getId())) {
                        retrievedItem.getAttributes().setSelected(isChecked);

                        // An unchecked item's quantity goes back to 1 for the next time it is
                        // selected.
                        if (!isChecked) {
                            retrievedItem.getAttributes().setQuantity(1);
                        }
                    }
                }
            }
        }

        // Visibility is updated before pricing, so pricing skips the groups this choice just hid.
        applyVisibilityRules();
        calculatePrice(selectedItem, i);
    }

    /**
     * Rebuilds category and item pairs from the stored category and item rows and passes them to
     * buildMenu with the given ids. Null ids build and show the whole menu.
     */
    public static void loadFromDatabase(MenuPresenter2 presenter, AppDatabase db, String categoryId, String itemId) {
        ArrayList<MenuCategoryItem> js_categories = new ArrayList<>();
        for (MenuCategoryEntity entry : db.menuCategoryDao().getAll()) {
            MenuCategory category = new Gson().fromJson(entry.json, MenuCategory.class);
            ArrayList<MenuItem> items = new ArrayList<>();
            for (MenuItemEntity item : db.menuItemDao().getByCategory(category.getId())) {
                items.add(new Gson().fromJson(item.json, MenuItem.class));
            }
            MenuCategoryItem categoryItem = new MenuCategoryItem();
            categoryItem.getAttributes().setMenuCategory(category);
            categoryItem.getAttributes().setMenuItems(items);
            js_categories.add(categoryItem);
        }
        presenter.buildMenu(categoryId, itemId, js_categories);
    }

    @Override
    public final int getModifierGroupCount() {
        return selectedItem.getModifierGroups().size();
    }

    /**
     * Returns a copy, so the caller cannot reorder or change the presenter's list.
     */
    @Override
    public final ArrayList<MenuCategory> getCategories2() {
        return new ArrayList<>(categories);
    }

    /**
     * Reads a category's item ids from the database, then each item's JSON from the view's item
     * cache. Ids whose cached JSON is empty are skipped.
     */
    public final LinkedList<MenuItem> loadItemsFromCache(MenuCategory category, AppDatabase db) {
        LinkedList<MenuItem> items = new LinkedList<>();
        for (String id : db.menuItemDao().getIdsByCategory(category.getId())) {
            String itemJson = view.getCachedItem(id);
            if (!itemJson.isEmpty()) {
                items.add(new Gson().fromJson(itemJson, MenuItem.class));
            }
        }
        return items;
    }

    @Override
    public final int getItemCount() {
        return searchResults.size();
    }

    /**
     * Gives the items of a category for display. A category excluded from the order store gets
     * none when isDelivery is set. For the app id equal to that constant the items come from the
     * view cache; otherwise they are decoded from the stored rows, falling back to the view cache
     * if that fails.
     */
    public final LinkedList<MenuItem> getItemsForCategory(boolean isDelivery, MenuCategory category, AppDatabase db) {
        LinkedList<MenuItem> items = new LinkedList<>();
        // When isDelivery is true an order store must exist, since its id is read here.
        if (isDelivery && category.getExcludedLocations().contains(SessionCache.getInstance().getOrderStore().getId())) {
            return items;
        }

        if (AppFlavor.getAppId().equalsIgnoreCase("hrMlNK4f86x")) {
            return loadItemsFromCache(category, db);
        }

        try {
            for (MenuItemEntity entry : db.menuItemDao().getByCategory(category.getId())) {
                items.add(new Gson().fromJson(entry.json, MenuItem.class));
            }
        } catch (Exception ex) {
            return loadItemsFromCache(category, db);
        }
        return items;
    }

    /**
     * Returns an item's JSON from the view cache or the database row, chosen by app id. Any
     * failure, e.g. a missing row, falls back to the view cache.
     */
    public final String loadItemJson(AppDatabase db, String itemId) {
        try {
            return AppFlavor.getAppId().equalsIgnoreCase("hrMlNK4f86x")
                    ? view.getCachedItem(itemId)
                    : db.menuItemDao().getById(itemId).json;
        } catch (Exception _ex) {
            return view.getCachedItem(itemId);
        }
    }

    /**
     * Stores a full menu response. Allergens, ingredients, modifier groups and modifiers from
     * "included" are each saved by a task. Categories and items are collected and saved together.
     * The enabled, store-allowed categories become categories, are mapped and shown, and then the
     * save time is written.
     */
    public final void saveMenuToCache(JSONObject js) {
        boolean isDelivery = SessionCache.getInstance().getOrderStore() != null;
        // One thread runs the save tasks in the order they are queued. The shutdown in finally
        // lets the queued tasks finish but accepts no new ones.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        categories.clear();
        AppDatabase db = AppDatabase.getInstance();

        try {
            JSONArray data = js.getJSONArray("data");
            List<MenuCategoryItem> menu_js = new Gson().fromJson(data.toString(), (new MenuCategoryItemListType()).getType());
            JSONObject included = js.getJSONObject("included");

            JSONArray allergens_js = new JSONArray();
            // A missing or null key gives an empty array, so that kind of data is simply not
            // saved.
            if (included.has("allergens") && !included.isNull("allergens")) {
                allergens_js = included.getJSONArray("allergens");
            }

            for (AllergenCdn allergenCdn : (List<AllergenCdn>) new Gson().fromJson(allergens_js.toString(), (new AllergenCdnListType()).getType())) {
                AllergenEntity allergenData = new AllergenEntity();
                allergenData.id = allergenCdn.getId();
                allergenData.allergenId = allergenCdn.getId();
                allergenData.json = new Gson().toJson(allergenCdn);
                executor.execute(new AllergenSaveTask(db, allergenData));
            }

            JSONArray ingredients_js = new JSONArray();
            if (included.has("ingredients") && !included.isNull("ingredients")) {
                ingredients_js = included.getJSONArray("ingredients");
            }

            for (IngredientCdn ing : (List<IngredientCdn>) new Gson().fromJson(ingredients_js.toString(), (new IngredientCdnListType()).getType())) {
                IngredientEntity ingredient = new IngredientEntity();
                ingredient.id = ing.getId();
                ingredient.ingredientId = ing.getAttributes().getId();
                ingredient.json = new Gson().toJson(ing);
                executor.execute(new IngredientSaveTask(db, ingredient));
            }

            JSONArray modifierGroups_js = new JSONArray();
            if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                modifierGroups_js = included.getJSONArray("modifierGroups");
            }

            for (ModifierGroupCdn modifierGroupCdn : (List<ModifierGroupCdn>) new Gson().fromJson(modifierGroups_js.toString(), (new ModifierGroupCdnListType()).getType())) {
                // Spaces are removed before parsing, so keys and values in the fallback below have
                // no spaces in them.
                String customField = modifierGroupCdn.getAttributes().customField.toString().replace(" ", "");

                try {
                    // Text starting with "[", or no text, is skipped and keeps the default map.
                    if (!customField.isEmpty() && !customField.startsWith("[")) {
                        modifierGroupCdn.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                    }
                } catch (Exception ex) {
                    // custom field is not JSON; read it as key=value pairs
                    String[] finalCustomField = customField.split(",");

                    // Each comma piece loses its braces and is split on "=". Only pieces with
                    // exactly one "=" set a field, e.g. "label=new" sets label to "new".
                    for (int i = 0; i < finalCustomField.length; ++i) {
                        String s = finalCustomField[i].replace("{", "").replace("}", "");
                        String[] spl = s.split("=");

                        if (spl.length == 2) {
                            // Keys match ignoring case. The two boolean keys become true only for
                            // the text "true", and unknown keys are ignored.
                            if (spl[0].equalsIgnoreCase("top_bun")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.topBun = spl[1];
                            } else if (spl[0].equalsIgnoreCase("bottom_bun")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.bottomBun = spl[1];
                            } else if (spl[0].equalsIgnoreCase("is-ingredient")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.isIngredient = spl[1];
                            } else if (spl[0].equalsIgnoreCase("modifier-group")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.modifierGroup = spl[1];
                            } else if (spl[0].equalsIgnoreCase("label")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.label = spl[1];
                            } else if (spl[0].equalsIgnoreCase("category-highlight")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.categoryHighlight = spl[1].equalsIgnoreCase("true");
                            } else if (spl[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.isNotItemable = spl[1].equalsIgnoreCase("true");
                            } else if (spl[0].equalsIgnoreCase("pattys")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.patty = spl[1];
                            } else if (spl[0].equalsIgnoreCase("disable-pos-android")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.disablePosAndroid = spl[1];
                            } else if (spl[0].equalsIgnoreCase("kiosk_address_id")) {
                                modifierGroupCdn.getAttributes().customFieldObjectMap.kioskAddressId = spl[1];
                            }
                        }
                    }

                    try {
                        // The comma split above breaks a bracketed list apart, so the list is read
                        // again from the raw text. The scan starts at the "[" after "patty=" (6
                        // characters into the match) and stops at the first "]". The list is
                        // stored as a JSON array, replacing any "pattys" value set above; without
                        // a "patty=[" the value stays. Example: "patty=[a,b]" becomes ["a","b"].
                        int startIx = customField.indexOf("patty=[") + 6;
                        StringBuilder pattyBuilder = new StringBuilder();

                        while (startIx < customField.length()) {
                            pattyBuilder.append(customField.charAt(startIx));
                            if (Character.toString(customField.charAt(startIx)).equalsIgnoreCase("]")) {
                                break;
                            }

                            ++startIx;
                        }

                        String pattyStr = pattyBuilder.toString();
                        String[] pattyItems = pattyStr.replace("[", "").replace("]", "").split(",");
                        ArrayList<String> pattyObject = new ArrayList<>();

                        for (int j = 0; j < pattyItems.length; ++j) {
                            String patty = pattyItems[j];
                            pattyObject.add(patty);
                        }

                        modifierGroupCdn.getAttributes().customFieldObjectMap.patty = customField.contains("patty=[") ? new Gson().toJson(pattyObject) : modifierGroupCdn.getAttributes().customFieldObjectMap.patty;
                    } catch (Exception _ex1) {
                        _ex1.printStackTrace();
                    }

                    ex.printStackTrace();
                }

                // Code, type and label are trimmed and lowercased. A missing value counts as "".
                String attCode = modifierGroupCdn.getAttributes().getCode() != null ? modifierGroupCdn.getAttributes().getCode().trim().toLowerCase() : "";
                String attType = modifierGroupCdn.getAttributes().getType() != null ? modifierGroupCdn.getAttributes().getType().trim().toLowerCase() : "";
                String attLabel = modifierGroupCdn.getAttributes().getLabel() != null ? modifierGroupCdn.getAttributes().getLabel().trim().toLowerCase() : "";

                // A group whose code, type or label is "sizes" is typed SIZES, and any other group
                // is typed OPTIONS.
                if (attCode.equals("sizes") || attType.equals("sizes") || attLabel.equals("sizes")) {
                    modifierGroupCdn.setType(ModifierGroupType.SIZES);
                } else {
                    modifierGroupCdn.setType(ModifierGroupType.OPTIONS);
                }

                ModifierGroupEntity modifierGroup = new ModifierGroupEntity();
                modifierGroup.id = modifierGroupCdn.getId();
                modifierGroup.groupId = modifierGroupCdn.getId();
                modifierGroup.type = modifierGroupCdn.getType().getValue();
                modifierGroup.json = new Gson().toJson(modifierGroupCdn);
                executor.execute(new ModifierItemSaveTask(db, modifierGroup));
            }

            JSONArray modifierItems_js = new JSONArray();
            if (included.has("modifiers") && !included.isNull("modifiers")) {
                modifierItems_js = included.getJSONArray("modifiers");
            }

            for (ModifierItemCdn modifierItemCdn : (List<ModifierItemCdn>) (new Gson()).fromJson(modifierItems_js.toString(), (new ModifierItemCdnListType()).getType())) {
                ModifierItemEntity2 modifierItem = new ModifierItemEntity2();
                modifierItem.id = modifierItemCdn.getId();
                modifierItem.modifierId = modifierItemCdn.getId();
                modifierItem.json = (new Gson()).toJson(modifierItemCdn);
                executor.execute(new ModifierGroupSaveTask(db, modifierItem));
            }

            ArrayList<MenuCategoryEntity> entities = new ArrayList<>();
            ArrayList<MenuItemEntity> itemEntities = new ArrayList<>();

            // Each category's row is collected for the batch save, whether or not the category
            // ends up shown.
            for (MenuCategoryItem js_category : menu_js) {
                MenuCategory menuCategory = js_category.getAttributes().getMenuCategory();
                LinkedList<MenuItem> items = new LinkedList<>();

                MenuCategoryEntity categoryEntity = new MenuCategoryEntity();
                categoryEntity.id = js_category.getAttributes().getMenuCategory().getId();
                categoryEntity.json = new Gson().toJson(js_category.getAttributes().getMenuCategory());
                entities.add(categoryEntity);

                for (MenuItem js_item : js_category.getAttributes().getMenuItems()) {

                    // Disabled items are left out of the shown list, but are still stored below.
                    if (js_item.getEnabled() == 1) {
                        items.add(js_item);
                    }

                    // The item's custom field is read the same way as the groups' custom fields
                    // above.
                    String customField2 = js_item.customField.toString().replace(" ", "");

                    try {
                        if (!customField2.isEmpty() && !customField2.startsWith("[")) {
                            js_item.customFieldObjectMap = new Gson().fromJson(customField2, CustomFieldObject.class);
                        }
                    } catch (Exception exx) {
                        String[] fcf = customField2.split(",");

                        for (int i = 0; i < fcf.length; ++i) {
                            String s = fcf[i].replace("{", "").replace("}", "");
                            String[] spl = s.split("=");

                            if (spl.length == 2) {
                                if (spl[0].equalsIgnoreCase("top_bun")) {
                                    js_item.customFieldObjectMap.topBun = spl[1];
                                } else if (spl[0].equalsIgnoreCase("bottom_bun")) {
                                    js_item.customFieldObjectMap.bottomBun = spl[1];
                                } else if (spl[0].equalsIgnoreCase("is-ingredient")) {
                                    js_item.customFieldObjectMap.isIngredient = spl[1];
                                } else if (spl[0].equalsIgnoreCase("modifier-group")) {
                                    js_item.customFieldObjectMap.modifierGroup = spl[1];
                                } else if (spl[0].equalsIgnoreCase("label")) {
                                    js_item.customFieldObjectMap.label = spl[1];
                                } else if (spl[0].equalsIgnoreCase("category-highlight")) {
                                    js_item.customFieldObjectMap.categoryHighlight = spl[1].equalsIgnoreCase("true");
                                } else if (spl[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                    js_item.customFieldObjectMap.isNotItemable = spl[1].equalsIgnoreCase("true");
                                } else if (spl[0].equalsIgnoreCase("pattys")) {
                                    js_item.customFieldObjectMap.patty = spl[1];
                                } else if (spl[0].equalsIgnoreCase("disable-pos-android")) {
                                    js_item.customFieldObjectMap.disablePosAndroid = spl[1];
                                } else if (spl[0].equalsIgnoreCase("kiosk_address_id")) {
                                    js_item.customFieldObjectMap.kioskAddressId = spl[1];
                                }
                            }
                        }

                        try {
                            int startIx = customField2.indexOf("patty=[") + 6;
                            StringBuilder pattyBuilder = new StringBuilder();

                            while (startIx < customField2.length()) {
                                pattyBuilder.append(customField2.charAt(startIx));
                                if (Character.toString(customField2.charAt(startIx)).equalsIgnoreCase("]")) {
                                    break;
                                }

                                ++startIx;
                            }

                            String pattyStr = pattyBuilder.toString();
                            String[] pattyItems = pattyStr.replace("[", "").replace("]", "").split(",");
                            ArrayList<String> pattyObject = new ArrayList<>();

                            for (int j = 0; j < pattyItems.length; ++j) {
                                String patty = pattyItems[j];
                                pattyObject.add(patty);
                            }

                            js_item.customFieldObjectMap.patty = customField2.contains("patty=[") ? new Gson().toJson(pattyObject) : js_item.customFieldObjectMap.patty;
                        } catch (Exception pattyEx) {
                            pattyEx.printStackTrace();
                        }

                        exx.printStackTrace();
                    }

                    MenuItemEntity entity = new MenuItemEntity();
                    entity.id = js_item.getId();
                    // Links the item row to its category, which getByCategory and getIdsByCategory
                    // read back.
                    entity.categoryId = categoryEntity.id;
                    entity.json = new Gson().toJson(js_item);
                    // For that app id the JSON is also kept in the view's item cache, which
                    // getItemsForCategory and loadItemJson read for it.
                    if (AppFlavor.getAppId().equalsIgnoreCase("hrMlNK4f86x")) {
                        view.cacheItem(js_item.getId(), entity.json);
                    }

                    itemEntities.add(entity);
                }
                // Same category filter as buildMenu. Kept items are sorted with
                // MenuItemOrderMixed.
                if (menuCategory.getEnabled() == 1 && items.size() > 0 && (!isDelivery || !menuCategory.getExcludedLocations().contains(SessionCache.getInstance().getOrderStore().getId()))) {
                    Collections.sort(items, new MenuItemOrderMixed());
                    menuCategory.setMenuItems(items);
                    categories.add(menuCategory);
                }

                // Categories are sorted by display order again after each category. From API 24
                // this uses a stream that builds a new list, and earlier it sorts in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    categories = categories.stream().sorted(Comparator.comparingInt(MenuCategory::getDisplayOrder)).collect(Collectors.toList());
                } else {
                    Collections.sort(categories, CategoryComparators.BY_DISPLAY_ORDER);
                }
            }

            // Categories and items are saved in a single task, queued after all the included-data
            // tasks.
            executor.execute(new SaveMenuListsTask(db, entities, itemEntities));

            // The item-id map, as buildMenu saves it, so that an item can be opened by its id.
            HashMap<String, Pair<MenuCategory, Set<String>>> cacheMap = new HashMap<>();
            for (MenuCategory cat : categories) {
                Set<String> ids = new HashSet<>();
                for (MenuItem itemA : cat.getMenuItems()) {
                    ids.add(itemA.getId());
                }
                cacheMap.put(cat.getId(), new Pair<>(cat, ids));
            }
            SessionCache.getInstance().saveMenuCategories(cacheMap);
            // The view gets the whole menu at once, so a pending category or item is looked up in
            // all of it.
            view.showCategories(false, categories);

            // The save time is written last. loadMenu compares it to decide whether the stored
            // menu is still fresh.
            SessionCache.getInstance().saveMenuCached((new Date()).getTime());
        } catch (JSONException ex) {
            // A JSON failure skips the rest, including the save time, so the next loadMenu goes to
            // the network again.
            ex.printStackTrace();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Opens selectedItem. With no category, the category is first looked up in the saved id map. A
     * plain item is read again and opened through loadItem, while an item that must be customized,
     * or is a combo, opens as it is.
     */
    @Override
    public final void openSelectedItem() {
        if (selectedCategory == null) {
            // Every key is checked without stopping, so when the id is in several categories the
            // last match found is kept.
            for (String key : SessionCache.getInstance().getMenuCategories().keySet()) {
                if (SessionCache.getInstance().getMenuCategories().get(key) != null && ((Set) ((Pair) SessionCache.getInstance().getMenuCategories().get(key)).second).contains(selectedItem.getId())) {
                    selectedCategory = (MenuCategory) ((Pair) SessionCache.getInstance().getMenuCategories().get(key)).first;
                }
            }
        }

        if (!selectedItem.isMustBeCustomized() && !selectedItem.isCombo) {
            loadItem(true, selectedItem.getId());
        } else {
            // If the map had no match, the first category in the list holding the item's id is
            // used.
            if (selectedCategory == null) {
                MenuItem item = selectedItem;
                for (MenuCategory iCategory : categories) {
                    boolean foundMatchingId = false;

                    for (MenuItem categoryItem : iCategory.getMenuItems()) {
                        if (categoryItem.getId().equals(item.getId())) {
                            foundMatchingId = true;
                            selectedCategory = iCategory;
                            break;
                        }
                    }

                    if (foundMatchingId) {
                        break;
                    }
                }
            }

            view.openItemDetails(selectedCategory, selectedItem);
        }

    }

    /**
     * Sets the quantity of the matching modifier in combo comboIndex, component ix, item is, group
     * i. A quantity of 0 also deselects it, and any other value selects it. Then it reprices with
     * -1.
     */
    @Override
    public final void setComboModifierQuantity(ModifierItem item, int ix, int is, int i, int quantity) {
        List<ModifierItem> modifierItems = selectedItem.combo.get(comboIndex).components.get(ix).items.get(is).modifierGroups.get(i).getModifierItems();

        for (int itemIx = 0; itemIx < modifierItems.size(); ++itemIx) {
            if (modifierItems.get(itemIx).getId().equals(item.getId())) {

                selectedItem.combo.get(comboIndex).components.get(ix).items.get(is).modifierGroups.get(i).getModifierItems()
                        .get(itemIx).getAttributes().setQuantity(quantity);

                selectedItem.combo.get(comboIndex).components.get(ix).items.get(is).modifierGroups.get(i).getModifierItems()
                        .get(itemIx).getAttributes().setSelected(quantity != 0);

                break;
            }
        }

        calculatePrice(selectedItem, -1);
    }

    /**
     * A null category counts the search results instead.
     */
    @Override
    public final int countItems(MenuCategory category) {
        return category != null ? category.getMenuItems().size() : this.searchResults.size();
    }

    @Override
    public final int getFavoritesCount() {
        return this.favorites.size();
    }

    /**
     * Loads campaigns and attaches to each the promotion from "included" whose id matches its
     * promotion id. When "included" is present, only campaigns with a promotion are kept, and
     * delivery-type ones only for delivery orders.
     */
    @Override
    public final void loadPromotions() {
        CampaignClient.getInstance().getCampaigns(new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    campaigns.clear();
                    campaigns = new Gson().fromJson(json.getJSONArray("data").toString(), (new CampaignListType()).getType());
                    // Without "included", every campaign is shown without filtering.
                    if (json.has("included")) {
                        ArrayList<Promotion> promotions = new Gson().fromJson(json.getJSONArray("included").toString(), (new PromotionListType()).getType());
                        HashMap<String, Promotion> storePromotions = new HashMap<>();

                        for (Promotion promotion : promotions) {
                            storePromotions.put(promotion.getId(), promotion);
                        }

                        for (Campaign campaign : campaigns) {
                            Promotion matchingPromotion = storePromotions.get(campaign.getAttributes().getPromotionId());
                            campaign.setPromotion(matchingPromotion);
                        }

                        ArrayList<Campaign> campaigns1 = new ArrayList<>();

                        try {
                            for (Campaign campaign : campaigns) {
                                // E.g. a delivery-type promotion shows only for delivery orders,
                                // and a campaign with no matching promotion is dropped.
                                if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes() != null && (!campaign.getPromotion().getAttributes()
                                        .getType().equalsIgnoreCase("delivery") || SessionCache.getInstance()
                                        .getOrderType() == OrderType.DELIVERY)) {
                                    campaigns1.add(campaign);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The filtered list replaces the contents in place. If filtering failed
                        // partway, only the campaigns gathered before the failure remain.
                        campaigns.clear();
                        campaigns.addAll(campaigns1);
                    }

                    view.showCampaigns(campaigns);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Logger.log("");
                }

            }

            @Override
            public final void onError(Object error) {
                Logger.log(error);
            }
        });
    }

    @Override
    public final int getCampaignCount() {
        return this.campaigns.size();
    }

    @Override
    public final ArrayList<MenuItem> getBestSellers() {
        return this.bestSellers;
    }

    /**
     * An index past the end is ignored.
     */
    @Override
    public final void openCoupon(int i) {
        if (i < this.campaigns.size()) {
            this.view.openCampaign(this.campaigns.get(i));
        }
    }

    /**
     * Sets selectedCategory to the first category that holds the item. It is left unchanged when
     * none does.
     */
    @Override
    public final void selectCategoryOf(MenuItem item) {
        boolean found = false;

        for (MenuCategory category : this.categories) {
            if (found) {
                break;
            }

            for (MenuItem menuItem : category.getMenuItems()) {
                if (menuItem.getId().equals(item.getId())) {
                    found = true;
                    this.selectedCategory = category;
                    break;
                }
            }
        }

    }

    @Override
    public final void onCategorySelected(int i, MenuCategory category) {
        this.view.scrollToCategory(i, category);
    }

    /**
     * With a group, gives its item count. With null, gives the total across all groups of
     * selectedItem.
     */
    @Override
    public final int countModifiers(ModifierGroup modifierGroup) {
        if (modifierGroup != null) {
            return modifierGroup.getModifierItems().size();
        }

        int sum = 0;
        for (ModifierGroup modifierGroup_ : this.selectedItem.getModifierGroups()) {
            sum += modifierGroup_.getModifierItems().size();
        }

        return sum;
    }

    /**
     * Binds size row i: checked state, click listeners, name and formatted price, with no sign
     * added.
     */
    @Override
    public final void bindSize(int i, SizeViewHolder holder) {
        selectedItem.getSizes();
        ModifierItem item = selectedItem.getSizes().getModifierItems().get(i);
        holder.check.setChecked(item.getAttributes().isSelected());
        holder.container.setOnClickListener(new SizeContainerClickListener(holder, item));
        holder.check.setOnClickListener(new SizeCheckClickListener(holder, item));
        holder.name.setText(item.getAttributes().getName());
        holder.price.setText(PriceFormatter.formatPrice(item.getAttributes().getPrice()));
    }

    @Override
    public final ArrayList<MenuItem> getPreviouslyOrdered() {
        return this.previouslyOrdered;
    }

    /**
     * Binds category row i from categories after resetting the holder. A missing, "null", empty or
     * default image falls back to a fixed default image URL.
     */
    @Override
    public final void bindCategory(int i, MenuCategoryViewHolder holder, boolean isSelected) {
        MenuCategory category = this.categories.get(i);
        holder.reset();
        holder.container.setOnClickListener(new CategoryClickListener(holder, category));
        String image = category.getAttributes().getImage();
        String imageUrl = image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png") ? PriceFormatter.resolveImageUrl(image)
                : "https://cdn.menu-platform.example/system/default-image.png";
        Glide.with(holder.context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade()).listener(new CategoryImageListener(holder)).into(holder.image);
        holder.name.setText(category.getAttributes().getName());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
        // selected.
        holder.indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void setCurrentItem(MenuItem item) {
        selectedItem = item;
    }

    @Override
    public final void setSelectedCategory(MenuCategory category) {
        this.selectedCategory = category;
    }

    /**
     * Reads the favorite's stored item on a background thread to collect its excluded locations.
     * After 400 ms it posts FavoriteItemBinder on the main thread with them.
     */
    @Override
    public final void bindFavorite(int i, MenuFavoriteViewHolder holder) {
        // Filled before the post, so the binder sees the complete list. It stays empty when the
        // item is missing or fails to decode.
        final ArrayList<String> excludedLocations = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase db = AppDatabase.getInstance();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                String item_js = loadItemJson(db, favorites.get(i).getAttributes().getItemId());

                if (!item_js.isEmpty()) {
                    try {
                        lastFetchedItem = new Gson().fromJson(item_js, MenuItem.class);
                        excludedLocations.addAll(lastFetchedItem.getExcludedLocations());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                (new Handler(Looper.getMainLooper())).postDelayed(new FavoriteItemBinder(MenuPresenter2.this, holder, i, excludedLocations), 400L);
            }
        });
        // Shutting down lets the one queued task finish, and frees the thread afterwards.
        executor.shutdown();
    }

    /**
     * Same as bindFavorite for a previously ordered item, with RecentItemBinder.
     */
    @Override
    public final void bindRecent(int i, MenuRecentViewHolder holder) {
        final ArrayList<String> excludedLocations = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase db = AppDatabase.getInstance();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                String item_js = loadItemJson(db, previouslyOrdered.get(i).getId());

                if (!item_js.isEmpty()) {
                    try {
                        lastFetchedItem = new Gson().fromJson(item_js, MenuItem.class);
                        excludedLocations.addAll(lastFetchedItem.getExcludedLocations());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                (new Handler(Looper.getMainLooper())).postDelayed(new RecentItemBinder(MenuPresenter2.this, holder, i, excludedLocations), 400L);
            }
        });
        executor.shutdown();
    }

    @Override
    public final MenuItem getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public final void selectFirstCategoryPlaceholderGuard() {
    }

    // Calls of the screens, rows and adapters beyond the ones above.

    /**
     * The page of the item screen that showItemModifiers refreshes.
     */
    public int position = 0;
    /**
     * Cart items held by restoreItems until applyPendingItems saves them to the session.
     */
    public ArrayList<MenuItem> pendingItems;
    /**
     * Store held by restoreStore until applyPendingStore saves it as the order store.
     */
    public Store pendingStore;

    /**
     * Sets up the view, then applies the translations to it.
     */
    @Override
    public final void start() {
        view.setupViews();
        view.setupTranslations();
    }

    @Override
    public final ArrayList<Favorite> getFavorites() {
        return favorites;
    }

    @Override
    public final List<Campaign> getCampaigns() {
        return campaigns;
    }

    @Override
    public final MenuCategory getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Returns the first category in list order that holds the item's id, or null.
     */
    @Override
    public final MenuCategory getCategoryForItem(MenuItem item) {
        for (MenuCategory category : categories) {
            for (MenuItem menuItem : category.getMenuItems()) {
                if (menuItem.getId().equals(item.getId())) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * The cart's total: each line priced with its choices, times its quantity.
     */
    @Override
    public final double getCartTotal() {
        // calculatePrice returns a unit price, which is multiplied here. It also calls
        // view.showPrice for each line, so the shown price ends at the last line's total. E.g.
        // lines of 10 × 2 and 5 × 1 give 25.
        double total = 0.0;
        for (MenuItem item : SessionCache.getInstance().getCartMenuItems()) {
            total += calculatePrice(item, -1) * item.getAttributes().getQuantity();
        }
        return total;
    }

    /**
     * The id of the category listing the item in the saved menu map, or "" when none does.
     */
    @Override
    public final String findCategoryId(String itemId) {
        // HashMap order is unspecified, so an id held by two categories may return either.
        HashMap<String, Pair<MenuCategory, Set<String>>> menu = SessionCache.getInstance().getMenuCategories();
        if (menu != null) {
            for (String categoryId : menu.keySet()) {
                if (menu.get(categoryId).second.contains(itemId)) {
                    return categoryId;
                }
            }
        }
        return "";
    }

    /**
     * Selects the category with this id and scrolls to it. An unknown id does nothing.
     */
    @Override
    public final void selectCategory(String categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(categoryId)) {
                selectedCategory = categories.get(i);
                view.scrollToCategory(i, selectedCategory);
                return;
            }
        }
    }

    /**
     * Reads the item from the stored menu and opens it (open) or shows it on the item screen.
     */
    @Override
    public final void loadItem(boolean open, String itemId) {
        // A missing item shows the no-longer-available alert and keeps the previous selectedItem.
        String itemJson = loadItemJson(AppDatabase.getInstance(), itemId);
        if (itemJson == null || itemJson.isEmpty()) {
            view.showAlert(SessionCache.getInstance().translate("item_no_longer_available"));
            return;
        }
        selectedItem = new Gson().fromJson(itemJson, MenuItem.class);
        if (open) {
            view.openItemDetails(selectedCategory, selectedItem);
        } else {
            // The show path first runs ModifierLoader on this presenter, then shows the item.
            new ModifierLoader(this).run();
            view.showItemDetails(selectedCategory, selectedItem);
        }
    }

    /**
     * Add from a list row: an item that needs choices opens its screen, any other goes straight
     * into the cart, animated from image.
     */
    @Override
    public final void addToBag(ImageView image) {
        // Items that must be customized, and combos, open their screen instead of being added.
        if (selectedItem.isMustBeCustomized() || selectedItem.isCombo) {
            view.openItemDetails(selectedCategory, selectedItem);
        } else {
            pendingImage = image;
            addToCart();
        }
    }

    /**
     * getCategoryForItem may give null, and openSelectedItem then looks the category up in the
     * saved map.
     */
    @Override
    public final void openMenuItem(MenuItem item) {
        selectedItem = item;
        selectedCategory = getCategoryForItem(item);
        openSelectedItem();
    }

    @Override
    public final void showMenuItemDetails(MenuCategory category, MenuItem item) {
        selectedCategory = category;
        selectedItem = item;
        view.openItemDetails(category, item);
    }

    /**
     * Same as showMenuItemDetails, except that the item goes through openSelectedItem, so a plain
     * item is read fresh from storage.
     */
    @Override
    public final void onMenuItemSelected(MenuCategory category, MenuItem item) {
        selectedCategory = category;
        selectedItem = item;
        openSelectedItem();
    }

    /**
     * Opens the favourite's item.
     */
    @Override
    public final void onFavoriteClicked(Favorite favorite) {
        // An item that is not stored does nothing.
        String itemJson = loadItemJson(AppDatabase.getInstance(), favorite.getAttributes().getItemId());
        if (itemJson != null && !itemJson.isEmpty()) {
            openMenuItem(new Gson().fromJson(itemJson, MenuItem.class));
        }
    }

    /**
     * loadFromDatabase under the name MenuLoadCallback calls.
     */
    public static void loadMenuFromCache(MenuPresenter2 presenter, AppDatabase db, String categoryId, String itemId) {
        loadFromDatabase(presenter, db, categoryId, itemId);
    }

    /**
     * Null ids make buildMenu sort, save and show the whole stored menu.
     */
    @Override
    public final void rebuildMenuFromCache() {
        loadFromDatabase(this, AppDatabase.getInstance(), null, null);
    }

    @Override
    public final void restoreItems(ArrayList<MenuItem> items) {
        pendingItems = items;
    }

    @Override
    public final void restoreStore(Store store) {
        pendingStore = store;
    }

    /**
     * Saves whatever restoreItems last held.
     */
    @Override
    public final void applyPendingItems() {
        SessionCache.getInstance().saveCartMenuItems(pendingItems);
    }

    @Override
    public final void applyPendingStore() {
        SessionCache.getInstance().saveOrderStore(pendingStore);
    }

    /**
     * Binds a campaign row. The description is the promotion's name, or empty when there is no
     * promotion.
     */
    @Override
    public final void bindCoupon(int position, MenuCouponViewHolder holder) {
        Campaign campaign = campaigns.get(position);
        holder.name.setText(campaign.getAttributes().getName());
        holder.desc.setText(campaign.getPromotion() != null ? campaign.getPromotion().getAttributes().getName() : "");
        holder.container.setOnClickListener(new CouponClickListener(holder));
    }

    /**
     * Same as bindFavorite for a best seller, posting MenuBindTask. It does not set
     * lastFetchedItem.
     */
    @Override
    public final void bindPopular(int i, MenuPopularViewHolder holder) {
        final ArrayList<String> excludedLocations = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase db = AppDatabase.getInstance();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                String item_js = loadItemJson(db, bestSellers.get(i).getId());

                if (!item_js.isEmpty()) {
                    try {
                        excludedLocations.addAll(new Gson().fromJson(item_js, MenuItem.class).getExcludedLocations());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                (new Handler(Looper.getMainLooper())).postDelayed(new MenuBindTask(MenuPresenter2.this, holder, i, excludedLocations, 1), 400L);
            }
        });
        // Lets the queued task finish, then frees the thread.
        executor.shutdown();
    }

    @Override
    public final String getQuery() {
        return query;
    }

    @Override
    public final void setQuery(String query) {
        this.query = query;
    }

    @Override
    public final void setComboIndex(int index) {
        comboIndex = index;
    }

    /**
     * The item screen shows the item it is given, header first.
     */
    @Override
    public final void setItem(MenuItem item) {
        selectedItem = item;
        view.showItem(item);
    }

    @Override
    public final int getIngredientCount() {
        return selectedItem.getIngredients().size();
    }

    /**
     * One more or one less of the item, never below one; the total follows.
     */
    @Override
    public final void changeQuantity(boolean increase) {
        // E.g. at quantity 1 a decrease gives 0, which is rejected, and nothing changes.
        int quantity = selectedItem.getAttributes().getQuantity() + (increase ? 1 : -1);
        if (quantity < 1) {
            return;
        }
        selectedItem.getAttributes().setQuantity(quantity);
        view.updateQuantity(quantity);
        calculatePrice(selectedItem, -1);
    }

    /**
     * A checked ingredient row is one taken off the item.
     */
    @Override
    public final void setIngredientSelected(boolean checked, Ingredient ingredient) {
        // The stored flag is the opposite of the box, then the item is repriced.
        ingredient.getAttributes().setSelected(!checked);
        calculatePrice(selectedItem, -1);
    }

    /**
     * The stored item with this id, with its groups in full, or null when the menu has none.
     */
    @Override
    public final MenuItem loadMenuItem(String itemId) {
        // The stored JSON is decoded and passed through ModifierLoader.joinGroups. Null is
        // returned when no JSON is found.
        String itemJson = loadItemJson(AppDatabase.getInstance(), itemId);
        return itemJson == null || itemJson.isEmpty() ? null : ModifierLoader.joinGroups(new Gson().fromJson(itemJson, MenuItem.class));
    }

    /**
     * Uses the saved id map. An unknown id leaves selectedCategory as it is.
     */
    @Override
    public final void selectCategoryById(String categoryId) {
        HashMap<String, Pair<MenuCategory, Set<String>>> menu = SessionCache.getInstance().getMenuCategories();
        if (menu != null && menu.containsKey(categoryId)) {
            selectedCategory = menu.get(categoryId).first;
        }
    }

    /**
     * The tapped item becomes the one chosen for its combo component.
     */
    @Override
    public final void onComboItemSelected(ComponentModifierItem item, int component, int position) {
        // Only the tapped position stays selected in the component, e.g. position 1 in [a, b, c]
        // selects b alone. The screen is then redrawn.
        ArrayList<ComponentModifierItem> items = selectedItem.combo.get(comboIndex).components.get(component).items;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        refreshCombo();
    }

    /**
     * Selects or clears a modifier of a combo item; a group of at most one keeps only the new one.
     */
    @Override
    public final void onComboModifierSelected(ModifierGroup group, ModifierItem item, int component, int itemIndex, int groupIndex, boolean selected) {
        // The group is looked up at comboIndex. Nothing is repriced here, unlike in
        // setComboModifierQuantity.
        ModifierGroup comboGroup = selectedItem.combo.get(comboIndex).components.get(component).items.get(itemIndex).modifierGroups.get(groupIndex);
        for (ModifierItem modifierItem : comboGroup.getModifierItems()) {
            if (modifierItem.getId().equals(item.getId())) {
                modifierItem.getAttributes().setSelected(selected);
                // A selected modifier gets a quantity of at least 1, so 0 becomes 1 and 3 stays 3.
                // A cleared one gets 0.
                modifierItem.getAttributes().setQuantity(selected ? Math.max(1, modifierItem.getAttributes().getQuantity()) : 0);
            } else if (selected && comboGroup.getAttributes().getMaximum() == 1) {
                modifierItem.getAttributes().setSelected(false);
                modifierItem.getAttributes().setQuantity(0);
            }
        }
    }

    /**
     * Redraws the item screen after a combo change, with its new price.
     */
    @Override
    public final void refreshCombo() {
        // Redraws the whole item screen with the same category and item.
        view.showItemDetails(selectedCategory, selectedItem);
    }
}
