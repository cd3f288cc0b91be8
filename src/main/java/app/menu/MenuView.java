/*
 * Gives every view method a default body, so a screen or row overrides only the names it needs.
 * The first group holds what the presenter calls: most of these forward, in the order written and
 * with the same arguments, to one or more names of the second group, so a screen that overrides
 * two names reached by one call gets both. The second group does nothing by default, and its
 * String methods return null. The interface also extends MvpPresenter<MenuPresenter>.
 */
package app.menu;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mvp.MvpPresenter;

/**
 * The view side of the menu screens, driven by MenuPresenter2. The home page, the menu, the item
 * screen and the menu rows each implement it under names of their own; the presenter's calls
 * below reach whichever name a screen implements.
 */
public interface MenuView extends MvpPresenter<MenuPresenter> {
    // The calls of MenuPresenter2 and its callbacks. Each screen implements them under names of
    // its own, so each hands on to those names.
    default void setPresenter(Object presenter) { attachPresenter(presenter); }
    /**
     * The same reload flag reaches showMenuCategories as its first flag and onCategoriesLoaded as
     * success, so both see the same true or false.
     */
    default void showCategories(boolean reload, List<MenuCategory> categories) { showMenuCategories(reload, categories); onCategoriesLoaded(reload, categories); }
    /**
     * Best sellers land only in updatePopularNow; a screen that overrides showPopularItems or
     * onPopularItemsLoaded alone never sees them.
     */
    default void showBestSellers(ArrayList<MenuItem> items) { updatePopularNow(items); }
    /**
     * Previously ordered items land only in updateRecentOrders, not in showRecentItems.
     */
    default void showPreviouslyOrdered(ArrayList<MenuItem> items) { updateRecentOrders(items); }
    /**
     * reload is passed both as updateFavorites' isBackground flag and as onFavoritesLoaded's
     * success flag.
     */
    default void showFavorites(boolean reload, ArrayList<Favorite> favorites) { updateFavorites(reload, favorites); onFavoritesLoaded(reload, favorites); }
    /**
     * Campaigns go to updateCoupons first, then to onCampaignsLoaded.
     */
    default void showCampaigns(List<Campaign> campaigns) { updateCoupons(campaigns); onCampaignsLoaded(campaigns); }
    /**
     * openCoupon(Campaign) runs first, then onCampaignSelected; onCampaignClicked is not reached.
     */
    default void openCampaign(Campaign campaign) { openCoupon(campaign); onCampaignSelected(campaign); }
    /**
     * This reaches the one-argument onCategorySelected and onCategoryClicked, not their int
     * overloads, and then onCategoryChanged.
     */
    default void openCategory(MenuCategory category) { onCategorySelected(category); onCategoryClicked(category); onCategoryChanged(category); }
    /**
     * All three store hooks get the same Store, in the order selected, loaded, changed.
     */
    default void showStore(Store store) { onStoreSelected(store); onStoreLoaded(store); onStoreChanged(store); }
    /**
     * Unlike openCategory, this reaches the two-argument onCategorySelected, so the position comes
     * along with the category.
     */
    default void scrollToCategory(int position, MenuCategory category) { selectCategoryTab(position, category); onCategorySelected(position, category); onCategoryTabSelected(position, category); }
    /**
     * This two-argument openItemDetails does not reach the openItemDetails(MenuItem, ImageView)
     * overload further down.
     */
    default void openItemDetails(MenuCategory category, MenuItem item) { openItemInCategory(category, item); showItemDetails(category, item); }
    /**
     * The same ImageView passes unchanged to all three hooks.
     */
    default void animateAddToCart(MenuItem item, ImageView image) { onAddToCartClicked(item, image); onItemImageClicked(item, image); onItemImageLoaded(item, image); }
    /**
     * Only this one-argument onItemAdded fans out; onItemAdded(MenuCategory, MenuItem) is a
     * separate no-op.
     */
    default void onItemAdded(MenuItem item) { addItemToCart(item); vibrateAndAddToCart(item); onItemAddedToCart(item); }
    /**
     * updateFavoriteIcon is reached here and also through bindFavorite, so a screen overriding it
     * reacts to both calls.
     */
    default void onFavoriteChanged(MenuItem item) { onCartItemRemoved(item); refreshAdapters(item); updateFavoriteIcon(item); }
    /**
     * The order is refreshCart first, then openCart.
     */
    default void onFirstCartItem() { refreshCart(); openCart(); }
    /**
     * logAddToCartEvent runs before logAddToCart.
     */
    default void onAddToCart() { logAddToCartEvent(); logAddToCart(); }
    /**
     * Parameter names differ among the three hooks, but each receives the same four values in the
     * same order.
     */
    default void logEvent(String event, HashMap<String, String> params, String valueName, double value) { onEventLogged(event, params, valueName, value); onPaymentChanged(event, params, valueName, value); trackEvent(event, params, valueName, value); }
    /**
     * This reaches onMessageReceived(boolean, String), not the one-argument
     * onMessageReceived(String).
     */
    default void showStoreStatus(boolean open, String text) { onMessageReceived(open, text); onStatusChanged(open, text); }
    /**
     * The address is dropped and no other method is called.
     */
    default void showAddress(String address) { }
    /**
     * Only the one-argument showMessage reaches showToast; showMessage(title, message) stays a
     * no-op.
     */
    default void showMessage(String message) { showToast(message); }
    default void showError(String error) { onLoadError(error); }
    /**
     * showAlert(message) runs showError and so ends in onLoadError; showAlert(title, message)
     * below is a separate no-op and reaches neither.
     */
    default void showAlert(String message) { showError(message); }
    /**
     * One price value goes to both onDistanceUpdated and updateTotal.
     */
    default void showPrice(double price) { onDistanceUpdated(price); updateTotal(price); }
    /**
     * The free flag and group index go unchanged to onScrollChanged, onFilterChanged and
     * setItemExpanded.
     */
    default void setGroupPricing(boolean free, int groupIndex) { onScrollChanged(free, groupIndex); onFilterChanged(free, groupIndex); setItemExpanded(free, groupIndex); }
    default void refreshSizes() { refreshSelectedItem(); }
    /**
     * position is dropped; only the item reaches showItem.
     */
    default void showItemModifiers(int position, MenuItem item) { showItem(item); }
    /**
     * This reaches the no-argument onItemUpdated, not onItemUpdated(MenuItem).
     */
    default void onCartItemUpdated() { onItemUpdated(); }
    /**
     * The cached item is whatever translate returns for the id, so it is null unless a screen
     * overrides translate.
     */
    default String getCachedItem(String id) { return translate(id); }
    /**
     * cacheItem's id and json arrive as saveTranslation's key and value.
     */
    default void cacheItem(String id, String json) { saveTranslation(id, json); }

    /**
     * A row's bindFavorite ends in updateFavoriteIcon, the same hook onFavoriteChanged reaches.
     */
    default void bindFavorite(MenuItem item) { updateFavoriteIcon(item); }

    // The names the screens and rows implement.
    default void onCategoryTabSelected(int position, MenuCategory category) { }
    /**
     * From here on each default is empty or returns null, so a name a screen leaves unimplemented
     * has no effect when called.
     */
    default void openItem(MenuItem item) { }
    default void openItem(MenuCategory category, MenuItem item) { }
    default void openMenuItem(MenuCategory category, MenuItem item) { }
    default void bindMenuItem(MenuCategory menuCategory, MenuItem menuItem) { }
    default void onCartCountChanged(int count) { }
    default void onCartUpdated(boolean success, int count) { }
    default void onCategoriesLoaded(boolean success, List<MenuCategory> menuCategories) { }
    default void onCategoryChanged(MenuCategory menuCategory) { }
    default void onCategoryPositionChanged(int position, MenuCategory menuCategory) { }
    default void onDismissed() { }
    default void onEmptyState() { }
    default void onFavoritesLoaded(boolean success, ArrayList<Favorite> favorites) { }
    default void onItemAdded(MenuCategory menuCategory, MenuItem menuItem) { }
    default void onItemFavoriteChanged(MenuItem menuItem) { }
    default void onItemOpened(String categoryId, String menuItemId) { }
    default void onItemSelected(MenuItem item) { }
    default void onItemsLoaded(ArrayList<MenuItem> menuCategories) { }
    default void onOrderStatusChanged(boolean success, String message) { }
    default void onPopularItemsLoaded(ArrayList<MenuItem> menuItems) { }
    default void onRetry() { }
    default void onStoreSelected(Store store) { }
    default void onTotalChanged(double total) { }
    default void showInfo(String message) { }
    default void showMessage(String title, String message) { }
    default void updateFavoriteIcon(MenuItem menuItem) { }
    /**
     * Its null return is what getCachedItem hands back when nothing overrides it.
     */
    default String translate(String key) { return null; }
    default void onLoginRequired() { }
    default void onSearchResults(ArrayList<MenuItem> searchedMenuItems) { }
    default void onAddressSelected(String address) { }
    default void showLatestOffers(List<Campaign> latestOffers) { }
    default void loadItemImage(MenuItem menuItem, ImageView view) { }
    default void onCouponSelected(Campaign digitalCoupon) { }
    default void showProgress() { }
    default void hideProgress() { }
    default void trackEvent(String eventName, HashMap<String, String> params, String eventMetricName, double value) { }
    default void showItemDetails(MenuCategory menuCategory, MenuItem menuItem) { }
    default void onCategorySelected(int index, MenuCategory menuCategory) { }
    default void refreshCart() { }
    default void showLoading() { }
    default void showToast(String message) { }
    default void showItem(MenuItem currentItem) { }
    default void updateQuantity(int quantityToSet) { }
    default void updateTotal(double amount) { }
    default void setItemExpanded(boolean b, int groupPosition) { }
    default void refreshSelectedItem() { }
    default void logAddToCart() { }
    default void onItemAddedToCart(MenuItem item) { }
    default void onStoreChanged(Store store) { }
    default void onCampaignSelected(Campaign campaign) { }
    default void onItemsUpdated(ArrayList<MenuItem> menuItems) { }
    default void onItemsSorted(ArrayList<MenuItem> unsorted) { }
    default void onCampaignsLoaded(List<Campaign> campaigns) { }
    default void onItemUpdated() { }
    default void onDataReset() { }
    default void onItemSelected(MenuCategory menuCategory, MenuItem menuItem) { }
    /**
     * showStoreStatus never reaches this one-argument overload.
     */
    default void onMessageReceived(String message) { }
    /**
     * onFavoriteChanged(MenuItem) above does not reach this overload.
     */
    default void onFavoriteChanged(boolean state, String itemId) { }
    default void onItemImageLoaded(MenuItem item, ImageView imageView) { }
    default void showDialog(String message, String title) { }
    default void onTextReceived(String translateKey, String text) { }
    default void setupFonts() { }
    default void hideLoading() { }
    default void showCartSize(int size) { }
    default void showCategory(MenuCategory category) { }
    default void showEmptyItems() { }
    default void showCategoryItem(MenuCategory category, MenuItem item) { }
    default void openCategoryItem(MenuCategory category, MenuItem item) { }
    default void refreshCategories() { }
    default void openDeal(String categoryID, String dealID) { }
    default void addToCart(String itemID, HashMap<String, String> modifiers, String size, double quantity) { }
    default void showItems(ArrayList<MenuItem> items) { }
    default void showItemAdded(String itemName, String categoryName) { }
    default void showCampaign(Campaign campaign) { }
    default void showPrecartSize(int precartSize, MenuCategory category) { }
    default void showPrecart(ArrayList<MenuItem> precart) { }
    default void clearPrecart() { }
    default void setStore(Store menuStore) { }
    default void appendItems(ArrayList<MenuItem> menuItems) { }
    default void setLoadMore(boolean isLoadMoreEnabled, int lastPage) { }
    default void showItemDetails(MenuItem menuItem) { }
    default void openItemDetails(MenuItem item, ImageView sharedImageView) { }
    default void onMenuLoaded() { }
    default void showModifiers(MenuItem modifiers) { }
    default void showCategoryAt(int position, MenuCategory menuCategory) { }
    default void showFilteredItems(ArrayList<MenuItem> items) { }
    default void refreshMenu() { }
    default void openItemWithImage(MenuItem item, ImageView uxImage) { }
    default void showItemInCategory(MenuCategory menuCategory, MenuItem modifierItem) { }
    default void showEmptyState() { }
    default void selectItemInCategory(MenuCategory menuCategory, MenuItem menu_items) { }
    default void updateCart() { }
    default void showFailure(String msg, String reason) { }
    default void scrollToPosition(int position) { }
    default void selectCategory(MenuCategory menuCategory) { }
    default void selectCategoryById(boolean scrollToSelectedCategory, String id) { }
    default void showDistance(double distance) { }
    default void showContact(String name, String phone) { }
    default void updateFavorite(boolean b, int favorite_index) { }
    default void addToOfflineCart(String itemId, HashMap<String, String> offlineCartMap, String offlineCartAddItem, double itemQuantity) { }
    default void updateItemList(ArrayList<MenuItem> itemList) { }
    /**
     * Returns null unless overridden, like translate and getUrl.
     */
    default String getTranslation(String s) { return null; }
    default void onNoData() { }
    default void close() { }
    default void onItemUpdated(MenuItem item) { }
    default void reload() { }
    default void bindItem(MenuCategory category, MenuItem item) { }
    default void setItems(ArrayList<MenuItem> itemsList) { }
    default void addItems(ArrayList<MenuItem> itemsList) { }
    default void showTotal(double value) { }
    default void onResult(boolean status, String message) { }
    default void updateStatus(boolean status, int position) { }
    default void refresh() { }
    default void showWarning(String message) { }
    default void showItemDetails(MenuItem item, ImageView image) { }
    default void showAlert(String title, String message) { }
    default void trackEvent3(String key, HashMap<String, String> value, String currency, double amount) { }
    /**
     * The cast to Object selects setPresenter(Object), which runs attachPresenter; without it the
     * call would pick this same overload and recurse until the stack overflows.
     */
    default void setPresenter(MenuPresenter presenter) { setPresenter((Object) presenter); }
    /**
     * openCategory calls this and then onCategoryClicked(MenuCategory) with the same category.
     */
    default void onCategorySelected(MenuCategory selectedCategory) { }
    default void onScrollChanged(boolean shouldShowbtn, int range) { }
    default void openItemInCategory(MenuCategory menuCategory, MenuItem selectedItem) { }
    default void onRefreshRequested() { }
    default void onLoadStarted() { }
    default void onLoadFinished() { }
    default void onDistanceUpdated(double distanceInKm) { }
    /**
     * showCategories passes its reload flag here as the first parameter.
     */
    default void showMenuCategories(boolean androidHeader, List<MenuCategory> categories) { }
    default void onEventLogged(String event, HashMap<String, String> params, String source, double value) { }
    /**
     * showStoreStatus calls this with the open flag and the status text.
     */
    default void onMessageReceived(boolean success, String message) { }
    default void onItemDeselected(MenuCategory category, MenuItem selectedItem) { }
    default void showSearchResults(ArrayList<MenuItem> items) { }
    default void onSearchReset() { }
    default void onCartItemRemoved(MenuItem item) { }
    /**
     * Overriding this is how a screen receives what showBestSellers is given.
     */
    default void updatePopularNow(ArrayList<MenuItem> items) { }
    default void openItemWithCategory(String categoryId, String itemId) { }
    default void logAddToCartEvent() { }
    default void addItemToCart(MenuItem item) { }
    default void onAddToCartClicked(MenuItem item, ImageView view) { }
    /**
     * showFavorites calls this first, then onFavoritesLoaded.
     */
    default void updateFavorites(boolean isBackground, ArrayList<Favorite> favs) { }
    default void updateRecentOrders(ArrayList<MenuItem> items) { }
    default void updateCoupons(List<Campaign> campaigns) { }
    /**
     * openCampaign calls this before onCampaignSelected.
     */
    default void openCoupon(Campaign campaign) { }
    /**
     * Both showError and showAlert(message) end here.
     */
    default void onLoadError(String error) { }
    default void onSearchQueryChanged(String text) { }
    default void onPageChanged(int index) { }
    /**
     * cacheItem calls this with the item id as key and its JSON as value.
     */
    default void saveTranslation(String key, String value) { }
    default void onRecommendedItemsLoaded(ArrayList<MenuItem> items) { }
    default void onCampaignClicked(Campaign item) { }
    default void onItemClicked(MenuItem item) { }
    default void onCountUpdated(int s) { }
    default void onPointsLoaded(double points) { }
    default void onSearch(String requestId, HashMap<String, String> filters, String keyword, double cartTotal) { }
    default void onCategoryClicked(int s, MenuCategory category) { }
    default void onStoreLoaded(Store store) { }
    default void onScheduleChanged(boolean isScheduled, String lastScheduledTime) { }
    default void onStoreClosed() { }
    default void onDateSelected(String date) { }
    default void onRequestFinished() { }
    default void onMoreItemsLoaded(ArrayList<MenuItem> newItems) { }
    default void onMenuEmpty() { }
    default void onLoading() { }
    default void onEmpty() { }
    default void onMessage(String message) { }
    default void onStatusChanged(boolean storeOpen, String status) { }
    /**
     * setPresenter with either argument type ends here, and the default keeps nothing.
     */
    default void attachPresenter(Object presenter) { }
    /**
     * onFavoriteChanged(MenuItem) calls this between onCartItemRemoved and updateFavoriteIcon.
     */
    default void refreshAdapters(MenuItem item) { }
    default void onFilterChanged(boolean editing, int pickedOptions) { }
    default void onReset() { }
    /**
     * Only this one-argument form is reached from openCategory; onCategoryClicked(int,
     * MenuCategory) is not.
     */
    default void onCategoryClicked(MenuCategory category) { }
    default void openCart() { }
    default void onPositionChanged(int position) { }
    default void onSearchItems(ArrayList<MenuItem> menuItems) { }
    default void onDataChanged(String jsonResults, String jsonSlides) { }
    default void onItemImageClicked(MenuItem item, ImageView image) { }
    default void onItemChanged(MenuItem item) { }
    /**
     * onItemAdded(MenuItem) calls this after addItemToCart and before onItemAddedToCart.
     */
    default void vibrateAndAddToCart(MenuItem item) { }
    /**
     * scrollToCategory calls this first, with the same position and category.
     */
    default void selectCategoryTab(int tabPosition, MenuCategory category) { }
    /**
     * logEvent calls this second, after onEventLogged and before trackEvent.
     */
    default void onPaymentChanged(String event, HashMap<String, String> eventProperties, String paymentType, double totalCost) { }
    default void onMenuRefreshed() { }
    default void selectCategory(int i, MenuCategory menuCategory) { }
    default void showMenuItems(ArrayList<MenuItem> items) { }
    default void startCheckout(String deliveryType, HashMap<String, String> addressInfo, String paymentType, double t) { }
    default void showErrorMessage(String authMethod) { }
    default void onItemAddedToBag(MenuItem item) { }
    default void onSearchStateChanged(boolean isSearchCall, int length) { }
    /**
     * showPreviouslyOrdered goes to updateRecentOrders, so overriding only this one does not
     * receive those items.
     */
    default void showRecentItems(ArrayList<MenuItem> items) { }
    default void refreshFavorites() { }
    default void showSectionTitle(boolean showSeparator, String title) { }
    default void showBagSummary(String name, String price) { }
    default void animateAddToBag(MenuItem item, ImageView bagCount) { }
    default void showAddon(String addon) { }
    default void refreshBag() { }
    default void showUserInitials(String initials, String colorCode) { }
    default void onStoresUpdated() { }
    /**
     * Returns null unless a screen overrides it.
     */
    default String getUrl(String url) { return null; }
    default void setItemImage(MenuItem item, ImageView destination) { }
    default void setCampaigns(List<Campaign> campaigns) { }
    default void setFavorites(boolean success, ArrayList<Favorite> favorites) { }
    default void setPosition(int position) { }
    default void setCategory(MenuCategory category) { }
    default void setTotal(double total) { }
    default void setCategories(boolean clear, List<MenuCategory> categories) { }
    default void setCategoryAt(int position, MenuCategory category) { }
    default void showEmpty() { }
    default void showTitle(String location) { }
    default void setButtonState(boolean ready, String title) { }
    default void dismiss() { }
    default void onItemClicked(MenuCategory category, MenuItem item) { }
    default void onItemLongClicked(MenuCategory category, MenuItem item) { }
    default void setCartItems(ArrayList<MenuItem> items) { }
    /**
     * showBestSellers does not reach this; its items go to updatePopularNow.
     */
    default void showPopularItems(ArrayList<MenuItem> popularItems) { }
}
