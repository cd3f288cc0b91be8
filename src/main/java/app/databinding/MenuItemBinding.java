/*
 * Holds direct references to the views of one menu item row, so MenuItemAdapter can reach them
 * without looking each one up again. The CardView is the root, and every other view sits inside
 * that row's tree, including a slanted sold-out label. It is a plain holder: nothing is inflated,
 * bound or changed here.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.haozhang.lib.SlantedTextView;

/**
 * The views of one menu row (layout item_menu_item_new), looked up by MenuItemAdapter.
 */
public final class MenuItemBinding {
    public final CardView root;
    public final AppCompatButton addToBagButton;
    public final ConstraintLayout itemContainer;
    public final FrameLayout favoriteLayout;
    public final RelativeLayout favoriteButton;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView itemImage;
    public final AppCompatTextView itemDescription;
    public final AppCompatTextView itemName;
    public final AppCompatTextView itemPrice;
    public final SlantedTextView soldOutLabel;

    /**
     * Every view is passed in already built, and all fields are final, so a binding stays tied to
     * one row's view tree for its whole life.
     */
    public MenuItemBinding(CardView root, AppCompatButton addToBagButton, ConstraintLayout itemContainer, FrameLayout favoriteLayout,
                           RelativeLayout favoriteButton, AppCompatImageView favoriteIcon, AppCompatImageView itemImage,
                           AppCompatTextView itemDescription, AppCompatTextView itemName, AppCompatTextView itemPrice, SlantedTextView soldOutLabel) {
        this.root = root;
        this.addToBagButton = addToBagButton;
        this.itemContainer = itemContainer;
        this.favoriteLayout = favoriteLayout;
        this.favoriteButton = favoriteButton;
        this.favoriteIcon = favoriteIcon;
        this.itemImage = itemImage;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.soldOutLabel = soldOutLabel;
    }
}
