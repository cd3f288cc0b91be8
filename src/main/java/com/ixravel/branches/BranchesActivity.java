/*
 * Shows the stores from StoreClient in a list. The adapter reads the stores field, which starts
 * empty, so nothing shows until the request succeeds. onSuccess parses the response's data array
 * with Gson, appends the stores and redraws the list. On error the failure is logged and a
 * translated message dialog is shown.
 */
package com.ixravel.branches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.addresses.viewholders.PlaceViewHolder;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.ResponseCallback;
import api.StoreClient;
import app.prefs.SessionCache;
import logging.Logger;

/**
 * The concept's branches, opened from the home page: the server's stores, each with its name,
 * address and whether it is open.
 */
public class BranchesActivity extends BaseActivity {
    /**
     * The adapter's only data source: rows are read from it by position, and only onSuccess adds
     * to it.
     */
    public final List<Store> stores = new ArrayList<>();
    public RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("branches", "Branches"));
        ((TextView) findViewById(R.id.back)).setText(SessionCache.getInstance().translateOrDefault("back", "Back"));
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        list = findViewById(R.id.rv_branches);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<PlaceViewHolder>() {
            @Override
            public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same item_place layout, so there is a single view type.
                return new PlaceViewHolder(BranchesActivity.this, null, LayoutInflater.from(BranchesActivity.this).inflate(R.layout.item_place, parent, false));
            }

            @Override
            public void onBindViewHolder(PlaceViewHolder holder, int position) {
                // The holder is reused across rows, so every field is set again on each bind.
                Store.Attributes store = stores.get(position).getAttributes();
                holder.name.setText(store.getName());
                holder.address.setText(store.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.status)).setText(store.getOpenPickup() || store.getOpenDeliver()
                        ? SessionCache.getInstance().translateOrDefault("open", "Open") : SessionCache.getInstance().translateOrDefault("closed", "Closed"));
            }

            @Override
            public int getItemCount() {
                return stores.size();
            }
        });
        // The request starts after the adapter is set, so a response always finds an adapter to
        // notify.
        new StoreClient().getStores(new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The data array is turned back into text so Gson can map it, through the
                // TypeToken, to a List of Store. The results are appended after any entries
                // already present.
                stores.addAll(new Gson().<List<Store>>fromJson(((JSONObject) response).optJSONArray("data").toString(), new TypeToken<List<Store>>() {}.getType()));
                // The adapter keeps no copy of the list, so it is told to redraw everything once
                // the list has grown.
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                Logger.log(error);
                // The dialog has an empty title and a translated generic message. The list stays
                // empty.
                showMessageDialog("", SessionCache.getInstance().translateOrDefault("an_error_occurred", "An error occurred"));
            }
        });
    }
}
