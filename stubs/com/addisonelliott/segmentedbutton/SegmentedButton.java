// Stand-in for addisonelliott's SegmentedButton (not served by Maven Central): one segment of a SegmentedButtonGroup,
// which shows the selected segment apart (here white text on a plain red background).
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] selected = {android.R.attr.state_selected};
        StateListDrawable background = new StateListDrawable();
        background.addState(selected, new ColorDrawable(0xFFD62300));
        setBackground(background);
        setTextColor(new ColorStateList(new int[][] {selected, {}}, new int[] {Color.WHITE, getCurrentTextColor()}));
    }
}
