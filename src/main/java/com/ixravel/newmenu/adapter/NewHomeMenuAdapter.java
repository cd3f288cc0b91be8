/*
 * Shows the home page's category tiles in a RecyclerView. onCreateViewHolder inflates one tile
 * layout per holder. onBindViewHolder fills the tile's name in the configured language and its
 * image through Glide, then hands the tap to a MenuClickListener built from this adapter, the
 * category and its position. The adapter keeps a reference to the list it was given rather than a
 * copy, so the item count and each bind follow that list's current contents.
 */
package com.ixravel.newmenu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

import app.menu.adapter.MenuClickListener;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;

/**
 * The category row of the home page: one tile per category. A tap opens the menu on that
 * category.
 */
public final class NewHomeMenuAdapter extends RecyclerView.Adapter<NewHomeMenuAdapter.CategoryHolder> {

    /**
     * Told which category tile was tapped.
     */
    public interface MenuCategoryListener {
        void onCategoryTabSelected(int position, MenuCategory category);
    }

    /**
     * Looks up the tile's two views once, when the holder is made, so each rebind only sets their
     * content.
     */
    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.category_name);
            image = view.findViewById(R.id.category_image);
        }
    }

    public final Activity activity;
    public final List<MenuCategory> categories;
    public final MenuCategoryListener listener;
    /**
     * The home page that shows this row; MenuClickListener reaches it through this field.
     */
    public Fragment fragment;

    public NewHomeMenuAdapter(Activity activity, List<MenuCategory> categories, MenuCategoryListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
        // Only a listener that is also a Fragment fills this field; any other listener, or a null
        // one, leaves it null.
        if (listener instanceof Fragment) {
            this.fragment = (Fragment) listener;
        }
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        MenuCategory category = categories.get(position);
        // The name is read again on every bind, so a language change shows once the tile is bound
        // again.
        holder.name.setText(category.getName(ConfigProvider.getInstance().getLanguage()));
        Glide.with(activity).load(PriceFormatter.resolveImageUrl(category.getImage())).into(holder.image);
        // The click listener is replaced on every bind, so a recycled tile always carries the
        // category and position it now shows.
        holder.itemView.setOnClickListener(new MenuClickListener(this, category, position, 0));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
