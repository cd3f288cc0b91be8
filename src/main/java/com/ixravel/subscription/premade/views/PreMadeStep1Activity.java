package com.ixravel.subscription.premade.views;

import com.ixravel.base.BaseActivity;

import meals.MealTime;

/**
 * First step of a pre-made subscription, opened from a subscription home row.
 */
public class PreMadeStep1Activity extends BaseActivity {
    /** The meal time chosen on this step and its row. */
    public MealTime mealTime;
    public int mealTimePosition = -1;

    public void selectMealTime(MealTime mealTime, int position) {
        this.mealTime = mealTime;
        this.mealTimePosition = position;
    }
}
