// Stand-in for com.haozhang.lib.SlantedTextView (the SlantedTextView library, not served by Maven
// Central): a view showing a short text on a slanted corner band. Here it keeps its text and
// corner and draws the text plainly.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int mode = MODE_LEFT;

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public SlantedTextView setText(String text) {
        this.text = text;
        postInvalidate();
        return this;
    }

    public String getText() {
        return text;
    }

    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        postInvalidate();
        return this;
    }

    public int getMode() {
        return mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, 0, paint.getTextSize(), paint);
    }
}
