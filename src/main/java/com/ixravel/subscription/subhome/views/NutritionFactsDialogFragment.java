/*
 * Shows four nutrition values in a card that grows and fades in, then shrinks and fades out before
 * dismissal. The values arrive as strings in the argument bundle, are copied into fields in
 * onCreate and written to the bound text views in onViewCreated, so onCreateView must bind the
 * views first. Back presses and taps on the container both go through onDismiss, which plays the
 * closing animation instead of closing the dialog at once.
 */
package com.ixravel.subscription.subhome.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.activity.e;
import ui.ButtonStyler;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;

import org.jetbrains.annotations.NotNull;

import ui.WindowUtils;

public class NutritionFactsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.carbs_value)
    public AppCompatTextView carbsValue;
    @BindView(R.id.carbs_label)
    public AppCompatTextView carbsLabel;
    @BindView(R.id.fats_value)
    public AppCompatTextView fatsValue;
    @BindView(R.id.fats_label)
    public AppCompatTextView fatsLabel;
    @BindView(R.id.protein_value)
    public AppCompatTextView proteinValue;
    @BindView(R.id.protein_label)
    public AppCompatTextView proteinLabel;
    @BindView(R.id.calories_value)
    public AppCompatTextView caloriesValue;
    @BindView(R.id.calories_label)
    public AppCompatTextView caloriesLabel;
    @BindView(R.id.title_nutrition)
    public AppCompatTextView titleNutrition;

    /**
     * Raw argument strings; a key absent from the bundle leaves its field null, and setText(null)
     * on a text view shows empty text.
     */
    public String carbsText;
    public String fatsText;
    public String caloriesText;
    public String proteinText;


    public static final int defaultValue = 0;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            e.b(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // This value is never resolved, so its data field stays 0, which as an ARGB status bar
            // color is fully transparent.
            TypedValue typedValue = new TypedValue();
            Window w = WindowUtils.getWindow(dialog, Integer.MIN_VALUE);

            w.setStatusBarColor(typedValue.data);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carbsValue.setText(carbsText);
        proteinValue.setText(proteinText);
        fatsValue.setText(fatsText);
        caloriesValue.setText(caloriesText);
        // Taps outside the card land on the full-screen container and run the animated dismissal
        // rather than closing the dialog directly.
        container.setOnClickListener(v -> NutritionFactsDialogFragment.this.onDismiss(getDialog()));

        // Opening animation: the card scales from 0 to 1 about its own centre (pivots at half its
        // width and height) while alpha goes from 0 to 1, both over 300 ms. Fill before and after
        // hold the start state until it runs and keep the card at full size afterwards.
        AnimationSet animSet = new AnimationSet(true);
        Animation scale = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        animSet.addAnimation(scale);
        Animation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        animSet.addAnimation(alpha);

        card.startAnimation(animSet);

        // Each call receives a key, an English label and the view that shows it.
        ButtonStyler.setTranslatedText("average_daily_nutrition_facts", "Average daily nutrition facts", titleNutrition);
        ButtonStyler.setTranslatedText("total_carbs", "Total Carbs", carbsLabel);
        ButtonStyler.setTranslatedText("total_fats", "Total Fats", fatsLabel);
        ButtonStyler.setTranslatedText("total_protein", "Total Protein", proteinLabel);
        ButtonStyler.setTranslatedText("total_calories", "Total Calories", caloriesLabel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("carbs"))
                this.carbsText = bundle.getString("carbs");
            if (bundle.containsKey("fats"))
                this.fatsText = bundle.getString("fats");
            if (bundle.containsKey("calories"))
                this.caloriesText = bundle.getString("calories");
            if (bundle.containsKey("protein"))
                this.proteinText = bundle.getString("protein");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses are routed to the fragment's onDismiss so the closing animation plays;
        // getDialog here resolves to the fragment's method, since Dialog declares none.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                NutritionFactsDialogFragment.this.onDismiss(getDialog());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_nutrition_facts, container, false);
        // Binding fills the annotated fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Mirror of the opening animation: scale from 1 to 0 and alpha from 1 to 0 over 300 ms,
        // with fill after keeping the card hidden once it ends.
        AnimationSet animSet = new AnimationSet(true);
        Animation scale = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        animSet.addAnimation(scale);
        Animation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        // The listener gets the dialog; it sits on the alpha part, which ends together with the
        // scale because both last 300 ms.
        alpha.setAnimationListener(new DismissAnimationListener(dialog));
        animSet.addAnimation(alpha);


        card.startAnimation(animSet);
    }

}
