// Stand-in for sothree's SlidingUpPanelLayout 3.4 (its AAR needs the old support library, which Maven Central
// doesn't serve): the first child is the content, the second the panel; a tap on the collapsed panel expands it,
// as a tap on the real drag view does. c = addPanelSlideListener, e = PanelSlideListener (b = state changed,
// a = slide), f_2 = PanelState.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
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
        getChildAt(1).setOnClickListener(view -> {
            if (state == f_2.COLLAPSED) setPanelState(f_2.EXPANDED);
        });
    }

    public void c(e listener) {
        listeners.add(listener);
    }

    public f_2 getPanelState() {
        return state;
    }

    public void setPanelState(f_2 newState) {
        state = newState;
        for (e listener : listeners) listener.b(newState);
    }
}
