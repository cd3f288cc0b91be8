// Stand-in for nguyenhoanglam ImagePicker's picker screen (the picker isn't served by Maven Central). It
// picks nothing on its own; P2, its observer of a picking result, returns the picked images to the caller
// as the extra ImagePicker.EXTRA_IMAGES and closes the screen.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nguyenhoanglam.imagepicker.model.Result;

public class ImagePickerActivity extends AppCompatActivity {

    public static void P2(ImagePickerActivity activity, Result result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, result.images));
        activity.finish();
    }
}
