/*
 * Copies the fragment's layout views into its public fields by id, casting each to the field's
 * widget type. ButterKnife.bind in the fragment's onCreateView runs this constructor against the
 * inflated layout.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.exit.android.R;

public class NutritionFactsDialogFragment_ViewBinding implements Unbinder {
  /**
   * The target's fields are assigned directly, so they must stay public; each quoted description
   * names the field in the error raised when a lookup fails.
   */
  public NutritionFactsDialogFragment_ViewBinding(NutritionFactsDialogFragment target,
      View source) {
    // findRequiredView throws when the id is not in the layout, and castView throws when the found
    // view is not the requested class, so a layout missing any of these eleven views fails at bind
    // time rather than later.
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.carbsValue = Utils.castView(Utils.findRequiredView(source, R.id.carbs_value, "field 'carbsValue'"), R.id.carbs_value, "field 'carbsValue'", AppCompatTextView.class);
    target.carbsLabel = Utils.castView(Utils.findRequiredView(source, R.id.carbs_label, "field 'carbsLabel'"), R.id.carbs_label, "field 'carbsLabel'", AppCompatTextView.class);
    target.fatsValue = Utils.castView(Utils.findRequiredView(source, R.id.fats_value, "field 'fatsValue'"), R.id.fats_value, "field 'fatsValue'", AppCompatTextView.class);
    target.fatsLabel = Utils.castView(Utils.findRequiredView(source, R.id.fats_label, "field 'fatsLabel'"), R.id.fats_label, "field 'fatsLabel'", AppCompatTextView.class);
    target.proteinValue = Utils.castView(Utils.findRequiredView(source, R.id.protein_value, "field 'proteinValue'"), R.id.protein_value, "field 'proteinValue'", AppCompatTextView.class);
    target.proteinLabel = Utils.castView(Utils.findRequiredView(source, R.id.protein_label, "field 'proteinLabel'"), R.id.protein_label, "field 'proteinLabel'", AppCompatTextView.class);
    target.caloriesValue = Utils.castView(Utils.findRequiredView(source, R.id.calories_value, "field 'caloriesValue'"), R.id.calories_value, "field 'caloriesValue'", AppCompatTextView.class);
    target.caloriesLabel = Utils.castView(Utils.findRequiredView(source, R.id.calories_label, "field 'caloriesLabel'"), R.id.calories_label, "field 'caloriesLabel'", AppCompatTextView.class);
    target.titleNutrition = Utils.castView(Utils.findRequiredView(source, R.id.title_nutrition, "field 'titleNutrition'"), R.id.title_nutrition, "field 'titleNutrition'", AppCompatTextView.class);
  }

  /**
   * Nothing is released here, so the fragment keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
