package com.ixravel.history.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The order's live-tracking map: tells its touch listener when the map is touched, so that the screen's
 * scrolling can leave the map's gestures to the map.
 */
public class OrderSupportMapFragment extends SupportMapFragment {
    public OnTouchListener touchListener;

    public interface OnTouchListener {
        default void onTouch() {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setOnTouchListener((v, event) -> {
            if (touchListener != null)
                touchListener.onTouch();
            return false;
        });
        return view;
    }
}
