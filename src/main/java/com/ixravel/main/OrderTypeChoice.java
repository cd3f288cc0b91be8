/*
 * Lets the user pick an order type and then, for every type but delivery, a store. show maps the
 * concept's supported type names to a deduplicated list of known types with translated labels.
 * choose sends delivery to the address screen; for the other types it requests the stores, lists
 * those open for pickup, and on a tap saves the type and store in the session cache before opening
 * the pickup dialog. Nothing is saved if a dialog is dismissed or the request fails.
 */
package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.cart.views.DynamicPickUpDialogFragment;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.ResponseCallback;
import api.StoreClient;
import app.prefs.SessionCache;
import logging.Logger;

/**
 * The order-type choice MainActivity opens: the order types the concept supports. Delivery goes on
 * to the address screen (it saves the type and the address); pickup, dine-in and curbside to one
 * of the server's stores open for pickup, then to the pickup-store dialog, whose confirm goes on
 * through MainActivity.onStoreConfirmed.
 */
public final class OrderTypeChoice {
    private final MainActivity activity;
    /** Which screen asked (home, menu, cart, payment); the address screen reads "cart". */
    private final Bundle args;

    public OrderTypeChoice(MainActivity activity, Bundle args) {
        this.activity = activity;
        this.args = args;
    }

    public void show() {
        SessionCache cache = SessionCache.getInstance();
        List<OrderType> types = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Names map by case-sensitive prefix, tested in the order deliver, dine, curbside, pick;
        // for example "delivery" and "delivery_scheduled" both map to DELIVERY and the second is
        // skipped, while an unmatched name becomes NONE and is dropped.
        for (String name : cache.getConcept().getSupportedOrderTypes()) {
            OrderType type = name.startsWith("deliver") ? OrderType.DELIVERY : name.startsWith("dine") ? OrderType.DINE_IN
                    : name.startsWith("curbside") ? OrderType.CURBSIDE : name.startsWith("pick") ? OrderType.PICKUP : OrderType.NONE;
            if (type == OrderType.NONE || types.contains(type))
                continue;
            types.add(type);
            // labels gets one entry for each type added, in the same order, so the dialog's which
            // index picks the matching type.
            labels.add(type == OrderType.DELIVERY ? cache.translateOrDefault("delivery", "Delivery") : type == OrderType.DINE_IN
                    ? cache.translateOrDefault("dine_in", "Dine-in") : type == OrderType.CURBSIDE ? cache.translateOrDefault("curbside", "Curbside")
                    : cache.translateOrDefault("pickup", "Pickup"));
        }
        new AlertDialog.Builder(activity).setTitle(cache.translateOrDefault("select_order_type", "SELECT ORDER TYPE"))
                .setItems(labels.toArray(new String[0]), (dialog, which) -> choose(types.get(which))).show();
    }

    private void choose(OrderType type) {
        // Delivery needs no store here: it goes straight to the address screen and carries the
        // caller's args on.
        if (type == OrderType.DELIVERY) {
            activity.startActivity(new Intent(activity, AddressActivity.class).putExtras(args));
            return;
        }
        new StoreClient().getStores(new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                List<Store> stores = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (Store store : new Gson().<List<Store>>fromJson(((JSONObject) response).optJSONArray("data").toString(), new TypeToken<List<Store>>() {}.getType())) {
                    // Only stores open for pickup are listed, kept in parallel lists so the tapped
                    // index finds its store.
                    if (store.getAttributes().getOpenPickup()) {
                        stores.add(store);
                        names.add(store.getAttributes().getName());
                    }
                }
                new AlertDialog.Builder(activity).setTitle(SessionCache.getInstance().translateOrDefault("pick_up_from", "PICK UP FROM"))
                        .setItems(names.toArray(new String[0]), (dialog, which) -> {
                            // The type is saved together with its store only here, so backing out
                            // of the store list keeps the previous type.
                            SessionCache.getInstance().saveOrderType(type);
                            SessionCache.getInstance().saveOrderStore(stores.get(which));
                            new DynamicPickUpDialogFragment().show(activity.getSupportFragmentManager(), "pickup");
                        }).show();
            }

            @Override
            public void onError(Object error) {
                Logger.log(error);
                activity.showMessageDialog("", SessionCache.getInstance().translateOrDefault("an_error_occurred", "An error occurred"));
            }
        });
    }
}
