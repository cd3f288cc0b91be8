/*
 * Keeps the app's session state in a private shared preferences file named Cache: the cart, the
 * chosen order type, store, address and delivery details, payment, coupons, promotions, campaigns,
 * popups, translations and assorted ids. Objects are written as Gson JSON strings and read back
 * with the package's TypeToken subclasses, so each such getter re-reads and re-parses preferences
 * and returns a new object that changes nothing until it is saved again. The static helpers and
 * getCartItemCount go through the static instance, which must be assigned before they run. Adding
 * to the cart goes through findMatchingCartItem, which merges an equal line's quantity into the
 * list that addToCart then writes back, while clearCart and clearOrderDetails reset groups of keys
 * by writing nulls or defaults.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.country.SupportedCountry;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Financial;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ug.PopupData;

/**
 * Singleton cache for session data kept in shared preferences.
 */
public final class SessionCache {

    /**
     * The backing store for every key in this class; being public, other code can read or edit the
     * same file directly as well as through getPreferences.
     */
    public SharedPreferences preferences;

    /**
     * Opens or creates the preferences file named Cache in private mode; it does not assign the
     * static instance, so the object must be stored there separately for getInstance and the
     * static helpers to work.
     */
    public SessionCache(Context context) {
        // The default mode constant for shared preferences
        int MODE = Context.MODE_PRIVATE;
        preferences = context.getSharedPreferences("Cache", MODE);
    }

    /**
     * The object returned by getInstance; while it is null, currentStoreId throws a
     * NullPointerException, and so does getCartItemCount whenever a cart is stored.
     */
    public static SessionCache instance;

    @Deprecated
    public static boolean legacyFlag = false;


    /**
     * Returns the id of the saved order store, or null when none is saved or it was cleared; the
     * store JSON is read and parsed twice, once for the null check and once for the id.
     */
    public static String currentStoreId() {
        return getInstance().getOrderStore() != null
                ? getInstance().getOrderStore().getId()
                : null;
    }

    /**
     * Only reads the static field and never creates an object, so it returns null until instance
     * has been assigned.
     */
    public static synchronized SessionCache getInstance() {
        return instance;
    }

    /****** The Different Setters ********/
    public final void saveOrderAddress(Address address) {
        // Gson writes a null address as the JSON text null, which getOrderAddress parses back to
        // null, so clearing keeps the key but yields null on read.
        String addressString = new Gson().toJson(address);
        // commit writes synchronously on the calling thread, while the setters below that use
        // apply write in the background; all of them change the same file.
        preferences.edit().putString("OrderAddress", addressString).commit();
    }

    public final void saveOrderDeliveryAddress(String deliveryAddress) {
        // Passing null removes the key, since putString with a null value acts as a remove, so
        // getOrderDeliveryAddress then returns its null default.
        preferences.edit().putString("OrderDeliveryAddress", deliveryAddress).commit();
    }

    public final void saveOrderDeliveryInstructions(String deliveryInstructions) {
        preferences.edit().putString("OrderDeliveryInstructions", deliveryInstructions).commit();
    }

    public final void saveOrderRatings(boolean isOrderRated) {
        preferences.edit().putBoolean("OrderRatings", isOrderRated).apply();
    }

    public final void saveOrderDeliveryLabel(String deliveryLabel) {
        preferences.edit().putString("OrderDeliveryLabel", deliveryLabel).commit();
    }

    public final void saveOrderDeliveryLatitude(String deliveryLatitude) {
        preferences.edit().putString("OrderDeliveryLatitude", deliveryLatitude).commit();
    }

    public final void saveOrderDeliveryLongitude(String deliveryLongitude) {
        preferences.edit().putString("OrderDeliveryLongitude", deliveryLongitude).commit();
    }

    public final void saveOrderDeliveryTelephone(String deliveryTelephone) {
        preferences.edit().putString("OrderDeliveryTelephone", deliveryTelephone).commit();
    }

    public final void saveOrderLatitude(String orderLatitude) {
        // A null latitude removes the key, after which getOrderLatitude falls back to its fixed
        // default rather than returning null.
        preferences.edit().putString("OrderLatitude", orderLatitude).commit();
    }

    public final void saveOrderLongitude(String orderLongitude) {
        preferences.edit().putString("OrderLongitude", orderLongitude).commit();
    }

    public final void saveOrderPayment(PaymentType orderPayment) {
        // Stores the enum's string value rather than its name, and getOrderPayment matches that
        // text back; a null argument throws here, which is why clearing passes PaymentType.NONE.
        preferences.edit().putString("OrderPayment", orderPayment.getValue()).apply();
    }

    public final void savePromotion(Promotion promotion) {
        // A null promotion is stored as the JSON text null and read back as null by getPromotion.
        String promotionString = new Gson().toJson(promotion);
        preferences.edit().putString("Promotion", promotionString).commit();

    }

    public final void savePromotionMenuItem(MenuItem menuItem) {
        String promotionMenuItemString = new Gson().toJson(menuItem);
        preferences.edit().putString("PromotionMenuItem", promotionMenuItemString).commit();
    }


    /**
     * Zeroes the amount (written with apply) and stores an empty id (written with commit), so both
     * keys remain present after a reset.
     */
    public final void resetMukafaaTransaction() {
        saveMukafaaTransactionAmount(0.0);
        preferences.edit().putString("MukafaaTransactionId", "").commit();
    }

    public final void saveSliderMenuCategory(String sliderMenuCategoryId) {
        preferences.edit().putString("SliderMenuCategory", sliderMenuCategoryId).commit();
    }

    /**
     * Resets everything tied to the current order: cart lines and notes, upsell, order type and
     * location, store, address, curbside car, delivery details, payment, coupon, promotion,
     * campaign data and saved cards.
     */
    public final void clearCart() {
        // Writes an empty JSON array rather than removing the key, so getCartMenuItems returns an
        // empty list and getCartItemCount returns 0.
        saveCartMenuItems(new ArrayList<>()); // clear cart

        preferences.edit().putString("CartNotes","").apply();

        // true is also what isUpsellEnabled reports when the key is absent, so a cleared cart and
        // a fresh install behave alike.
        saveUpsell(true); // enable upsell by default

        // These resets touch separate keys, and saveOrderStore(null) skips its campaign step
        // because the store is null, so the order of the calls here carries no dependency.
        saveOrderType(OrderType.NONE);
        saveOrderLatitude(null);
        saveOrderLongitude(null);
        saveOrderStore(null);
        saveOrderAddress(null);
        saveCurbsideCar(null);
        saveOrderDeliveryAddress(null);
        saveOrderDeliveryLatitude(null);
        saveOrderDeliveryLongitude(null);
        saveOrderDeliveryTelephone(null);
        saveOrderDeliveryLabel(null);
        saveOrderDeliveryInstructions(null);

        saveOrderPayment(PaymentType.NONE);

        saveCoupon(null);

        savePromotion(null);
        savePromotionMenuItem(null);

        saveCampaignPromo(null);
        // Digital coupons are set to an empty string rather than removed, so the key stays present
        // after clearing.
        saveDigitalCoupons("");
        saveCampaignPromotion(null);
        saveCampaignPromotionMenuItem(null);

        // null removes the raw cards JSON, so getCustomerCards then returns an empty list.
        saveCustomerCards(null);


    }

    /**
     * Adds menuItem as a new cart line or, when an equal line exists, adds its quantity to that
     * line, then writes the whole list back under CartMenuItems; index -1 means no line is skipped
     * in the search.
     */
    public final void addToCart(MenuItem menuItem) {

        Pair<Boolean, ArrayList<MenuItem>> item = findMatchingCartItem(-1, menuItem);

        // Only an unmatched item is appended; on a match the quantity was already added to the
        // existing entry in the returned list, so appending would count it twice.
        if (!item.first) // add new item
            item.second.add(menuItem);

        // Same key and format as saveCartMenuItems, so getCartMenuItems reads this list back;
        // without this write the merge done in findMatchingCartItem would be lost.
        String menuItemString = new Gson().toJson(item.second);
        preferences.edit().putString("CartMenuItems", menuItemString).commit();
    }

    /**
     * @param index cart index of item to search for
     * @param menuItem new MenuItem to search for match
     * @return a byproduct pair of whether a match is found or not and a list of the cart items or by index
     */
    public final Pair<Boolean, ArrayList<MenuItem>> findMatchingCartItem(int index, MenuItem menuItem) {

        /**
         * Logic to find matching menuItem in cart and return the corresponding cart list object
         * with it a boolean whether a match is found or not
         */

        // get the cart items
        final ArrayList<MenuItem> cartList = getCartMenuItems();

        // found carries across loop passes: a line with a different id leaves it unchanged, and a
        // line with the same id runs the checks below in order (variants, drinks, fries, modifier
        // groups, ingredients, combos), each later one only while found is true. The line whose
        // indexOf position equals index is skipped; -1 skips none, since indexOf never returns -1
        // for an element of the list. Nothing is saved here; the caller must write the returned
        // list.
        boolean found = false; // set a variable to be returned if there is a match in the cart

        // loop through the cart items
        for (MenuItem item : cartList) {

            // if not the index param to be ignored
            if (index != cartList.indexOf(item)) {

                // if the menu item id is the same like
                if (menuItem.getId().equals(item.getId())) {

                    // position of the matched variant, used to pick the combo to compare
                    int variantIndex = 0;

                    // check variants
                    if ((androidx.activity.result.d_2.b(menuItem) == 0 && androidx.activity.result.d_2.b(item) == 0)) found = true;
                    else {
                        // Counts the non-matching steps of the inner walk below; at a match its
                        // current value becomes variantIndex, the position later used to pick the
                        // combo entries to compare. This walk runs unless both calls above return
                        // 0, in which case found is set directly.
                        int variantPosition = 0;
                        // Elements of both iterators are cast to ModifierItem; one selected
                        // element of menuItem with a selected same-id element in the cart line is
                        // enough to set found. This block sits outside the try below, so a failed
                        // cast leaves the method with the exception.
                        Iterator<?> variants = androidx.activity.e.e(menuItem);
                        while (variants.hasNext()) {
                            ModifierItem variant = (ModifierItem) variants.next();

                            // variant is selected
                            if (variant.getAttributes().isSelected()) {
                                Iterator<?> itemVariants = androidx.activity.e.e(item);
                                while (itemVariants.hasNext()) {
                                    ModifierItem itemVariant = (ModifierItem) itemVariants.next();
                                    if (itemVariant.getAttributes().isSelected() && itemVariant.getId().equals(variant.getId())){
                                        found = true;
                                        variantIndex = variantPosition;
                                        break;
                                    }
                                    variantPosition++;
                                }
                            }

                        }
                    }

                    // check drinks
                    if (found) {
                        // If either side has drink modifiers, at least one selected drink of
                        // menuItem must also be selected, by id, in the cart line; with no drinks
                        // on either side the check passes. Example: new item with drink A selected
                        // against a cart line with drink B selected gives found false.
                        if (menuItem.getDrinks().getModifierItems().size() != 0 || item.getDrinks().getModifierItems().size() != 0) {
                            found = false;
                            for (ModifierItem drink : menuItem.getDrinks().getModifierItems()) {
                                if (drink.getAttributes().isSelected()) {
                                    for (ModifierItem itemDrink : item.getDrinks().getModifierItems()){
                                        if (itemDrink.getAttributes().isSelected() && itemDrink.getId().equals(drink.getId())){
                                            found = true;
                                            break;
                                        }
                                    }

                                }
                            }
                        } else found = true;
                    }

                    // check fries
                    if (found) {

                        // Same rule as the drinks check, applied to fries: one shared selected id
                        // is enough, and other selections on either side are not compared.
                        if (menuItem.getFries().getModifierItems().size() != 0 || item.getFries().getModifierItems().size() != 0) {
                            found = false;

                            for (ModifierItem fries : menuItem.getFries().getModifierItems()) {

                                if (fries.getAttributes().isSelected()) {

                                    for (ModifierItem fryItem : item.getFries().getModifierItems()) {

                                        if (fryItem.getAttributes().isSelected() && fryItem.getId().equals(fries.getId())) {
                                            found = true;
                                            break;
                                        }

                                    }

                                }

                            }

                        } else found = true;
                    }

                    // check modifier groups
                    if (found) {

                        // Builds id-to-modifier maps of the selected modifiers in every group not
                        // marked hidden, one map per side, then requires identical id sets and
                        // equal quantities per id; with no groups on either side the check passes.
                        if (menuItem.getModifierGroups().size() != 0 || item.getModifierGroups().size() != 0) {

                            HashMap<String, ModifierItem> selectedModifiers = new HashMap<>();

                            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                                // if modifier group has visibility hidden
                                if (modifierGroup.getAttributes().getVisibilityConfig() != null && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden"))
                                    continue; // ignore it

                                // otherwise loop through modifier items of group selected ones
                                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {

                                    if (modifierItem.getAttributes().isSelected()) { // modifier was selected

                                        // Keyed by id, so a modifier selected in two groups counts
                                        // once and keeps the later group's entry.
                                        selectedModifiers.put(modifierItem.getId(), modifierItem);

                                    }

                                }

                            }

                            HashMap<String, ModifierItem> cartModifiers = new HashMap<>();

                            for (ModifierGroup itemModifierGroup : item.getModifierGroups()) {

                                // if modifier group has visibility hidden
                                if (itemModifierGroup.getAttributes().getVisibilityConfig() != null && itemModifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden"))
                                    continue; // ignore it

                                for (ModifierItem itemModifierItem : itemModifierGroup.getModifierItems()) {

                                    if (itemModifierItem.getAttributes().isSelected()) { // modifier was selected

                                        cartModifiers.put(itemModifierItem.getId(), itemModifierItem);

                                    }

                                }

                            }

                            // Equal sizes plus containsAll both ways make the id sets identical;
                            // example: new {cheese, onion} against cart {cheese} fails on size and
                            // sets found false.
                            if (selectedModifiers.size() == cartModifiers.size() && selectedModifiers.keySet().containsAll(cartModifiers.keySet()) && cartModifiers.keySet().containsAll(selectedModifiers.keySet())) {

                                found = true;

                                for (String key : selectedModifiers.keySet()) {

                                    ModifierItem modifierItem = selectedModifiers.get(key);
                                    ModifierItem itemModifierItem = cartModifiers.get(key);

                                    // Quantities are compared per id with ==; new cheese quantity
                                    // 2 against cart cheese quantity 1 stops the loop with found
                                    // false.
                                    if (modifierItem.getAttributes().getQuantity() == itemModifierItem.getAttributes().getQuantity()) {

                                        found = true;

                                    } else {

                                        found = false;
                                        break;

                                    }

                                }

                            } else found = false;

                        } else found = true;
                    }

                    // check ingredients
                    if (found) {

                        // An ingredient is collected when it is not selected, so despite the set
                        // names both sets hold the ids each side left out; the lines match only
                        // when they left out exactly the same ingredients.
                        if (menuItem.getIngredients().size() != 0 || item.getIngredients().size() != 0) {

                            HashSet<String> selectedIngredients = new HashSet<>();

                            for (Ingredient ingredient : menuItem.getIngredients()) {

                                if (!ingredient.getAttributes().isSelected()) { // ingredient was deselected

                                    selectedIngredients.add(ingredient.getId());

                                }

                            }

                            HashSet<String> cartIngredients = new HashSet<>();

                            for (Ingredient cartIngredient : item.getIngredients()) {

                                if (!cartIngredient.getAttributes().isSelected()) { // ingredient was deselected

                                    cartIngredients.add(cartIngredient.getId());

                                }

                            }

                            // Example: new item without onion against a cart line with every
                            // ingredient selected gives sets of size 1 and 0, so found becomes
                            // false.
                            if (selectedIngredients.size() == cartIngredients.size() && selectedIngredients.containsAll(cartIngredients) && cartIngredients.containsAll(selectedIngredients)) {

                                found = true;

                            } else found = false;

                        } else found = true;
                    }

                    // check combos
                    try {
                        // Runs only when both items are combos and every earlier check passed. Any
                        // exception is printed and clears found.
                        if (menuItem.isCombo && item.isCombo && found) {

                            // Both combos need the same number of entries; only the entry at
                            // variantIndex is compared further, and an index beyond either list
                            // throws, which the catch turns into found false.
                            if (menuItem.combo.size() != item.combo.size()) {
                                found = false;
                            } else {

                                // When either side's component list at variantIndex is empty, the
                                // component comparison is skipped and found keeps its value.
                                if (!menuItem.combo.get(variantIndex).components.isEmpty() && !item.combo.get(variantIndex).components.isEmpty()) {

                                    if (menuItem.combo.get(variantIndex).components.size() != item.combo.get(variantIndex).components.size()) {
                                        found = false;
                                    } else {

                                        // once a combo modifier mismatch is found, later modifier groups are not compared
                                        boolean modifierMismatch = false;

                                        // Components and their items are compared position by
                                        // position, so the same selections in a different order
                                        // count as a mismatch.
                                        for (int i = 0; i < menuItem.combo.get(variantIndex).components.size(); i++) {

                                            // If either component has no items, the two match only
                                            // when both have none.
                                            if (menuItem.combo.get(variantIndex).components.get(i).items.isEmpty() || item.combo.get(variantIndex).components.get(i).items.isEmpty()) {

                                                if (item.combo.get(variantIndex).components.get(i).items.size() != menuItem.combo.get(variantIndex).components.get(i).items.size()) {
                                                    found = false;
                                                    break;
                                                }

                                            } else {

                                                if (menuItem.combo.get(variantIndex).components.get(i).items.size() != item.combo.get(variantIndex).components.get(i).items.size()) {
                                                    found = false;
                                                    break;
                                                } else {

                                                    for (int j = 0; j < menuItem.combo.get(variantIndex).components.get(i).items.size(); j++) {

                                                        // A position selected on both sides needs the same
                                                        // id, ignoring case; selected on one side only is a
                                                        // mismatch; selected on neither side passes.
                                                        if (menuItem.combo.get(variantIndex).components.get(i).items.get(j).selected && item.combo.get(variantIndex).components.get(i).items.get(j).selected) {

                                                            if (menuItem.combo.get(variantIndex).components.get(i).items.get(j).id.equalsIgnoreCase(item.combo.get(variantIndex).components.get(i).items.get(j).id)) {

                                                                // When both selected items have modifier groups, the
                                                                // groups are compared pairwise by index f; otherwise
                                                                // the else branch requires both to have the same
                                                                // count.
                                                                if (!menuItem.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.isEmpty() && !item.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.isEmpty()) {

                                                                    if (menuItem.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.size() != item.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.size()) {
                                                                        found = false;
                                                                        break;
                                                                    } else {

                                                                        for (int f = 0; f < menuItem.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.size(); f++) {

                                                                            // Rebuilt for each group f: ids and items selected
                                                                            // with a nonzero quantity on each side.
                                                                            HashSet<String> selectedModifiers = new HashSet<>();
                                                                            HashSet<String> cartModifiers = new HashSet<>();

                                                                            ArrayList<ModifierItem> modifiersCart = new ArrayList<>();
                                                                            ArrayList<ModifierItem> modifiersItem = new ArrayList<>();

                                                                            // The loop length comes from the cart line's group;
                                                                            // if menuItem's group has fewer items, get(n) throws
                                                                            // and the catch sets found false, while menuItem
                                                                            // items beyond that length are never read.
                                                                            for (int n = 0; n < item.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.get(f).getModifierItems().size(); n++) {
                                                                                ModifierItem modifierItem = menuItem.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.get(f).getModifierItems().get(n);
                                                                                ModifierItem cartItem = item.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.get(f).getModifierItems().get(n);
                                                                                if (modifierItem.getAttributes().isSelected() && modifierItem.getAttributes().getQuantity() != 0) {
                                                                                    selectedModifiers.add(modifierItem.getId());
                                                                                    modifiersItem.add(modifierItem);
                                                                                }
                                                                                if (cartItem.getAttributes().isSelected() && cartItem.getAttributes().getQuantity() != 0) {
                                                                                    cartModifiers.add(cartItem.getId());
                                                                                    modifiersCart.add(cartItem);
                                                                                }
                                                                            }

                                                                            if (modifierMismatch) continue;

                                                                            // Equal sizes plus one containsAll make the two id
                                                                            // sets equal.
                                                                            if (selectedModifiers.size() == cartModifiers.size() && selectedModifiers.containsAll(cartModifiers)) {

                                                                                boolean allCaseQuantityTrue = true;

                                                                                // For each selected new-side modifier, a cart
                                                                                // modifier with the same id and a different quantity
                                                                                // fails the group; example: new sauce quantity 2
                                                                                // against cart sauce quantity 1 sets found false and
                                                                                // modifierMismatch.
                                                                                for (ModifierItem e : modifiersItem) {
                                                                                    boolean found_equal_quantity = true;

                                                                                    for (ModifierItem io : modifiersCart) {

                                                                                        if (e.getId().equals(io.getId()) && e.getAttributes().getQuantity() != io.getAttributes().getQuantity()) {

                                                                                            found_equal_quantity = false;

                                                                                            break;

                                                                                        }

                                                                                    }

                                                                                    if (!found_equal_quantity) {
                                                                                        allCaseQuantityTrue = false;
                                                                                        break;
                                                                                    } else
                                                                                        allCaseQuantityTrue = true;
                                                                                }

                                                                                if (allCaseQuantityTrue) {

                                                                                    found = true;

                                                                                } else {

                                                                                    found = false;
                                                                                    modifierMismatch = true;

                                                                                }

                                                                            } else {

                                                                                found = false;
                                                                                modifierMismatch = true;

                                                                            }
                                                                        }
                                                                    }

                                                                } else {

                                                                    // Reached when either side has no modifier groups;
                                                                    // equal sizes then means both have none.
                                                                    if (item.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.size() != menuItem.combo.get(variantIndex).components.get(i).items.get(j).modifierGroups.size()) {
                                                                        found = false;
                                                                        break;
                                                                    }

                                                                }

                                                            } else {

                                                                found = false;
                                                                break;

                                                            }

                                                        } else if (menuItem.combo.get(variantIndex).components.get(i).items.get(j).selected && !item.combo.get(variantIndex).components.get(i).items.get(j).selected) {

                                                            found = false;
                                                            break;

                                                        } else if (!menuItem.combo.get(variantIndex).components.get(i).items.get(j).selected && item.combo.get(variantIndex).components.get(i).items.get(j).selected) {

                                                            found = false;
                                                            break;

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        found = false;
                    }

                    // On a full match, menuItem's quantity is added to the cart line inside the
                    // list returned to the caller; example: cart quantity 2 plus new quantity 1
                    // gives 3.
                    if (found) {

                        int itemCartQuantity = item.getAttributes().getQuantity();
                        int newItemCartQuantity = menuItem.getAttributes().getQuantity() + itemCartQuantity;

                        cartList.get(cartList.indexOf(item)).getAttributes().setQuantity(newItemCartQuantity);

                        // Only a line already marked upsell also grows its upsell quantity by the
                        // added amount; example: upsell quantity 1 plus new quantity 1 gives 2.
                        if (item.getAttributes().isUpsell()){
                            item.getAttributes().setUpsellQuantity(item.getAttributes().isUpsell() ? item.getAttributes().getUpsellQuantity() + menuItem.getAttributes().getQuantity() : menuItem.getAttributes().getQuantity());
                            item.getAttributes().setUpsell(true);
                        }

                        break; // break out of the cart menu item loop

                    }

                }

            }

        }

        // found is true only when the loop stopped at a merged line; for an empty cart it stays
        // false and the empty list is returned for the caller to append to.
        return new Pair<>(found, cartList);
    }

    /**
     * A null list is written as JSON null, which getCartMenuItems returns as null rather than an
     * empty list; clearing passes an empty list for that reason.
     */
    public final void saveCartMenuItems(ArrayList<MenuItem> cartItems) {
        String gsonString = new Gson().toJson(cartItems);
        preferences.edit().putString("CartMenuItems", gsonString).commit();
    }

    public final void saveConcept(Concept conceptModel) {
        String conceptString = new Gson().toJson(conceptModel);
        // Also stores the concept's id under Concept_Key in the same commit, which getConceptKey
        // and getConceptId read; a null concept throws on getId before anything is written.
        preferences.edit().putString("Concept", conceptString).putString("Concept_Key", conceptModel.getId()).commit();
    }

    public final void saveCoupon(Coupon coupon) {
        String couponString = new Gson().toJson(coupon);
        preferences.edit().putString("Coupon", couponString).commit();
    }

    public final void saveCurbsideCar(CustomerCar customerCar) {
        String jsonString = new Gson().toJson(customerCar);
        preferences.edit().putString("CurbsideCar", jsonString).commit();
    }

    /**
     * Takes raw JSON text as given; getCustomerCards parses it as a list of CustomerCard, so it
     * must be a JSON array or null.
     */
    public final void saveCustomerCards(String customerCards) {
        preferences.edit().putString("CustomerCards", customerCards).commit();
    }

    public final void saveDigitalCoupon(Campaign digitalCampaign) {
        String jsonString = new Gson().toJson(digitalCampaign);
        preferences.edit().putString("DigitalCoupon", jsonString).commit();
    }

    public final void saveDigitalCoupons(String digitalCoupons) {
        // Raw text under DigitalCoupons, a separate key from the single Campaign JSON that
        // saveDigitalCoupon and getDigitalCoupon use.
        preferences.edit().putString("DigitalCoupons", digitalCoupons).commit();
    }

    public final void saveFavoriteMenuCategory(MenuCategory menuCategory) {
        String jsonString = new Gson().toJson(menuCategory);
        preferences.edit().putString("FavoriteMenuCategory", jsonString).commit();
    }

    public final void saveFavoriteMenuItem(MenuItem menuItem) {
        String jsonString = new Gson().toJson(menuItem);
        preferences.edit().putString("FavoriteMenuItem", jsonString).commit();
    }

    public final void saveFinancial(Financial financial) {
        String jsonString = new Gson().toJson(financial);
        preferences.edit().putString("Financial", jsonString).commit();
    }

    public final void saveIntegration(Integration integration) {
        String jsonString = new Gson().toJson(integration);
        preferences.edit().putString("Integration", jsonString).commit();
    }

    public final void saveLatestOrder(String latestOrder) {
        preferences.edit().putString("LatestOrder", latestOrder).commit();
    }

    public final void saveMenuCategories(HashMap<String, Pair<MenuCategory, Set<String>>> menuCategories) {
        // Each string key maps to a pair of MenuCategory and a set of strings; getMenuCategories
        // reads it back through MenuCategoriesMapType.
        String jsonString = new Gson().toJson(menuCategories);
        preferences.edit().putString("MenuCategories", jsonString).commit();
    }

    public final void saveMidSliderId(String midSliderId) {
        preferences.edit().putString("MidSliderId", midSliderId).commit();
    }

    public final void saveNotificationId(int notificationId) {
        preferences.edit().putInt("NotificationId", notificationId).apply();
    }


    public final void saveOrderStore(Store store) {

        if (getCampaignPromo() != null && store != null) {
            JsonParser p = new JsonParser();
            JsonObject object = p.parse(new Gson().toJson(getCampaignPromo())).getAsJsonObject();
            object.addProperty("location", store.getId());
        }

        // null is stored as JSON null, so getOrderStore, getSelectedStore and currentStoreId all
        // yield null afterwards.
        String storeString = new Gson().toJson(store);
        preferences.edit().putString("OrderStore", storeString).commit();
    }

    public final void saveOrderType(OrderType orderType) {
        // Stores the enum's int value, which getOrderType maps back: 1 pickup, 2 dine in, 3
        // delivery, 4 curbside, anything else NONE.
        preferences.edit().putInt("OrderType", orderType.getValue()).apply();
    }

    public final void saveMode(int mode) {
        preferences.edit().putInt("MODE_KEY", mode).apply();
    }

    public final void saveCartExpired(boolean cartExpired) {
        preferences.edit().putBoolean("CartExpired", cartExpired).apply();
    }

    public final void saveDineInTableNumber(String dineInTableNumber) {
        // Stored as given; getDineInTableNumber and getTableNumber return an empty string while
        // the key is absent.
        preferences.edit().putString("dineInTableNumber", dineInTableNumber).commit();
    }

    public final void saveLanguage() {
        // Stores only the flag true, read by getLanguage; which language was chosen is not kept
        // under this key.
        preferences.edit().putBoolean("Language", true).apply();
    }

    public final void saveMenuCached(long cachedAt) {
        preferences.edit().putLong("MenuCached", cachedAt).apply();
    }

    public final void saveMukafaaTransactionAmount(double mukafaaTransactionAmount) {
        // Stored as a float, so precision is lost: 10.1 is read back by
        // getMukafaaTransactionAmount as about 10.100000381.
        preferences.edit().putFloat("MukafaaTransactionAmount", (float) mukafaaTransactionAmount).apply();
    }

    public final void saveCampaignPromo(Campaign campaignPromo) {
        String campaignString = new Gson().toJson(campaignPromo);
        preferences.edit().putString("CampaignPromo", campaignString).commit();

    }

    public final void saveCampaignPromotion(Promotion promotion) {
        String promotionString = new Gson().toJson(promotion);
        preferences.edit().putString("CampaignPromotion", promotionString).commit();

    }

    public final void saveCampaignPromotionMenuItem(MenuItem menuItem) {
        String promotionMenuItemString = new Gson().toJson(menuItem);
        preferences.edit().putString("CampaignPromotionMenuItem", promotionMenuItemString).commit();
    }

    public final void saveFavorites(Set<String> favorites) {
        String favoritesString = new Gson().toJson(favorites);
        preferences.edit().putString("Favorites", favoritesString).commit();
    }

    /**
     * Given JSON, stores only its attributes object as the current popup. Given null, it first
     * copies the popup still showing, as getPopup reports it, to LAST_POPUP and then removes
     * POPUP, so an equal popup saved later is hidden by getPopup. A missing attributes object
     * throws JSONException before anything is applied.
     */
    public final void savePopup(JSONObject dataString) throws JSONException {

        PopupData lastPopup = getPopup();

        //save latest pop up in preference with formatted json
        SharedPreferences.Editor editor = preferences.edit();
        if (dataString == null && lastPopup != null)
            editor.putString("LAST_POPUP", new Gson().toJson(lastPopup));

        if (dataString == null) editor.remove("POPUP");
        else editor.putString("POPUP", dataString.getJSONObject("attributes").toString());
        // apply writes the LAST_POPUP and POPUP changes together in the background.
        editor.apply();

    }


    public final void saveUpsell(boolean upsell) {
        preferences.edit().putBoolean("Upsell", upsell).apply();
    }

    /****** The Different Getters ********/
    public final Address getOrderAddress() {
        String gsonString = preferences.getString("OrderAddress", null);
        if (gsonString != null) {
            // A stored JSON null, as written when the address is cleared, parses back to null
            // here.
            return new Gson().fromJson(gsonString, new AddressType().getType());
        }
        return null;
    }

    public final String getOrderDeliveryAddress() {
        return preferences.getString("OrderDeliveryAddress", null);
    }

    public final String getOrderDeliveryInstructions() {
        return preferences.getString("OrderDeliveryInstructions", null);
    }

    public final String getOrderDeliveryLabel() {
        return preferences.getString("OrderDeliveryLabel", null);
    }

    public final String getOrderDeliveryLatitude() {
        return preferences.getString("OrderDeliveryLatitude", null);
    }

    public final String getOrderDeliveryLongitude() {
        return preferences.getString("OrderDeliveryLongitude", null);
    }

    public final String getOrderDeliveryTelephone() {
        return preferences.getString("OrderDeliveryTelephone", null);
    }

    /**
     * Returns this fixed default while no latitude is stored, including after
     * saveOrderLatitude(null) removed the key, so callers never get null here.
     */
    public final String getOrderLatitude() {
        return preferences.getString("OrderLatitude", String.valueOf(24.7193534));
    }

    public final String getOrderLongitude() {
        // Same fallback rule as getOrderLatitude, with its own fixed longitude.
        return preferences.getString("OrderLongitude", String.valueOf(46.4861749));
    }

    public final PaymentType getOrderPayment() {

        // The stored text is matched against each payment value ignoring case; any other text, or
        // a missing key, yields NONE. Example: CARD's value saved in different letter case still
        // reads back as CARD.
        String payment = preferences.getString("OrderPayment", PaymentType.NONE.getValue());

        if (payment.equalsIgnoreCase(PaymentType.CASH.getValue()))
            return PaymentType.CASH;
        if (payment.equalsIgnoreCase(PaymentType.CARD.getValue()))
            return PaymentType.CARD;
        if (payment.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue()))
            return PaymentType.CARD_ON_DELIVERY;
        if (payment.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue()))
            return PaymentType.CARD_ON_PICKUP;

        return PaymentType.NONE;
    }

    public final Promotion getPromotion() {
        String gsonString = preferences.getString("Promotion", null);
        if (gsonString != null) {
            // The Promotion key is parsed with SavedPromotionType, while CampaignPromotion uses
            // PromotionType; both target Promotion.
            return new Gson().fromJson(gsonString, new SavedPromotionType().getType());

        }
        return null;
    }

    public final MenuItem getPromotionMenuItem() {
        String gsonString = preferences.getString("PromotionMenuItem", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new PromotionMenuItemType().getType());

        }
        return null;
    }

    public final String getSliderMenuCategory() {
        return preferences.getString("SliderMenuCategory", "");
    }

    public final ArrayList<MenuItem> getCartMenuItems() {

        // A missing key gives a new empty list, a stored JSON null gives null, and malformed JSON
        // throws, whereas getCartItemCount catches the same failures and resets the cart.
        String gsonString = preferences.getString("CartMenuItems", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new CartItemsType().getType());
        }
        return new ArrayList<>();

    }

    public final String getCartNotes() {
        return preferences.getString("CartNotes", "");
    }

    /**
     * Adds up the quantities of all cart lines, then a coupon promotion item's quantity when a
     * coupon, promotion and promotion menu item are all saved, and likewise a campaign promotion
     * item when a campaign promo, campaign promotion and its item are saved. Example: lines of
     * quantity 2 and 1 plus a coupon promotion item of quantity 1 give 4.
     */
    public final int getCartItemCount() {

        String gsonString = preferences.getString("CartMenuItems", null);
        if (gsonString != null) {
            try {
                List<MenuItem> cartItems = new Gson().fromJson(gsonString, new CartItemListType().getType());

                int sum = 0;
                for (MenuItem item : cartItems) {
                    sum += item.getAttributes().getQuantity();
                }

                // These reads go through getInstance rather than this object, so they assume the
                // static instance is set and refers to the same preferences.
                if (getInstance().getCoupon() != null) {
                    if (getInstance().getPromotion() != null && getInstance().getPromotionMenuItem() != null)
                        sum += getInstance().getPromotionMenuItem().getAttributes().getQuantity();
                }

                if (getInstance().getCampaignPromo() != null) {
                    if (getInstance().getCampaignPromotion() != null && getInstance().getCampaignPromotionMenuItem() != null)
                        sum += getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
                }
                return sum;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while parsing or summing, such as malformed JSON, a stored JSON null
                // or a line without attributes, empties the stored cart so later counts return 0.
                saveCartMenuItems(new ArrayList<>());
            }
        }

        return 0;
    }

    public final String getColorMain() {
        // Default colour string used while no colour is saved; saveColorMain and getPrimaryColor
        // use the same key.
        return preferences.getString("ColorMain", "#F26224");

    }

    public final Concept getConcept() {

        String gsonString = preferences.getString("Concept", null);
        if (gsonString != null) {
            // Uses Concept.class directly rather than a type token; for a non-generic class Gson
            // gives the same result either way.
            return new Gson().fromJson(gsonString, Concept.class);
        }
        return null;

    }

    public final String getConceptKey() {
        // Returns this fixed text while no key is stored, for example after clearCache removed
        // Concept_Key.
        return preferences.getString("Concept_Key", "YOUR_CONCEPT_KEY");

    }

    public final SupportedCountry getCountry() {

        String country = preferences.getString("Country", null);

        if (country != null) {

            // Parsed with SupportedCountryType; the method returns null while the Country key is
            // absent.
            return new Gson().fromJson(country, new SupportedCountryType().getType());

        }

        return null;

    }

    public final Coupon getCoupon() {
        String gsonString = preferences.getString("Coupon", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new CouponType().getType());
        }
        return null;
    }

    public final CustomerCar getCurbsideCar() {
        String gsonString = preferences.getString("CurbsideCar", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new CustomerCarType().getType());
        }
        return null;
    }

    public final List<CustomerCard> getCustomerCards() {
        String gsonString = preferences.getString("CustomerCards", null);
        if (gsonString != null) {
            // A missing key, as after clearCart's saveCustomerCards(null), gives an empty list
            // rather than null.
            return new Gson().fromJson(gsonString, new CustomerCardListType().getType());
        }
        return new ArrayList<>();
    }

    public final Campaign getDigitalCoupon() {
        String gsonString = preferences.getString("DigitalCoupon", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new DigitalCouponType().getType());
        }
        return null;
    }

    public final MenuCategory getFavoriteMenuCategory() {
        String gsonString = preferences.getString("FavoriteMenuCategory", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new MenuCategoryType().getType());
        }
        return null;
    }

    public final MenuItem getFavoriteMenuItem() {
        String gsonString = preferences.getString("FavoriteMenuItem", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new MenuItemType().getType());
        }
        return null;
    }

    public final Financial getFinancial() {
        String gsonString = preferences.getString("Financial", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new FinancialType().getType());
        }
        return null;
    }

    public final String getLatestMessage() {
        return preferences.getString("LatestMessage", "");
    }

    public final String getLatestOrder() {
        return preferences.getString("LatestOrder", "");
    }

    public final int getLoyaltyPointsEarnable(String orderId) {
        // Each order has its own key, e.g. order id 42 reads LoyaltyPointsEarnable_42; 0 when that
        // key is absent.
        return preferences.getInt("LoyaltyPointsEarnable_" + orderId, 0);
    }

    public final String getMenuId() {
        return preferences.getString("MenuId", "");
    }

    public final int getMode() {
        // Defaults to 1 until saveMode has stored a value.
        return preferences.getInt("MODE_KEY", 1);
    }

    public final double getMukafaaTransactionAmount() {
        return preferences.getFloat("MukafaaTransactionAmount", 0f);
    }

    public final String getMukafaaTransactionId() {
        return preferences.getString("MukafaaTransactionId", "");
    }

    public final int getNotificationId() {
        return preferences.getInt("NotificationId", 0);
    }

    public final Store getOrderStore() {
        String gsonString = preferences.getString("OrderStore", null);
        if (gsonString != null) {
            // Also backs currentStoreId and getSelectedStore; the JSON null left by a cleared
            // store parses to null.
            return new Gson().fromJson(gsonString, new StoreType().getType());
        }
        return null;
    }

    public final OrderType getOrderType() {

        int orderTypeInt = preferences.getInt("OrderType", OrderType.NONE.getValue());
        // Values outside 1 to 4 fall to the default branch, so an unknown stored number reads as
        // NONE.
        switch (orderTypeInt) {
            case 1:
                return OrderType.PICKUP;
            case 2:
                return OrderType.DINE_IN;
            case 3:
                return OrderType.DELIVERY;
            case 4:
                return OrderType.CURBSIDE;
            default:
                return OrderType.NONE;
        }

    }

    /**
     * Returns the saved popup unless it equals the one recorded in LAST_POPUP, compared with
     * PopupData's equals. With no LAST_POPUP the text {} parses to an empty PopupData, and a
     * missing POPUP key returns null.
     */
    public final PopupData getPopup() {
        String gsonString = preferences.getString("POPUP", null);

        if (gsonString != null) {

            PopupData currentPopup = new Gson().fromJson(gsonString, PopupData.class);
            PopupData lastPopup = new Gson().fromJson(preferences.getString("LAST_POPUP", "{}"), PopupData.class);

            if (currentPopup.equals(lastPopup)) return null;
            else return currentPopup;

        }

        return null;
    }

    public final HashMap<String, Pair<MenuCategory, Set<String>>> getMenuCategories() {
        String gsonString = preferences.getString("MenuCategories", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new MenuCategoriesMapType().getType());
        }
        return new HashMap<>();
    }

    public final Integration getIntegration() {
        String gsonString = preferences.getString("Integration", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new IntegrationType().getType());
        }
        return null;
    }

    /**
     * Whether upsell is enabled; enabled when the key is not set yet.
     *
     * @return boolean
     */
    public final boolean isUpsellEnabled() {
        return preferences.getBoolean("Upsell", true);
    }

    /**
     * @param key Key we want to translate
     * @return If dashboard language is Arabic, translated key will be returned in Arabic, otherwise in English
     */
    public final String translate(String key) {

        // Translations hold one object per key with en_US and ar_SA strings, and en_US is returned
        // when ConfigProvider reports English. A missing key returns the key itself, as do
        // malformed JSON, a non-object value or a missing locale string, the last three through
        // the caught JSONException. Example: translations {"cart":{"en_US":"Cart"}} in English
        // give translate("cart") = "Cart", while translate("basket") gives "basket".
        String translations = preferences.getString("Translations", null);

        if (translations != null) {
            try {

                JSONObject jsonObject = new JSONObject(translations);
                if (jsonObject.has(key)) {
                    JSONObject trans = jsonObject.getJSONObject(key);
                    if (trans != null) {
                        if (ConfigProvider.getInstance().isEnglish()) {
                            return trans.getString("en_US");
                        } else {
                            return trans.getString("ar_SA");
                        }
                    } else {
                        return key; // return key
                    }
                } else {
                    return key; // return key
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

        return key; // return key
    }

    // Resets the order type, store, address and delivery details
    public final void clearOrderDetails() {
        // Unlike clearCart, this leaves cart lines, notes, upsell, payment, coupon, promotions,
        // campaigns and saved cards as they are.
        saveOrderType(OrderType.NONE);
        saveOrderLatitude(null);
        saveOrderLongitude(null);
        saveOrderStore(null);
        saveCurbsideCar(null);
        saveOrderAddress(null);
        saveOrderDeliveryAddress(null);
        saveOrderDeliveryLatitude(null);
        saveOrderDeliveryLongitude(null);
        saveOrderDeliveryTelephone(null);
        saveOrderDeliveryLabel(null);
        saveOrderDeliveryInstructions(null);
    }

    public final String translateOrDefault(String key, String defaultValue) {

        // Same lookup as translate, but every failure case returns defaultValue instead of the
        // key; e.g. translateOrDefault("basket", "Cart") gives "Cart" when basket has no entry.
        String translations = preferences.getString("Translations", null);

        if (translations != null) {
            try {

                JSONObject jsonObject = new JSONObject(translations);
                if (jsonObject.has(key)) {
                    JSONObject trans = jsonObject.getJSONObject(key);
                    if (trans != null) {
                        if (ConfigProvider.getInstance().isEnglish()) {
                            return trans.getString("en_US");
                        } else {
                            return trans.getString("ar_SA");
                        }
                    } else {
                        return defaultValue;
                    }
                } else {
                    return defaultValue;
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

        return defaultValue;
    }

    public final String getDineInTableNumber() {

        return preferences.getString("dineInTableNumber", "");

    }

    public final Campaign getCampaignPromo() {
        String gsonString = preferences.getString("CampaignPromo", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new CampaignType().getType());
        }
        return null;

    }

    public final Promotion getCampaignPromotion() {
        String gsonString = preferences.getString("CampaignPromotion", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new PromotionType().getType());
        }
        return null;

    }

    public final MenuItem getCampaignPromotionMenuItem() {
        String gsonString = preferences.getString("CampaignPromotionMenuItem", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new CampaignPromotionItemType().getType());
        }
        return null;

    }

    public final Set<String> getFavorites() {
        String gsonString = preferences.getString("Favorites", null);
        if (gsonString != null) {
            // Favorites are saved as a JSON array of strings and read back as a Set; a missing key
            // gives a new empty set.
            return new Gson().fromJson(gsonString, new StringSetType().getType());
        }
        return new HashSet<>();

    }

    public final Application getApplication() {
        String gsonString = preferences.getString("Application", null);
        if (gsonString != null) {
            return new Gson().fromJson(gsonString, new ApplicationType().getType());
        }
        return null;

    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * The raw translations JSON that the splash saved, or null before the first download.
     */
    public final String getTranslations() {
        return preferences.getString("Translations", null);
    }

    /**
     * Forgets the cached application and concept, so that the next start reads them anew.
     */
    public final void clearCache() {
        // One commit removes all three keys, so afterwards getConcept and getApplication return
        // null and getConceptKey returns its fixed default.
        preferences.edit().remove("Application").remove("Concept").remove("Concept_Key").commit();
    }

    public final void saveApplication(Application application) {
        preferences.edit().putString("Application", new Gson().toJson(application)).commit();
    }

    public final void saveColorMain(String colorMain) {
        preferences.edit().putString("ColorMain", colorMain).commit();
    }

    public final void saveSlider(String sliderId) {
        preferences.edit().putString("SliderId", sliderId).commit();
    }

    public final String getSlider() {
        return preferences.getString("SliderId", "");
    }

    public final String getMidSliderId() {
        return preferences.getString("MidSliderId", "");
    }

    public final void saveMenuId(String menuId) {
        preferences.edit().putString("MenuId", menuId).commit();
    }

    /**
     * Whether the user has chosen a language (saveLanguage).
     */
    public final boolean getLanguage() {
        return preferences.getBoolean("Language", false);
    }

    public final boolean getOnboarding() {
        return preferences.getBoolean("Onboarding", false);
    }

    public final void setSelectedSection(int section) {
        preferences.edit().putInt("SelectedSection", section).apply();
    }

    /**
     * Cart items put aside while the order store changes; null when none are.
     */
    public final ArrayList<MenuItem> getPendingItems() {
        String gsonString = preferences.getString("PendingItems", null);
        // null while the key is absent; setPendingItems(null) removes the key, so it reads back as
        // null rather than an empty list.
        return gsonString != null ? new Gson().fromJson(gsonString, new CartItemsType().getType()) : null;
    }

    public final void setPendingItems(ArrayList<MenuItem> items) {
        // A null list removes the key, because putString with a null value acts as a remove,
        // instead of storing JSON null.
        preferences.edit().putString("PendingItems", items != null ? new Gson().toJson(items) : null).commit();
    }

    public final Store getPendingStore() {
        String gsonString = preferences.getString("PendingStore", null);
        return gsonString != null ? new Gson().fromJson(gsonString, new StoreType().getType()) : null;
    }

    public final void setPendingStore(Store store) {
        // Same null handling as setPendingItems: null removes PendingStore, so getPendingStore
        // returns null.
        preferences.edit().putString("PendingStore", store != null ? new Gson().toJson(store) : null).commit();
    }

    /****** The same values under the names other screens use ********/
    public final String getTranslation(String key) { return translate(key); }

    /**
     * Both two-argument forms lead to translateOrDefault, unlike the one-argument form, which
     * returns the key on failure.
     */
    public final String getTranslation(String key, String defaultValue) { return translateOrDefault(key, defaultValue); }

    public final String getTranslationOrDefault(String key, String defaultValue) { return translateOrDefault(key, defaultValue); }

    public final int getCartCount() { return getCartItemCount(); }

    /**
     * Passing a cart position skips that line in the search, so the line being edited is not
     * matched with itself; -1 skips none.
     */
    public final Pair<Boolean, ArrayList<MenuItem>> prepareCartUpdate(int index, MenuItem menuItem) { return findMatchingCartItem(index, menuItem); }

    public final void setSavedCardsJson(String customerCards) { saveCustomerCards(customerCards); }

    public final String getTableNumber() { return getDineInTableNumber(); }

    public final String getPrimaryColor() { return getColorMain(); }

    public final CustomerCar getCustomerCar() { return getCurbsideCar(); }

    public final Store getSelectedStore() { return getOrderStore(); }

    public final Address getSelectedAddress() { return getOrderAddress(); }

    /**
     * Returns the Address object, whereas getDeliveryAddressText and getAddressLine return the
     * free-text delivery address string.
     */
    public final Address getDeliveryAddress() { return getOrderAddress(); }

    public final String getDeliveryAddressText() { return getOrderDeliveryAddress(); }

    public final String getAddressLine() { return getOrderDeliveryAddress(); }

    public final void setPaymentType(PaymentType paymentType) { saveOrderPayment(paymentType); }

    public final Set<String> getFavoriteIds() { return getFavorites(); }

    /**
     * Returns the id saved under Concept_Key by saveConcept, without parsing the stored Concept.
     */
    public final String getConceptId() { return getConceptKey(); }

    public final Concept getSettings() { return getConcept(); }

    public final Concept getConfig() { return getConcept(); }

    public final Application getAppSettings() { return getApplication(); }

    public final Coupon getAppliedPromo() { return getCoupon(); }

    public final Campaign getCampaign() { return getCampaignPromo(); }

    public final void setCampaign(Campaign campaign) { saveCampaignPromo(campaign); }

    public final void setCampaignDiscount(Promotion promotion) { saveCampaignPromotion(promotion); }

    public final MenuItem getCampaignItem() { return getCampaignPromotionMenuItem(); }

    public final void setCampaignItem(MenuItem menuItem) { saveCampaignPromotionMenuItem(menuItem); }

    public final MenuItem getPromotionalItem() { return getPromotionMenuItem(); }

    public final void setPromotionalItem(MenuItem menuItem) { savePromotionMenuItem(menuItem); }

}
