/*
 * Lists the menu items of the category at categoryIndex. The items are read from the shared
 * MenuPresenter on every count and bind, so the list follows whatever the presenter currently
 * holds. While attached to a RecyclerView, it listens to the session preferences. When the
 * Favorites key changes and the presenter's favorite item belongs to this category, it schedules a
 * refresh of the rows. Row views are checked child by child before a MenuItemViewHolder2 is built
 * from them.
 */
package app.menu.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.prefs.SessionCache;

import com.exit.android.R;
import com.haozhang.lib.SlantedTextView;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.databinding.MenuItemBinding;

import menu.listeners.MenuItemViewHolder2;

import runnables.FavoriteRefresher;

import views.ViewFinder;

import java.util.Iterator;

public final class MenuItemAdapter extends RecyclerView.Adapter implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    public int categoryIndex;
    public final MenuPresenter presenter;

    public MenuItemAdapter(Context context2, int i2, MenuPresenter menuPresenter) {
        this.context = context2;
        this.categoryIndex = i2;
        this.presenter = menuPresenter;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This registration is paired with the removal in onDetachedFromRecyclerView, so the
        // preferences only notify this adapter while a list shows it.
        SessionCache.getInstance().preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Context context = this.context;
        MenuPresenter presenter = this.presenter;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new, viewGroup, false);
        // missingId always names the view being looked up next, so when a lookup returns null the
        // exception below reports that view. For example, a layout without favorite_icon fails
        // with a message ending in that view's resource name.
        int missingId = R.id.add_to_bag;
        AppCompatButton addToBag = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.add_to_bag);
        if (addToBag != null) {
            missingId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.container);
            if (container != null) {
                missingId = R.id.favorite_card;
                FrameLayout favoriteCard = (FrameLayout) ViewFinder.findChildViewById(view, R.id.favorite_card);
                if (favoriteCard != null) {
                    missingId = R.id.favorite_container;
                    RelativeLayout favoriteContainer = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.favorite_container);
                    if (favoriteContainer != null) {
                        missingId = R.id.favorite_icon;
                        AppCompatImageView favoriteIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.favorite_icon);
                        if (favoriteIcon != null) {
                            missingId = R.id.image_item;
                            AppCompatImageView imageItem = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.image_item);
                            if (imageItem != null) {
                                missingId = R.id.item_description;
                                AppCompatTextView itemDescription = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.item_description);
                                if (itemDescription != null) {
                                    missingId = R.id.item_name;
                                    AppCompatTextView itemName = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.item_name);
                                    if (itemName != null) {
                                        missingId = R.id.item_price;
                                        AppCompatTextView itemPrice = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.item_price);
                                        if (itemPrice != null) {
                                            missingId = R.id.stvSoldout;
                                            SlantedTextView soldOut = (SlantedTextView) ViewFinder.findChildViewById(view, R.id.stvSoldout);
                                            if (soldOut != null) {
                                                // The layout's root must be a CardView, since it is
                                                // cast to one here.
                                                CardView root = (CardView) view;
                                                MenuItemBinding binding = new MenuItemBinding(root, addToBag, container,
                                                        favoriteCard, favoriteContainer, favoriteIcon, imageItem,
                                                        itemDescription, itemName, itemPrice, soldOut);
                                                // The holder receives the adapter's context and
                                                // presenter along with the checked binding.
                                                return new MenuItemViewHolder2(context, presenter, binding);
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
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unregistering before the superclass call undoes the registration made on attach.
        SessionCache.getInstance().preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final int getItemCount() {
        // Requires a category at categoryIndex; the count is the size of that category's menu item
        // list.
        return this.presenter.getCategory(this.categoryIndex).getMenuItems().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        MenuItemViewHolder2 holder = (MenuItemViewHolder2) viewHolder;
        MenuCategory category = this.presenter.getCategory(this.categoryIndex);
        // When no category is found, the holder is left as it was.
        if (category != null) {
            // Row i2 shows the i2-th entry of the category's menu item list, passed together with
            // the category.
            holder.bindMenuItem(category, (MenuItem) category.getMenuItems().get(i2));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Any other key is ignored, and the comparison ignores case.
        if ("Favorites".equalsIgnoreCase(str)) {
            MenuCategory category = this.presenter.getCategory(this.categoryIndex);
            boolean z = false;
            // Without a category or a current favorite item, z stays false and nothing is
            // refreshed.
            if (category != null && this.presenter.getFavoriteItem() != null) {
                // Items are matched by id against the favorite item, and the loop stops at the
                // first match.
                Iterator<MenuItem> it = category.getMenuItems().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getId().equals(this.presenter.getFavoriteItem().getId())) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                // The refresh runs 250 milliseconds later through a Handler bound to the calling
                // thread's looper, rather than inside the preference callback.
                new Handler().postDelayed(new FavoriteRefresher(this, 6), 250L);
            }
        }
    }
}
