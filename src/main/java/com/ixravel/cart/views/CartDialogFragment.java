/*
 * Shows a full-screen confirmation dialog with yes and no buttons, whose heading and bulleted
 * menu-item list come from the screen that opened it. newInstance stores that screen in
 * cartSource. onCreateView inflates the layout and binds the views, and onViewCreated then fills
 * in the content, fonts and button texts. The runtime type of cartSource chooses the heading and
 * what yes calls back before the dialog closes.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.e;
import ui.ButtonStyler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import ui.WindowUtils;

import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;

import app.order.OrderAddressView;

import ordering.CartView;

import fonts.AppFonts;

import ui.BaseDialogFragment;
import mvp.MvpPresenter;
import androidx.core.content.ContextCompat;

public class CartDialogFragment extends BaseDialogFragment implements MvpPresenter {

    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.menu_items_container)
    public LinearLayout menuItemsContainer;
    @BindView(R.id.no)
    public MaterialButton no;
    @BindView(R.id.yes)
    public MaterialButton yes;

    /**
     * Set only through newInstance. When it is null or of neither checked type, setupViews adds no
     * rows and leaves the heading as inflated, and yes just dismisses.
     */
    public OrderAddressView cartSource;

    @Override
    public void setupTypeface(){
        // Only the heading is bold; item rows get the regular typeface in setupViews.
        message.setTypeface(AppFonts.instance.boldTypeFace);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Full-screen window with a transparent background
            e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the soft keyboard opens, so the focused
            // field stays visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            WindowUtils.getWindow(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setupTranslations() {
        // Button texts come from translation keys rather than from layout strings.
        ButtonStyler.setTranslatedText("no_caps", no);
        ButtonStyler.setTranslatedText("yes_caps", yes);
    }

    @Override
    public void setupViews() {
        // Cleared first so that running setupViews again replaces the rows instead of appending a
        // second copy.
        this.menuItemsContainer.removeAllViews();
        if(this.cartSource instanceof CartView){
            // CartView is tested first, so a source that is both types gets the promo code as
            // heading rather than the address label.
            message.setText(((CartView) cartSource).getPromoCode());
            for (MenuItem item : ((CartView) cartSource).getMenuItems()){
                TextView source = new TextView(getActivity());
                source.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                source.setTypeface(AppFonts.instance.regularTypeFace);
                source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Each item becomes one row such as "- Burger", named in the language code that
                // ConfigProvider returns.
                source.setText("- " + item.getName(ConfigProvider.get().getLanguageCode()));
                source.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                source.setGravity(4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // 16 dp side margins, converted to pixels for the current screen density.
                layoutParams.setMargins(DimenUtils.dpToPx(getActivity(), 16),0,DimenUtils.dpToPx(getActivity(), 16),0);
                source.setLayoutParams(layoutParams);
                this.menuItemsContainer.addView(source);
            }
        }else if(this.cartSource instanceof OrderAddressView){
            message.setText(((OrderAddressView) cartSource).getSelectedAddressLabel());
            for (MenuItem item : ((OrderAddressView) cartSource).getMenuItems()){
                TextView source = new TextView(getActivity());
                source.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                source.setTypeface(AppFonts.instance.regularTypeFace);
                source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                source.setText("- " + item.getName(ConfigProvider.get().getLanguageCode()));
                source.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                source.setGravity(4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DimenUtils.dpToPx(getActivity(), 16),0,DimenUtils.dpToPx(getActivity(), 16),0);
                source.setLayoutParams(layoutParams);
                this.menuItemsContainer.addView(source);
            }
        }

        // Asks the host activity to dismiss its dialogs, then closes this one; the cast throws
        // ClassCastException if the host is not a BaseActivity.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).dismissDialogs();
                dismiss();
            }
        });

        // Notifies the source according to its type, then closes the dialog whatever the type.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartSource instanceof CartView){
                    ((CartView) cartSource).showError();
                } else if (cartSource instanceof OrderAddressView) {
                    ((OrderAddressView) cartSource).hideLoadingDialog();
                }
                dismiss();
            }
        });
    }

    public static CartDialogFragment newInstance(OrderAddressView cartSource) {
        CartDialogFragment fragment = new CartDialogFragment();
        // Stored in a field, not in the arguments Bundle, so only this instance carries the
        // source.
        fragment.cartSource = cartSource;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View source = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
        // Binding here, before onViewCreated, makes message, the container and both buttons
        // non-null for the setup calls.
        ButterKnife.bind(this, source);
        return source;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding; setupViews also attaches the button listeners.
        setupViews();
        setupTypeface();
        setupTranslations();
    }
}
