/*
 * Shows one combo component's options as cards sized so three fit across the screen width. Each
 * bind recomputes the card size from display metrics and writes the localized name, adding a
 * colored extra price when the option is selected. It loads the image through Glide with
 * ItemImageLoadListener and attaches a ComboItemClickListener. That listener reads listener and
 * comboIndex back from this adapter, so both must be set for a click to reach the presenter.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.List;

public final class ComboItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, so selected flags set by clicks land in these same objects.
     */
    public List<ComponentModifierItem> items;
    public MenuPresenter listener;
    public Activity activity;
    /**
     * Index of this component within the combos list, passed with every option selection.
     */
    public int comboIndex;

    public ComboItemListAdapter(Activity activity, List<ComponentModifierItem> items, MenuPresenter listener, int comboIndex) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        this.comboIndex = comboIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        return new ComboItemListAdapter.ViewHolderData(inflater.inflate(R.layout.item_common_item, parent, false));
    }


    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int widthS;
        int heightS;
        ComboItemListAdapter.ViewHolderData simpleHolder = (ComboItemListAdapter.ViewHolderData) holder;

        ComponentModifierItem data = items.get(position);

        // If the metrics query throws, the exception is only printed and widthPixels stays 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity != null) {
            try {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The width is a third of the screen width minus a fixed margin, and the height adds a
        // seventh of that. For example, if the difference is 900 px, w = 300 and h = 300 + 42 =
        // 342.
        int w = (displayMetrics.widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.pixel_40)) / 3;
        int h = w + (w / 7);

        widthS = w;
        heightS = h;

        simpleHolder.mainCard.getLayoutParams().width = widthS;
        simpleHolder.mainCard.getLayoutParams().height = heightS;

        // The image takes 60% of the card height, truncated: with h = 342 it is (int) 205.2 = 205
        // px.
        int imageHeight = (int) ((heightS) * 0.6);
        simpleHolder.imageModifierItem.getLayoutParams().width = widthS;
        simpleHolder.imageModifierItem.getLayoutParams().height = imageHeight;

        if (data.selected) {

            String price = "";
            // Only a nonzero price adds the colored "(+price)" span; a price of exactly 0 leaves
            // just the name and a trailing space.
            if (data.price != 0.00) {
                price = "(<font color='" + SessionCache.getInstance().getColorMain() + "'>" + "+" + PriceFormatter.formatPrice(data.price) + "</font>" + ")";
            }

            simpleHolder.mealSizeLabel.setText(Html.fromHtml(localize(ConfigProvider.getInstance().getLanguage(), data.name) + " " + price), TextView.BufferType.SPANNABLE);
            simpleHolder.checkSelected.setVisibility(View.VISIBLE);
        } else {
            // The holder may be recycled from a selected row, so the plain name and the hidden
            // check mark are both set explicitly.
            simpleHolder.mealSizeLabel.setText(localize(ConfigProvider.getInstance().getLanguage(), data.name));
            simpleHolder.checkSelected.setVisibility(View.GONE);
        }

        // A null image or any URL containing default-image.png gets the local placeholder instead
        // of a network load.
        if (data.image != null && !data.image.contains("default-image.png")) {

            // Glide caches on disk with DiskCacheStrategy.ALL and shows the placeholder while
            // loading and on error. The listener makes the image view visible in either outcome.
            Glide.with((Context) this.activity)
                    .load(PriceFormatter.getImageUrl(data.image))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.fitCenterTransform())
                    .placeholder(R.drawable.imagepicker_image_placeholder)
                    .error(R.drawable.imagepicker_image_placeholder)
                    .listener(new ItemImageLoadListener(simpleHolder))
                    .into(simpleHolder.imageModifierItem);
        } else {
            simpleHolder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        }

        // A new listener is attached on every bind, so it always carries this bind's item and
        // position.
        simpleHolder.mainCard.setOnClickListener(new ComboItemClickListener(this, data, position));
    }


    public int getItemCount() {
        return items.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.mainCard)
        public CardView mainCard;
        @BindView(R.id.imageModifierItem)
        public ImageView imageModifierItem;
        @BindView(R.id.mealSizeLabel)
        public TextView mealSizeLabel;
        @BindView(R.id.checkSelected)
        public ImageView checkSelected;

        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Matching ignores case: "en-us" gives English and "fr" gives French. Every other code, such
     * as "en" or "fr-ca", falls back to Arabic.
     */
    public String localize(String lang, Translated name) {

        if (lang.equalsIgnoreCase("en-us")) {
            return name.getEnglish();
        } else if (lang.equalsIgnoreCase("fr")) {
            return name.getFrench();
        } else {
            return name.getArabic();
        }
    }
}
