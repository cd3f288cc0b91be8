// Stand-in for nguyenhoanglam ImagePicker's camera screen (the picker isn't served by Maven Central). It has no
// camera; N2, the screen's button handler, closes it without a picture.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CameraActivity extends AppCompatActivity {

    public static void N2(CameraActivity activity, View view) {
        activity.finish();
    }
}
