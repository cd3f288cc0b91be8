package com.ixravel.subscription.premade.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The meal times of the pre-made subscription's first step; a tapped row (MenuClickListener) is
 * handed to the step's activity.
 */
public abstract class MealTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
}
