package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's cart pricing (part of OrderingServer): a cart sent by the app is priced from the
 * server's own menu, coupons, campaigns and concept settings into an order's totals.
 */
final class CartPricing {
    private CartPricing() {
    }

    /** The promotion as the app gets it: an "item" promotion lists the item it offers in "menu-items". */
    static JsonObject withItems(JsonObject state, JsonObject promotion) {
        JsonObject attributes = promotion.getAsJsonObject("attributes");
        if (!attributes.has("item-id")) return promotion;
        JsonObject copy = promotion.deepCopy();
        JsonArray items = new JsonArray();
        JsonObject item = find(state.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items"), attributes.get("item-id").getAsString());
        if (item != null) items.add(item);
        copy.getAsJsonObject("attributes").add("menu-items", items);
        return copy;
    }

    /** The coupon with this code (any case), or null. */
    static JsonObject coupon(JsonObject state, String code) {
        for (JsonElement coupon : state.getAsJsonArray("coupons")) {
            if (coupon.getAsJsonObject().getAsJsonObject("attributes").get("code").getAsString().equalsIgnoreCase(code))
                return coupon.getAsJsonObject();
        }
        return null;
    }

    /**
     * Each line costs its item's price at the store (or, for an item with sizes, its chosen size's price) plus
     * its chosen modifiers past their free allowance, its kept ingredients and its combo choices, times its
     * quantity. A coupon or a campaign's promotion gives the discount; delivery is charged below the free-delivery
     * amount; VAT is taken out of (inclusive) or added to (exclusive) the total. A line or coupon the server doesn't
     * know makes the answer's "error".
     */
    static JsonObject price(JsonObject state, JsonObject cart) {
        JsonObject concept = state.getAsJsonObject("concept").getAsJsonObject("attributes");
        JsonObject menu = state.getAsJsonArray("menus").get(0).getAsJsonObject();
        String storeId = cart.get("storeId").isJsonNull() ? null : cart.get("storeId").getAsString();
        JsonObject answer = new JsonObject();
        JsonArray items = new JsonArray();
        String error = null;
        double subtotal = 0;
        for (JsonElement line : cart.getAsJsonArray("items")) {
            JsonObject item = find(menu.getAsJsonArray("items"), line.getAsJsonObject().get("id").getAsString());
            if (item == null) {
                error = "Item not available";
                continue;
            }
            double price = priceAt(item, storeId);
            JsonObject attributes = line.getAsJsonObject().getAsJsonObject("attributes");
            double unit = (sized(attributes) ? 0 : price) + modifiers(menu, item, attributes) + ingredients(item, attributes) + combo(menu, item, line.getAsJsonObject());
            subtotal += unit * attributes.get("quantity").getAsInt();
            // The line's priced unit price, which a placed order keeps for its details.
            line.getAsJsonObject().addProperty("price", round(unit));
            JsonObject priced = new JsonObject();
            priced.addProperty("id", item.get("id").getAsString());
            priced.addProperty("type", "menu-items");
            JsonObject pricedAttributes = new JsonObject();
            pricedAttributes.addProperty("price", price);
            priced.add("attributes", pricedAttributes);
            items.add(priced);
        }
        double discount = 0;
        boolean freeDelivery = subtotal >= concept.get("minimum-order-amount-free-delivery").getAsDouble();
        if (!cart.get("coupon").isJsonNull()) {
            JsonObject coupon = coupon(state, cart.get("coupon").getAsString());
            if (coupon == null) {
                error = "Invalid promo code";
            } else {
                JsonObject attributes = coupon.getAsJsonObject("attributes");
                double value = attributes.get("value").getAsDouble();
                discount = attributes.get("discount-type").getAsString().equals("percentage") ? subtotal * value / 100 : value;
            }
        }
        if (!cart.get("campaignId").isJsonNull()) {
            JsonObject campaign = find(state.getAsJsonArray("campaigns"), cart.get("campaignId").getAsString());
            JsonObject promotion = campaign == null ? null : find(state.getAsJsonArray("promotions"), campaign.getAsJsonObject("attributes").get("promotion-id").getAsString());
            String type = promotion == null ? "" : promotion.getAsJsonObject("attributes").get("type").getAsString();
            if (type.equals("delivery")) {
                freeDelivery = true;
            } else if (type.equals("item") && cart.get("promotionItem").isJsonObject()) {
                JsonObject item = find(menu.getAsJsonArray("items"), cart.getAsJsonObject("promotionItem").get("id").getAsString());
                double price = item == null ? 0 : priceAt(item, storeId);
                subtotal += price;
                discount += price;
            }
        }
        discount = Math.min(discount, subtotal);
        double delivery = cart.get("orderType").getAsString().equals("delivery") && !freeDelivery ? concept.get("default-delivery-charge").getAsDouble() : 0;
        double total = subtotal - discount + delivery;
        double rate = concept.get("vat-rate").getAsDouble();
        double vat;
        if (concept.get("vat-type").getAsString().equalsIgnoreCase("inclusive")) {
            vat = total * rate / (100 + rate);
        } else {
            vat = total * rate / 100;
            total += vat;
        }
        answer.add("items", items);
        answer.addProperty("subtotal", round(subtotal));
        answer.addProperty("discount", round(discount));
        answer.addProperty("delivery-charge", round(delivery));
        answer.addProperty("vat-amount", round(vat));
        answer.addProperty("total", round(total));
        if (error == null) answer.add("error", JsonNull.INSTANCE);
        else answer.addProperty("error", error);
        return answer;
    }

    private static double priceAt(JsonObject item, String storeId) {
        JsonObject attributes = item.getAsJsonObject("attributes");
        JsonObject storePrices = attributes.getAsJsonObject("location-prices");
        return storeId != null && storePrices != null && storePrices.has(storeId) ? storePrices.get(storeId).getAsDouble() : attributes.get("price").getAsDouble();
    }

    /** Whether the line's item comes in sizes: then a size's price is the item's whole price, as the app prices it. */
    private static boolean sized(JsonObject line) {
        return line.has("sizes") && line.get("sizes").isJsonObject() && line.getAsJsonObject("sizes").has("modifier-items")
                && line.getAsJsonObject("sizes").getAsJsonArray("modifier-items").size() > 0;
    }

    /**
     * The server's prices of the line's chosen modifiers, each times its quantity (at least one); in a group, the
     * first ones chosen are free up to the item's free allowance for that group, as the app's item screen has it.
     */
    private static double modifiers(JsonObject menu, JsonObject item, JsonObject line) {
        List<JsonObject> groups = new ArrayList<>();
        for (String name : new String[]{"sizes", "drinks", "fries"}) {
            if (line.has(name) && line.get(name).isJsonObject()) groups.add(line.getAsJsonObject(name));
        }
        if (line.has("modifier-groups")) {
            for (JsonElement group : line.getAsJsonArray("modifier-groups")) groups.add(group.getAsJsonObject());
        }
        double sum = 0;
        for (JsonObject group : groups) {
            if (!group.has("modifier-items")) continue;
            JsonObject own = item == null ? null : find(item.getAsJsonObject("attributes").getAsJsonArray("modifier-groups"), group.has("id") ? group.get("id").getAsString() : "");
            int free = own != null && own.has("free-modifiers-count") ? own.get("free-modifiers-count").getAsInt() : 0, counted = 0;
            for (JsonElement modifier : group.getAsJsonArray("modifier-items")) {
                JsonObject attributes = modifier.getAsJsonObject().getAsJsonObject("attributes");
                JsonObject known = find(menu.getAsJsonArray("modifiers"), modifier.getAsJsonObject().get("id").getAsString());
                if (known != null && attributes != null && attributes.has("selected") && attributes.get("selected").getAsBoolean()) {
                    int quantity = attributes.has("quantity") ? Math.max(1, attributes.get("quantity").getAsInt()) : 1;
                    sum += known.getAsJsonObject("attributes").get("price").getAsDouble() * (quantity - Math.min(quantity, Math.max(0, free - counted)));
                    counted += quantity;
                }
            }
        }
        return sum;
    }

    /** The server's prices of the line's kept (selected) ingredients, as the app's item screen adds them. */
    private static double ingredients(JsonObject item, JsonObject line) {
        double sum = 0;
        for (JsonElement ingredient : line.has("ingredients") ? line.getAsJsonArray("ingredients") : new JsonArray()) {
            JsonObject attributes = ingredient.getAsJsonObject().getAsJsonObject("attributes");
            JsonObject known = find(item.getAsJsonObject("attributes").getAsJsonArray("ingredients"), ingredient.getAsJsonObject().get("id").getAsString());
            if (known != null && attributes != null && attributes.has("selected") && attributes.get("selected").getAsBoolean())
                sum += known.getAsJsonObject("attributes").get("price").getAsDouble();
        }
        return sum;
    }

    /** A combo line's chosen choices (of its first combo) at the server's prices, with their chosen modifiers. */
    private static double combo(JsonObject menu, JsonObject item, JsonObject line) {
        double sum = 0;
        if (!line.has("combo") || line.getAsJsonArray("combo").isEmpty() || !item.has("combo")) return sum;
        for (JsonElement component : line.getAsJsonArray("combo").get(0).getAsJsonObject().getAsJsonArray("components")) {
            for (JsonElement choice : component.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject chosen = choice.getAsJsonObject();
                if (!chosen.has("selected") || !chosen.get("selected").getAsBoolean()) continue;
                for (JsonElement served : item.getAsJsonArray("combo").get(0).getAsJsonObject().getAsJsonArray("components")) {
                    JsonObject known = find(served.getAsJsonObject().getAsJsonArray("items"), chosen.get("id").getAsString());
                    if (known != null) sum += known.get("price").getAsDouble();
                }
                JsonObject groups = new JsonObject();
                groups.add("modifier-groups", chosen.has("modifierGroups") ? chosen.get("modifierGroups") : new JsonArray());
                sum += modifiers(menu, null, groups);
            }
        }
        return sum;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
