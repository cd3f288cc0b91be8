// Stand-in for com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator (a dots page indicator of
// the dotsindicator library; the versions Maven Central serves have no StrokeDotsIndicator): one
// dot per page of the pager it is given, the current page's dot opaque.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class StrokeDotsIndicator extends LinearLayout {
    private ViewPager2 pager;

    public StrokeDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        pager = viewPager2;
        removeAllViews();
        int count = viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF888888);
            dot.setBackground(shape);
            addView(dot, new LayoutParams(size, size));
        }
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(viewPager2.getCurrentItem());
    }

    private void showPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
