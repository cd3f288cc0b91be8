package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The stand-in server's placed orders (part of OrderingServer): an order as the order screens get it (its
 * details, status history, items to order again), and what the customer may do with it (cancel it while it is
 * only posted, tell a curbside store they have arrived). Statuses go posted (1), in-kitchen (2), on-the-way (3),
 * arrived (4), then delivered (5); cancelled (0) is none of these steps. An order keeps them in "statuses", oldest first.
 */
final class Orders {
    private static final String[] STATUSES = {"placed", "in-kitchen", "on-the-way", "arrived", "delivered"};
    private static final int PROMISED_MINUTES = 30;

    private Orders() {
    }

    /** Now as the server writes times: "yyyy-MM-dd'T'HH:mm:ss" in GMT. */
    static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    private static int sequence(String status) {
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i].equals(status))
                return i + 1;
        }
        return status.equals("cancelled") ? 0 : STATUSES.length;
    }

    private static String text(JsonObject attributes, String name, String fallback) {
        JsonElement value = attributes.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static double number(JsonObject attributes, String name, double fallback) {
        JsonElement value = attributes.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsDouble();
    }

    private static JsonObject status(String code, String time) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("sequence", sequence(code));
        status.addProperty("time", time);
        return status;
    }

    /** The order's statuses, latest first if asked; an order without a history has its one status since it was placed. */
    static JsonArray statuses(JsonObject order, boolean latestFirst) {
        JsonObject attributes = order.getAsJsonObject("attributes");
        if (!attributes.has("statuses")) {
            JsonArray history = new JsonArray();
            history.add(status(text(attributes, "status", "placed"), text(attributes, "created-at", now())));
            attributes.add("statuses", history);
        }
        JsonArray statuses = attributes.getAsJsonArray("statuses");
        if (!latestFirst)
            return statuses;
        JsonArray answer = new JsonArray();
        for (int i = statuses.size() - 1; i >= 0; i--)
            answer.add(statuses.get(i));
        return answer;
    }

    private static JsonObject latest(JsonObject order) {
        JsonArray statuses = statuses(order, false);
        return statuses.get(statuses.size() - 1).getAsJsonObject();
    }

    private static void advance(JsonObject order, String code) {
        statuses(order, false).add(status(code, now()));
        order.getAsJsonObject("attributes").addProperty("status", code);
    }

    private static JsonObject menu(JsonObject state) {
        return state.getAsJsonArray("menus").get(0).getAsJsonObject();
    }

    private static JsonObject find(JsonArray resources, String id) {
        for (JsonElement resource : resources) {
            if (resource.getAsJsonObject().get("id").getAsString().equals(id))
                return resource.getAsJsonObject();
        }
        return null;
    }

    /** A line's quantity, whether the line is a seeded {id, quantity} or a cart item with its attributes. */
    static int quantity(JsonObject line) {
        JsonObject attributes = line.has("attributes") ? line.getAsJsonObject("attributes") : line;
        return (int) number(attributes, "quantity", 1);
    }

    /** The order's lines as menu items (the menu's item with the line's quantity and price), for the order's item list. */
    private static JsonArray items(JsonObject state, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement each : order.getAsJsonObject("attributes").getAsJsonArray("items")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject item = line.has("attributes") ? line.deepCopy() : find(menu(state).getAsJsonArray("items"), line.get("id").getAsString());
            if (item == null)
                continue;
            item = item.deepCopy();
            item.getAsJsonObject("attributes").addProperty("quantity", quantity(line));
            if (line.has("price"))
                item.getAsJsonObject("attributes").addProperty("price", line.get("price").getAsDouble());
            items.add(item);
        }
        return items;
    }

    /** The order as the order screens show it (the app's OrderDetails), with its items and store name. */
    static JsonObject details(JsonObject state, JsonObject order) {
        JsonObject attributes = order.getAsJsonObject("attributes");
        JsonObject details = new JsonObject();
        String id = order.get("id").getAsString();
        String type = text(attributes, "order-type", "pickup");
        JsonObject status = latest(order);
        details.addProperty("id", id);
        // The order's number, which is also its code.
        details.addProperty("code", text(attributes, "code", text(attributes, "display-id", id)));
        details.addProperty("display-id", text(attributes, "display-id", id));
        details.addProperty("table-label", text(attributes, "table-label", ""));
        details.add("driver-id", attributes.has("driver-id") ? attributes.get("driver-id") : JsonNull.INSTANCE);
        details.add("driver-mobile", attributes.has("driver-mobile") ? attributes.get("driver-mobile") : JsonNull.INSTANCE);
        details.addProperty("delivery-option", type.equals("delivery") ? "deliver" : type.replace('_', '-'));
        details.addProperty("created-at", text(attributes, "created-at", ""));
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // A scheduled order is promised at its slot, the device's day and time ("2026-12-18 13:45", read in the
            // zone of this machine, which the app shares); others PROMISED_MINUTES after they were placed.
            String slot = text(attributes, "scheduled-at", "");
            details.addProperty("promised-time", format(slot.isEmpty() ? new Date(format.parse(text(attributes, "created-at", now())).getTime() + PROMISED_MINUTES * 60_000L)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(slot)));
        } catch (ParseException e) {
            details.add("promised-time", JsonNull.INSTANCE);
        }
        String payment = text(attributes, "payment-type", "cash");
        details.addProperty("payment-method", payment);
        details.add("order-status", status);
        if (attributes.has("curbside-status")) {
            JsonObject curbside = new JsonObject();
            curbside.add("code", attributes.get("curbside-status"));
            details.add("curbside-status", curbside);
        }
        JsonObject payments = new JsonObject();
        String paid = "";
        for (JsonElement each : state.getAsJsonArray("payments")) {
            if (text(each.getAsJsonObject().getAsJsonObject("attributes"), "order-id", "").equals(id))
                paid = text(each.getAsJsonObject().getAsJsonObject("attributes"), "status", "");
        }
        payments.addProperty("status-description", paid);
        details.add("payments", payments);
        double total = number(attributes, "total", 0);
        details.addProperty("subtotal", number(attributes, "subtotal", total));
        details.addProperty("discount", number(attributes, "discount", 0));
        details.addProperty("delivery-charge", number(attributes, "delivery-charge", 0));
        details.addProperty("vat-amount", number(attributes, "vat-amount", 0));
        details.addProperty("total", total);
        details.addProperty("loyalty-points-redeemed", (int) number(attributes, "loyalty-points-redeemed", 0));
        details.addProperty("loyalty-points-earned", (int) number(attributes, "loyalty-points-earned", 0));
        details.addProperty("can-cancel", status.get("sequence").getAsInt() == 1);
        details.addProperty("reorderable", true);
        details.add("address", attributes.has("address") ? attributes.get("address") : JsonNull.INSTANCE);
        JsonObject store = find(state.getAsJsonArray("stores"), text(attributes, "store-id", ""));
        details.addProperty("store-id", text(attributes, "store-id", ""));
        details.addProperty("store-name", store == null ? "" : store.getAsJsonObject("attributes").get("name").getAsString());
        details.add("items", items(state, order));
        return details;
    }

    /** What comes with an order: its store, and the loyalty transactions made on it (points redeemed, bank points). */
    static JsonArray included(JsonObject state, JsonObject order) {
        JsonArray included = new JsonArray();
        JsonObject store = find(state.getAsJsonArray("stores"), text(order.getAsJsonObject("attributes"), "store-id", ""));
        if (store != null)
            included.add(store);
        for (JsonElement transaction : state.getAsJsonArray("loyaltyTransactions")) {
            if (text(transaction.getAsJsonObject().getAsJsonObject("attributes"), "order-id", "").equals(order.get("id").getAsString()))
                included.add(transaction);
        }
        return included;
    }

    /** Cancels an order still only posted; false once the kitchen has it (or it is over). */
    static boolean cancel(JsonObject order) {
        if (latest(order).get("sequence").getAsInt() != 1)
            return false;
        advance(order, "cancelled");
        return true;
    }

    /** A curbside customer has arrived: the store is told once, while the order is not yet over. */
    static boolean arrived(JsonObject order) {
        JsonObject attributes = order.getAsJsonObject("attributes");
        int sequence = latest(order).get("sequence").getAsInt();
        if (!text(attributes, "order-type", "").equals("curbside") || sequence < 1 || sequence >= STATUSES.length)
            return false;
        attributes.addProperty("curbside-status", "customer-arrived");
        return true;
    }

    /** The order's items as the menu offers them now (its current prices), with the order's quantities, for the cart. */
    static JsonArray reorder(JsonObject state, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement each : order.getAsJsonObject("attributes").getAsJsonArray("items")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject item = find(menu(state).getAsJsonArray("items"), line.get("id").getAsString());
            if (item == null)
                continue;
            item = line.has("attributes") ? line.deepCopy() : item.deepCopy();
            item.getAsJsonObject("attributes").addProperty("quantity", quantity(line));
            items.add(item);
        }
        return items;
    }
}
