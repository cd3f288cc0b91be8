// Stand-in for the Balloon library's VectorTextView (not served by Maven Central): a TextView that
// takes its compound drawables from a VectorTextViewParams.
package com.skydoves.balloon.vectortext;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.drawable.DrawableTextUtils;

import vectorparams.VectorTextViewParams;

public class VectorTextView extends AppCompatTextView {

    public VectorTextView(Context context) {
        super(context);
    }

    public void setDrawableTextViewParams(VectorTextViewParams params) {
        DrawableTextUtils.applyVectorTextViewParams(this, params);
    }
}
