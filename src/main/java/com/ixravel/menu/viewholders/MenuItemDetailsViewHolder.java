/*
 * Shows one menu item as a detail card in a list whose holders extend
 * BaseListAdapter.BaseViewHolder. The constructor binds the views, gives the sizes list a
 * horizontal layout manager and the modifier-group and ingredient lists vertical ones, and sets
 * the title font. bind fills the name, calories, allergen chips and description from the MenuItem,
 * then builds the sizes, modifier groups and ingredients, shows the card and posts a
 * DetailsLayoutRunnable 200 ms later. Whether modifier groups and ingredients appear is decided by
 * the presenter's counts rather than by the item. The MenuView methods other than setupViews and
 * setupFonts have empty bodies.
 */
package com.ixravel.menu.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;
import adapters.IngredientsAdapter;
import adapters.ModifierGroupsAdapter;
import adapters.SizesAdapter;
import fonts.AppFonts;
import com.ixravel.menu.views.AllergenIconListener;
import helpers.DetailsLayoutRunnable;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;
import app.prefs.SessionCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;

@SuppressLint({"CheckResult"})
public class MenuItemDetailsViewHolder extends BaseListAdapter.BaseViewHolder<MenuItem> implements MenuView {

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.calories)
    public TextView calories;

    @BindView(R.id.modifier_groups_recycler_view)
    public RecyclerView modifierGroupsRecyclerView;

    @BindView(R.id.sizes_container)
    public LinearLayout sizesContainer;
    @BindView(R.id.ingredients_label)
    public TextView ingredientsLabel;
    @BindView(R.id.ingredients_recycler_view)
    public RecyclerView ingredientsRecyclerView;

    @BindView(R.id.sizes_recycler_view)
    public RecyclerView sizesRecyclerView;

    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.allergens_container)
    public FlowLayout allergensContainer;
    // Each bind replaces these three adapters with new ones, so they belong to the item bound
    // last.
    public SizesAdapter sizesAdapter;
    public MenuPresenter presenter;
    public Context context;
    public ModifierGroupsAdapter modifierGroupsAdapter;
    public IngredientsAdapter ingredientsAdapter;

    // setupViews and setupFonts run after ButterKnife.bind because both use bound views. The
    // layout managers are therefore set once per holder, while the adapters are set on every bind.
    public MenuItemDetailsViewHolder(View itemView, Context context, MenuPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupViews();
        setupFonts();
    }

    @Override
    public void setupViews() {


        LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(itemView.getContext());
        sizeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        sizesRecyclerView.setLayoutManager(sizeLayoutManager);


        LinearLayoutManager modLayoutManager = new LinearLayoutManager(itemView.getContext());
        modLayoutManager.setOrientation(RecyclerView.VERTICAL);
        modifierGroupsRecyclerView.setLayoutManager(modLayoutManager);


        LinearLayoutManager ingredientLayoutManager = new LinearLayoutManager(itemView.getContext());
        ingredientLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ingredientsRecyclerView.setLayoutManager(ingredientLayoutManager);

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

        this.name.setTypeface(AppFonts.instance.titleTypeface);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCartSize(int size) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void showEmptyItems() {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void openCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void refreshCategories() {

    }

    @Override
    public void openDeal(String categoryID, String dealID) {

    }

    @Override
    public void onItemSelected(MenuItem menuItem) {

    }

    @Override
    public void addToCart(String itemID, HashMap<String, String> modifiers, String size, double quantity) {

    }

    @Override
    public void showItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showItemAdded(String itemName, String categoryName) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showStoreStatus(boolean isOpen, String busyString) {

    }

    @Override
    public void showAlert(String msg) {

    }

    @Override
    public void showPrecartSize(int precartSize, MenuCategory category) {

    }

    @Override
    public void showPrecart(ArrayList<MenuItem> precart) {

    }

    @Override
    public void showCategories(boolean addedToCart, List<MenuCategory> categories) {

    }

    @Override
    public void refreshCart() {

    }

    @Override
    public void showPrice(double price) {

    }

    @Override
    public void clearPrecart() {

    }

    @Override
    public String translate(String msg) {
        return "";
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showFavorites(boolean isFavorite, ArrayList<Favorite> favItems) {

    }

    @Override
    public void setStore(Store menuStore) {

    }

    @Override
    public void appendItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void setLoadMore(boolean isLoadMoreEnabled, int lastPage) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void openItemDetails(MenuItem item, ImageView sharedImageView) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    // Throws ClassCastException if item is not a MenuItem. Each call rebuilds every section from
    // the item and replaces earlier adapters and allergen chips, so rebinding a recycled holder
    // overwrites what the previous item left.
    @Override
    public void bind(Object item) {
        MenuItem menuItem = (MenuItem) item;

        shimmer.setVisibility(View.GONE);


        this.name.setText(menuItem.getName(ConfigProvider.getInstance().getLanguage()));

        // The calories string is used when it holds real text; otherwise the numeric count is
        // used, and a count of 0 hides the line. Example: calories "0" with a count of 250 shows
        // the translated word for calories followed by 250, while calories "" with a count of 0
        // hides the view.
        String menuItemCalories = menuItem.getCalories();
        int menuItemCaloriesCount = menuItem.getCalorieCount();
        if(menuItemCalories != null &&
                !menuItemCalories.isEmpty() &&
                !menuItemCalories.trim().equals("null") &&
                !menuItemCalories.trim().equals("0")){

            this.calories.setText(SessionCache.getInstance().translate("calories")+ " " + menuItemCalories);
            this.calories.setVisibility(View.VISIBLE);
        }else {
            if(menuItemCaloriesCount == 0){
                this.calories.setVisibility(View.GONE);
            }else {

                this.calories.setText(SessionCache.getInstance().translate("calories")+ " " + menuItemCaloriesCount);
                this.calories.setVisibility(View.VISIBLE);
            }

        }

        // Chip order follows the language direction. Old chips are removed first so that a
        // recycled holder does not add a second set.
        allergensContainer.setRtl(!ConfigProvider.getInstance().isLeftToRight());
        allergensContainer.removeAllViews();
        for (Allergen allergen : menuItem.getAllergens()) {
            // This local itemView shadows the holder's field, which is why the context comes from
            // this.itemView. Inflating with attachToRoot false returns the chip itself, which
            // addView attaches at the end of the loop.
            View itemView = LayoutInflater.from(this.itemView.getContext())
                    .inflate(R.layout.item_allergen, allergensContainer, false);
            @SuppressLint("CutPasteId") ImageView allergenIcon = itemView.findViewById(R.id.icon);

            String icon = allergen.getAttributes().getIcon();
            // A null icon, the literal text null in any case, an empty string, or a path
            // containing default-image.png all count as no icon: the fallback drawable is set but
            // the icon is hidden, so only the name shows. The null test has to stay first because
            // the other tests call methods on icon.
            if(icon == null || icon.equalsIgnoreCase("null") || icon.isEmpty() || icon.toLowerCase().contains("default-image.png")){
                allergenIcon.setImageResource(R.drawable.allergen);
                allergenIcon.setVisibility(View.GONE);
            }else{
                // Any other icon loads through Glide with a center crop and full disk caching, and
                // an AllergenIconListener that holds the ImageView is registered as the request
                // listener.
                Glide.with(context)
                        .load(icon)
                        .apply(RequestOptions.centerCropTransform())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new AllergenIconListener(allergenIcon))
                        .into(allergenIcon);
            }

            TextView allergenName = itemView.findViewById(R.id.value);
            allergenName.setTypeface(AppFonts.instance.textTypeface);
            allergenName.setText(allergen.getAttributes().getName());
            allergensContainer.addView(itemView);
        }




        String itemDescription = menuItem.getAttributes().getDescription();
        // Hidden when the description is null, empty or the literal text null.
        if(itemDescription == null || itemDescription.isEmpty() || itemDescription.equals("null")){
            this.description.setVisibility(View.GONE);
        }else {
            this.description.setText(itemDescription);
            this.description.setVisibility(View.VISIBLE);

        }

        bindSizes(menuItem);


        // The count comes from the presenter while the groups come from menuItem, so both need to
        // describe the same item.
        if(presenter.getModifierGroupCount() > 0){
            // Maps each group's position to true when the group has no free modifiers and to false
            // otherwise, and the map is passed to the ModifierGroupsAdapter. Example: groups with
            // 2 and 0 free modifiers give {0: false, 1: true}.
            HashMap<Integer, Boolean> groupExpansions = new HashMap<>();

            for (ModifierGroup group : menuItem.getModifierGroups()) {

                groupExpansions.put(menuItem.getModifierGroups().indexOf(group), group.getAttributes().getFreeModifiersCount() == 0);
            }

            modifierGroupsAdapter = new ModifierGroupsAdapter(context, presenter, groupExpansions);
            modifierGroupsAdapter.listener = new MenuItemDetailsModifierListener(this, menuItem);

            modifierGroupsRecyclerView.setAdapter(modifierGroupsAdapter);
            modifierGroupsRecyclerView.setVisibility(View.VISIBLE);

        }else {
            modifierGroupsRecyclerView.setVisibility(View.GONE);
        }


        // As with the modifier groups, the presenter's count decides whether the label and list
        // show, and the adapter is built from the presenter alone, not from menuItem.
        if(presenter.getIngredientCount() > 0){

            ingredientsLabel.setText(SessionCache.getInstance().translate("ingredients"));

            ingredientsAdapter = new IngredientsAdapter(context, presenter);
            ingredientsAdapter.listener = new MenuItemDetailsIngredientListener(this);

            ingredientsRecyclerView.setAdapter(ingredientsAdapter);
            ingredientsLabel.setVisibility(View.VISIBLE);
            ingredientsRecyclerView.setVisibility(View.VISIBLE);
        }else {
            ingredientsLabel.setVisibility(View.GONE);
            ingredientsRecyclerView.setVisibility(View.GONE);
        }


        card.setVisibility(View.VISIBLE);



        // The no-argument Handler posts to the Looper of the calling thread, so bind must run on a
        // thread that has one. DetailsLayoutRunnable receives this holder and runs after 200 ms.
        new Handler().postDelayed(new DetailsLayoutRunnable(this), 200);
    }


    // Picks one of three outcomes: no size views, the horizontal SizesAdapter list, or a row of
    // fixed cards built here. Sizes are hidden when the visibility config's initial value is
    // hidden in any case, and a null config leaves them shown. With one size or none, both views
    // are hidden. With more, the list is used when d_2.b returns more than 3 for the item;
    // otherwise fixed cards are built.
    public void bindSizes(MenuItem menuItem){
        VisibilityConfig configSizes = menuItem.getSizes().getAttributes().getVisibilityConfig();

        boolean hasSizes = true;
        if(configSizes != null) {
            if(configSizes.getInitialValue().equalsIgnoreCase("hidden")){
                hasSizes = false;
            }
        }

        if(hasSizes){

            // A fresh adapter is attached even in the fixed-card branch, because card clicks call
            // notifyDataSetChanged on it.
            sizesAdapter = new SizesAdapter(context, presenter);

            sizesRecyclerView.setAdapter(sizesAdapter);

            // Cleared before rebuilding so that cards from an earlier bind do not remain.
            sizesContainer.removeAllViews();

            if(menuItem.getSizes().getModifierItems().size() > 1) {
                if(androidx.activity.result.d_2.b(menuItem) > 3){
                    //show list of sizes
                    sizesAdapter.notifyDataSetChanged();


                    sizesContainer.setVisibility(View.GONE);
                    sizesRecyclerView.setVisibility(View.VISIBLE);

                }else {



                    // Each element is cast to ModifierItem and gets one card.
                    Iterator iterator = androidx.activity.e.e(menuItem);
                    while (iterator.hasNext()) {
                        ModifierItem modifierItem = (ModifierItem) iterator.next();

                        View view = LayoutInflater.from(context).inflate(R.layout.item_size_fixed, sizesContainer, false);

                        // The id is set as the tag on both the inflated view and its container.
                        // The container's tag identifies the tapped size, and the outer view's tag
                        // is what the click loop compares against.
                        view.setTag(modifierItem.getId());

                        // This local MaterialCardView, like the one in the click loop, shadows the
                        // holder's card field, so that field is not touched here.
                        MaterialCardView card = view.findViewById(R.id.card);

                        // A size already marked selected starts with a 2dp stroke in the primary
                        // color; the others get a transparent, zero-width stroke.
                        if(modifierItem.getAttributes().isSelected()) {

                            card.setStrokeColor(DimenUtils.getPrimaryColor(context));
                            card.setStrokeWidth(DimenUtils.dpToPx(context, 2));
                        }else {
                            card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
                            card.setStrokeWidth(0);
                        }
                        ConstraintLayout container = view.findViewById(R.id.container);
                        container.setTag(modifierItem.getId());

                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                // Repaints every card so that only the child whose tag equals the
                                // tapped container's tag gets the selected stroke. Example: with
                                // ids s1, s2 and s3, a tap on s2 gives s2 the 2dp primary stroke
                                // and leaves s1 and s3 without one.
                                for (int i = 0; i < sizesContainer.getChildCount(); i++) {
                                    View v = sizesContainer.getChildAt(i);
                                    MaterialCardView card = v.findViewById(R.id.card);

                                    if (v.getTag().equals(view.getTag())) {

                                        card.setStrokeColor(DimenUtils.getPrimaryColor(context));
                                        card.setStrokeWidth(DimenUtils.dpToPx(context, 2));
                                    } else {
                                        card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
                                        card.setStrokeWidth(0);
                                    }
                                }
                                // The presenter is told the new size by its id, and then the list
                                // adapter is refreshed as well, even though the list itself is
                                // hidden in this branch.
                                presenter.selectSize( (String) view.getTag());

                                sizesAdapter.notifyDataSetChanged();
                            }
                        });

                        TextView size = view.findViewById(R.id.name);

                        size.setTypeface(AppFonts.instance.titleTypeface);
                        size.setText(modifierItem.getAttributes().getName());
                        sizesContainer.addView(view);

                    }
                    sizesContainer.setVisibility(View.VISIBLE);

                    sizesRecyclerView.setVisibility(View.GONE);
                }
            }else {
                sizesContainer.setVisibility(View.GONE);
                sizesRecyclerView.setVisibility(View.GONE);
            }



        }else {
            sizesContainer.setVisibility(View.GONE);
            sizesRecyclerView.setVisibility(View.GONE);
        }
    }
}
