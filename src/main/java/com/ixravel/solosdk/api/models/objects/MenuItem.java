/*
 * Models one menu item read from JSON and reused as a cart line, so one instance carries both
 * catalog data (names, prices, option groups) and the customer's choices (quantity, notes,
 * upsell). Most getters on MenuItem forward to the nested Attributes, which holds the JSON fields.
 * Prices resolve per store through a location-price map, with the base price as the fallback, and
 * toCdn writes the resolved price back into the base price. The size, drink and fries groups are
 * created on first access, so their getters never return null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A menu item ({id, type, attributes}) with its size, drink, fries and option groups, ingredients
 * and combos. The same object is the cart line: the app keeps the choices (selected modifiers,
 * quantity, notes) on it.
 */
public class MenuItem {

    private String id;
    private String type = "menu-items";
    private Attributes attributes = new Attributes();

    @SerializedName("custom-field")
    public Object customField = "";
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();
    @SerializedName("is-combo")
    public boolean isCombo;
    /**
     * Empty until the JSON supplies combo variants.
     */
    public List<MenuItemCombo> combo = new ArrayList<>();
    public boolean isSandwichOnly;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getName(String language) {
        // Returns "" rather than null when the JSON had no name. The caller's language code picks
        // the translation.
        return attributes.name != null ? attributes.name.getValue(language) : "";
    }

    public String getDescription(String language) {
        return attributes.description != null ? attributes.description.getValue(language) : "";
    }

    public String getImage() {
        return attributes.image;
    }

    public int getEnabled() {
        return attributes.enabled;
    }

    public int getDisplayOrder() {
        return attributes.displayOrder;
    }

    public boolean getIsPromotion() {
        return attributes.isPromotion;
    }

    public boolean isMustBeCustomized() {
        return attributes.mustBeCustomized;
    }

    public String getCalories() {
        return attributes.calories;
    }

    public int getCalorieCount() {
        return attributes.calorieCount;
    }

    /** The price at a store: its own price there if it has one, else the item's price. */
    public double getPrice(String storeId) {
        // Example: with base price 10.0 and location-prices {"s1": 12.5}, "s1" gives 12.5, while
        // "s2" or null gives 10.0.
        return attributes.getPrice(storeId);
    }

    public void setPrice(double price) {
        attributes.price = price;
    }

    /** Makes the item as found by a search into a menu item of the given store (its price there). */
    public void toCdn(String storeId) {
        // Overwrites the base price but leaves location-prices untouched, so a second call for the
        // same store changes nothing. After the call, getPrice for a store without its own entry
        // returns this store's price instead of the original base price.
        attributes.price = getPrice(storeId);
    }

    public List<String> getExcludedLocations() {
        return attributes.excludedLocations;
    }

    public Map<String, Object> getDisabledStores() {
        return attributes.disabledStores;
    }

    public ModifierGroup getSizes() {
        // Stores an empty group on the first call, so later calls return that same instance. A
        // null passed to setSizes is replaced by a new empty group on the next getSizes.
        if (attributes.sizes == null)
            attributes.sizes = new ModifierGroup();
        return attributes.sizes;
    }

    public void setSizes(ModifierGroup sizes) {
        attributes.sizes = sizes;
    }

    public ModifierGroup getDrinks() {
        // Created lazily in the same way as getSizes.
        if (attributes.drinks == null)
            attributes.drinks = new ModifierGroup();
        return attributes.drinks;
    }

    public ModifierGroup getFries() {
        // Created lazily in the same way as getSizes.
        if (attributes.fries == null)
            attributes.fries = new ModifierGroup();
        return attributes.fries;
    }

    public List<ModifierGroup> getModifierGroups() {
        return attributes.modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        attributes.modifierGroups = modifierGroups;
    }

    public List<ModifierItem> getModifiers() {
        return attributes.modifiers;
    }

    public List<ModifierItem> getModifierItems() {
        // Returns the same list as getModifiers, so a change made through either one shows in
        // both.
        return attributes.modifiers;
    }

    public List<Ingredient> getIngredients() {
        return attributes.ingredients;
    }

    public List<Allergen> getAllergens() {
        return attributes.allergens;
    }

    public static class Attributes {
        private Translated name;
        private Translated description;
        private String image;
        private double price;
        @SerializedName("location-prices")
        private Map<String, Double> locationPrices = new HashMap<>();
        /**
         * Starts at 1, so a freshly parsed item counts as one unit.
         */
        private int quantity = 1;
        private boolean upsell;
        @SerializedName("upsell-quantity")
        private int upsellQuantity;
        /**
         * Empty rather than null until notes are set.
         */
        private String notes = "";
        @SerializedName("display-order")
        private int displayOrder;
        /**
         * An int flag that is 1 when the JSON omits "enabled".
         */
        private int enabled = 1;
        @SerializedName("is-promotion")
        private boolean isPromotion;
        @SerializedName("must-be-customized")
        private boolean mustBeCustomized;
        private String calories = "";
        @SerializedName("calorie-count")
        private int calorieCount;
        @SerializedName("excluded-locations")
        private List<String> excludedLocations = new ArrayList<>();
        /**
         * JSON key "disabled-locations". Its values are untyped Objects.
         */
        @SerializedName("disabled-locations")
        private Map<String, Object> disabledStores = new HashMap<>();
        private ModifierGroup sizes;
        private ModifierGroup drinks;
        private ModifierGroup fries;
        @SerializedName("modifier-groups")
        private List<ModifierGroup> modifierGroups = new ArrayList<>();
        private List<ModifierItem> modifiers = new ArrayList<>();
        private List<Ingredient> ingredients = new ArrayList<>();
        private List<Allergen> allergens = new ArrayList<>();

        /** The name in the app's current language. */
        public String getName() {
            // Uses the JVM default locale's language code, unlike MenuItem.getName, which takes
            // the language from the caller. A missing name gives "".
            return name != null ? name.getValue(Locale.getDefault().getLanguage()) : "";
        }

        public String getDescription() {
            return description != null ? description.getValue(Locale.getDefault().getLanguage()) : "";
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public double getPrice(String storeId) {
            // A null store id, a null map or a missing key all leave storePrice null, so each case
            // falls back to the base price.
            Double storePrice = storeId != null && locationPrices != null ? locationPrices.get(storeId) : null;
            return storePrice != null ? storePrice : price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isUpsell() {
            return upsell;
        }

        public void setUpsell(boolean upsell) {
            this.upsell = upsell;
        }

        public int getUpsellQuantity() {
            return upsellQuantity;
        }

        public void setUpsellQuantity(int upsellQuantity) {
            this.upsellQuantity = upsellQuantity;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
