/*
 * Feeds a ViewPager2 with one MenuCategoryView page per menu category and builds the custom tab
 * view for each category. The page count, tab titles and images all come from the MenuPresenter
 * held in presenter. The constructor does not set presenter, so it must be assigned before the
 * pager asks for a count, a page or a tab. setCategories keeps its own categories list and
 * triggers a full refresh only when ids differ by position. Each created page is stored in
 * fragmentCache and wired to the shared presenter and listener.
 */
package app.menu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.menu.MenuPresenter;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import app.prefs.ImageUrlFormatter;

import menuviews.MenuCategoryView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import constants.AppConstants;

import home.MenuDataListener;

import java.util.HashMap;
import java.util.List;

import tabs.TabViewHolder;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public Context context;
    public List<MenuCategory> categories;
    /**
     * Keyed by boxed position, holding the most recently created fragment for each position.
     */
    public HashMap fragmentCache = new HashMap<>();
    public MenuDataListener listener;
    public MenuPresenter presenter;

    @Override
    public final int getItemCount() {
        // The count comes from the presenter, not from the categories list kept by setCategories.
        return this.presenter.getCategoryCount();
    }

    public CategoryPagerAdapter(Fragment fragment, Context context2, MenuDataListener menuDataListener) {
        // Using the host fragment's child fragment manager and lifecycle ties the pages to that
        // fragment rather than to the activity.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.context = context2;
        this.listener = menuDataListener;
    }

    @Override
    public final Fragment createFragment(int i2) {
        // A new fragment is created for each request and cached under its position. Its position,
        // presenter and listener are set to the current values.
        MenuCategoryView menuCategoryView = new MenuCategoryView();
        // An earlier fragment stored for the same position is replaced, so the cache only reflects
        // the latest page built there.
        this.fragmentCache.put(i2, menuCategoryView);
        MenuPresenter menuPresenter = this.presenter;
        MenuDataListener menuDataListener = this.listener;
        menuCategoryView.position = i2;
        menuCategoryView.presenter = menuPresenter;
        menuCategoryView.listener = menuDataListener;
        return menuCategoryView;
    }

    public final TabViewHolder createTabView(int i2, boolean z) {
        View view;
        // The tab layout is picked by comparing the application's categoryDisplay setting,
        // ignoring case, against CATEGORY_DISPLAY_TEXT.
        if (!SessionCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConstants.CATEGORY_DISPLAY_TEXT)) {
            view = LayoutInflater.from(this.context).inflate(R.layout.tab_category_old_text, null);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.tab_category_old, null);
        }
        CardView cardView = (CardView) view.findViewById(R.id.category_image_card);
        // The card is tagged with the position as a string; for example, position 3 becomes the
        // tag "3".
        cardView.setTag("" + i2);
        TextView textView = (TextView) view.findViewById(R.id.tab_title);
        MenuCategory category = this.presenter.getCategory(i2);
        textView.setText(category.getName(ConfigProvider.getInstance().getLanguage()));
        // z chooses between the cod_gray title color and the silver_chalice one.
        if (z) {
            textView.setTextColor(this.context.getResources().getColor(R.color.cod_gray));
        } else {
            textView.setTextColor(this.context.getResources().getColor(R.color.silver_chalice));
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        String image = category.getImage();
        RequestBuilder<Drawable> request;
        // An image is loaded only when the value is non-null, non-empty, not the literal text
        // "null" in any case, and does not name default-image.png. Otherwise a transparent color
        // goes through the same crop and rounded-corner request, so the image view is still filled
        // by a Glide request.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            String imageUrl = ImageUrlFormatter.formatImageUrl(image);
            request = Glide.with(this.context).load(imageUrl).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(),
                            new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.category_icon_rounded_corner)));
        } else {
            request = Glide.with(this.context).load(R.color.transparent).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(),
                            new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.category_icon_rounded_corner)));
        }
        request.into(imageView);
        TabViewHolder tabViewHolder = new TabViewHolder(9);
        tabViewHolder.categoryCard = cardView;
        tabViewHolder.tabView = view;
        return tabViewHolder;
    }

    public final void setCategories(List<MenuCategory> list) {
        boolean z = false;
        for (int i2 = 0; i2 < list.size(); i2++) {
            List<MenuCategory> list2 = this.categories;
            // z becomes true once any index of the new list has no entry in the current list, or
            // the entry there has a different id.
            if (list2 == null || list2.size() <= i2 || !this.categories.get(i2).getId().equals(list.get(i2).getId())) {
                z = true;
            }
        }
        if (z) {
            List<MenuCategory> list3 = this.categories;
            // An existing list is refilled in place, so references to it see the new categories;
            // the first call stores the given list itself.
            if (list3 != null) {
                list3.clear();
                this.categories.addAll(list);
            } else {
                this.categories = list;
            }
            notifyDataSetChanged();
        }
    }
}
