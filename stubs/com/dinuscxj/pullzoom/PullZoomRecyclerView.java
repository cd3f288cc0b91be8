// Stand-in for dinuscxj's PullZoomRecyclerView (not served by Maven Central): a RecyclerView that
// keeps a header and its zoom view; the pull-to-zoom gesture itself is left out.
package com.dinuscxj.pullzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PullZoomRecyclerView extends RecyclerView {
    private View zoomView;
    private ViewGroup headerContainer;

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }
}
