// Stand-in for nguyenhoanglam ImagePicker's camera button on its picker screen (the picker isn't served by Maven
// Central). It has no camera: a, the button's handler, closes the picker without a picture.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.view.View;

public final class ImagePickerActivity$captureImageWithPermission$1 {

    public static void a(ImagePickerActivity activity, View view) {
        activity.finish();
    }
}
