package util;

import android.widget.EditText;

public final class InputViews {

    /**
     * A field with an input type can be typed in.
     */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }
}
