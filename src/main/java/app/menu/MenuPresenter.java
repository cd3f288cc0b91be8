/*
 * Declares the calls the menu screens, rows and item screen make on their presenter. The abstract
 * methods carry the work; each default method forwards to one other method of this interface, at
 * most taking size() or get() of its result, reordering nothing and sometimes dropping an
 * argument. An implementer therefore writes only the abstract methods, and each alias then behaves
 * exactly as its target does.
 */
package app.menu;

import android.widget.ImageView;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of the menu screens and rows; MenuPresenter2 implements it. The short defaults
 * are the other names callers use for the same calls.
 */
public interface MenuPresenter {
    void loadMenu();
    void selectFirstCategory();
    void bindModifierItem(int ix, ModifierGroup modifierGroup, int i, ModifierItemViewHolder holder);
    void searchItems2(String word);
    void loadStore();
    void loadCategories();
    MenuItem selectModifierItem(String ix);
    void bindIngredient(int i, IngredientViewHolder holder);
    int sumQuantity(List<ModifierItem> modifierItemList);
    void adjustModifier(boolean isPlus, int ix, ModifierGroup modifierGroup, int i, ModifierItem item);
    void loadBestSellers();
    void selectSingleModifier(String id);
    void validateModifiers();
    void bindModifierItemNew(ModifierGroup g, int i, ModifierItemViewHolderNew holder);
    void loadFavorites(boolean reload, int page);
    void checkStoreOpen();
    void removeFromCart(int i);
    void updateFreeModifiers();
    boolean isMaxReached(ModifierGroup modifierGroup, int i);
    int countSelected(ModifierGroup modifierGroup);
    void toggleFavorite(boolean forceAdd);
    ArrayList<MenuItemComponents> ensureDefaultSelection(ArrayList<MenuItemComponents> comboItemComponentList);
    void addToCart();
    double calculatePrice(MenuItem item, int modifierGroupIndex);
    void bindModifierGroup(int i, ModifierGroupViewHolder holder, boolean triggerAdd);
    int getSizeCount();
    void loadAddress();
    void loadPreviouslyOrdered();
    void selectModifier(boolean isChecked, int i, ModifierGroup modifierGroup, int i1, ModifierItem modifierItem);
    int getModifierGroupCount();
    ArrayList<MenuCategory> getCategories2();
    int getItemCount();
    void openSelectedItem();
    void setComboModifierQuantity(ModifierItem item, int ix, int is, int i, int quantity);
    int countItems(MenuCategory category);
    int getFavoritesCount();
    void loadPromotions();
    int getCampaignCount();
    ArrayList<MenuItem> getBestSellers();
    void openCoupon(int i);
    void selectCategoryOf(MenuItem item);
    void onCategorySelected(int i, MenuCategory category);
    int countModifiers(ModifierGroup modifierGroup);
    void bindSize(int i, SizeViewHolder holder);
    ArrayList<MenuItem> getPreviouslyOrdered();
    void bindCategory(int i, MenuCategoryViewHolder holder, boolean isSelected);
    void setCurrentItem(MenuItem item);
    void setSelectedCategory(MenuCategory category);
    void bindFavorite(int i, MenuFavoriteViewHolder holder);
    void bindRecent(int i, MenuRecentViewHolder holder);
    MenuItem getSelectedItem();
    void selectFirstCategoryPlaceholderGuard();

    // Further names the screens, rows and adapters call.
    void start();
    void bindCoupon(int position, MenuCouponViewHolder holder);
    void bindPopular(int position, MenuPopularViewHolder holder);
    double getCartTotal();
    String findCategoryId(String itemId);
    void selectCategory(String categoryId);
    void loadItem(boolean open, String itemId);
    void addToBag(ImageView image);
    void openMenuItem(MenuItem item);
    void showMenuItemDetails(MenuCategory category, MenuItem item);
    void onMenuItemSelected(MenuCategory category, MenuItem item);
    void onFavoriteClicked(Favorite favorite);
    void rebuildMenuFromCache();
    void restoreItems(ArrayList<MenuItem> items);
    void restoreStore(Store store);
    void applyPendingItems();
    void applyPendingStore();
    ArrayList<Favorite> getFavorites();
    List<Campaign> getCampaigns();
    MenuCategory getSelectedCategory();
    MenuCategory getCategoryForItem(MenuItem item);

    /**
     * Callers using searchItems reach searchItems2 with the same query text.
     */
    default void searchItems(String query) { searchItems2(query); }
    /**
     * The search count is the same number getItemCount gives, not a separate size.
     */
    default int getSearchCount() { return getItemCount(); }
    /**
     * The favourite and coupon counts are the numbers from getFavoritesCount and getCampaignCount.
     */
    default int getFavoriteCount() { return getFavoritesCount(); }
    default int getCouponCount() { return getCampaignCount(); }
    /**
     * These two counts call the list getters and take size(), so a getter that returns null makes
     * them throw.
     */
    default int getPopularCount() { return getBestSellers().size(); }
    default int getRecentCount() { return getPreviouslyOrdered().size(); }
    /**
     * Category count and lookup both go through getMenuCategories to getCategories2, so they read
     * the same list; getCategory needs a position from 0 to that size minus one.
     */
    default int getCategoryCount() { return getMenuCategories().size(); }
    default MenuCategory getCategory(int position) { return getMenuCategories().get(position); }
    default ArrayList<MenuCategory> getMenuCategories() { return getCategories2(); }
    default void onCouponClicked(int position) { openCoupon(position); }
    /**
     * refreshFavorites runs toggleFavorite with the same forceAdd flag, so it has whatever effect
     * toggleFavorite has.
     */
    default void refreshFavorites(boolean forceAdd) { toggleFavorite(forceAdd); }
    /**
     * setItem, setMenuItem and setSelectedItem are three names for setCurrentItem.
     */
    default void setItem(MenuItem item) { setCurrentItem(item); }
    default void setMenuItem(MenuItem item) { setCurrentItem(item); }
    default void setSelectedItem(MenuItem item) { setCurrentItem(item); }
    /**
     * selectItem keeps the order category then item for onMenuItemSelected.
     */
    default void selectItem(MenuCategory category, MenuItem item) { onMenuItemSelected(category, item); }
    /**
     * selectSize passes its id to selectSingleModifier unchanged.
     */
    default void selectSize(String id) { selectSingleModifier(id); }
    /**
     * getMenuItem and getFavoriteItem both return getSelectedItem, so they always give the same
     * item.
     */
    default MenuItem getMenuItem() { return getSelectedItem(); }
    default MenuItem getFavoriteItem() { return getSelectedItem(); }
    /**
     * setMenuCategory and getMenuCategory reach setSelectedCategory and getSelectedCategory, so
     * both pairs of names share one selection.
     */
    default void setMenuCategory(MenuCategory category) { setSelectedCategory(category); }
    default MenuCategory getMenuCategory() { return getSelectedCategory(); }
    /**
     * updateOrderType does nothing but run checkStoreOpen.
     */
    default void updateOrderType() { checkStoreOpen(); }
    default void loadDeliveryAddress() { loadAddress(); }
    /**
     * The reload flag is dropped: reloadMenu(true) and reloadMenu(false) both just run loadMenu.
     */
    default void reloadMenu(boolean reload) { loadMenu(); }

    // The item screen's names.
    String getQuery();
    void setQuery(String query);
    void setComboIndex(int index);
    int getIngredientCount();
    void changeQuantity(boolean increase);
    void setIngredientSelected(boolean checked, Ingredient ingredient);
    MenuItem loadMenuItem(String itemId);
    void selectCategoryById(String categoryId);
    void onComboItemSelected(ComponentModifierItem item, int component, int position);
    void onComboModifierSelected(ModifierGroup group, ModifierItem item, int component, int itemIndex, int groupIndex, boolean selected);
    void refreshCombo();
    /**
     * Reaching the limit runs refreshCombo and nothing else.
     */
    default void onLimitReached() { refreshCombo(); }
    /**
     * getSelectedCount and getSelectedQuantity answer from countSelected and sumQuantity, so
     * overriding those two changes both names.
     */
    default int getSelectedCount(ModifierGroup group) { return countSelected(group); }
    default int getSelectedQuantity(List<ModifierItem> items) { return sumQuantity(items); }
    /**
     * The count argument goes into isMaxReached's int parameter unchanged.
     */
    default boolean isLimitReached(ModifierGroup group, int count) { return isMaxReached(group, count); }
    /**
     * Arguments keep their order, so component, itemIndex and groupIndex land in
     * setComboModifierQuantity's second to fourth parameters.
     */
    default void onComboModifierQuantityChanged(ModifierItem item, int component, int itemIndex, int groupIndex, int quantity) { setComboModifierQuantity(item, component, itemIndex, groupIndex, quantity); }
}
