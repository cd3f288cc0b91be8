// Stand-in for sothree's SlidingUpPanelLayout 3.4 (its AAR needs the old support library, which Maven Central
// doesn't serve): the first child is the content, the second the panel, which shows its top 68dp (the real
// layout's default panel height) below the content while collapsed and takes the whole layout while expanded;
// a tap on the collapsed panel expands it, as a tap on the real drag view does. c = addPanelSlideListener, e = PanelSlideListener (b = state changed,
// a = slide), f_2 = PanelState.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends LinearLayout {
    public enum f_2 { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface e {
        void b(f_2 newState);

        void a();
    }

    private final List<e> listeners = new ArrayList<>();
    private f_2 state = f_2.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams content = (LayoutParams) getChildAt(0).getLayoutParams();
        content.height = 0;
        content.weight = 1;
        show();
    }

    /** Collapsed, the panel takes a touch whole, as the real drag view does. */
    private boolean onPanel(MotionEvent event) {
        return state == f_2.COLLAPSED && event.getY() >= getChildAt(1).getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onPanel(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!onPanel(event))
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            setPanelState(f_2.EXPANDED);
        return true;
    }

    public void c(e listener) {
        listeners.add(listener);
    }

    private void show() {
        boolean expanded = state == f_2.EXPANDED || state == f_2.ANCHORED;
        getChildAt(0).setVisibility(expanded ? GONE : VISIBLE);
        getChildAt(1).getLayoutParams().height = expanded ? LayoutParams.MATCH_PARENT
                : state == f_2.HIDDEN ? 0 : Math.round(68 * getResources().getDisplayMetrics().density);
        getChildAt(1).requestLayout();
    }

    public f_2 getPanelState() {
        return state;
    }

    public void setPanelState(f_2 newState) {
        state = newState;
        show();
        for (e listener : listeners) listener.b(newState);
    }
}
