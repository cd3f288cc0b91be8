// Stand-in for nguyenhoanglam ImagePicker's builder (the picker isn't served by Maven Central). start() asks
// for the picker screen by intent and picks nothing on its own: the caller (a test) hands back the result,
// with the picked images as the parcelable list extra EXTRA_IMAGES.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePicker {
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private final Activity activity;
    /**
     * Settings go into this intent as separate extras; the library gathers them in one config for
     * its own picker screen, which its start opens instead of an ACTION_GET_CONTENT request.
     */
    private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    private int requestCode = 100;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setFolderMode(boolean folderMode) { intent.putExtra("folderMode", folderMode); return this; }

    public ImagePicker setFolderTitle(String title) { intent.putExtra("folderTitle", title); return this; }

    public ImagePicker setDirectoryName(String name) { intent.putExtra("directoryName", name); return this; }

    public ImagePicker setBackgroundColor(String color) { intent.putExtra("backgroundColor", color); return this; }

    public ImagePicker setStatusBarColor(String color) { intent.putExtra("statusBarColor", color); return this; }

    public ImagePicker setToolbarColor(String color) { intent.putExtra("toolbarColor", color); return this; }

    public ImagePicker setIndicatorColor(String color) { intent.putExtra("indicatorColor", color); return this; }

    public ImagePicker setPrimaryColor(String color) { intent.putExtra("primaryColor", color); return this; }

    public ImagePicker setShowNumberIndicator(boolean show) { intent.putExtra("showNumberIndicator", show); return this; }

    public ImagePicker setMultipleMode(boolean multiple) { intent.putExtra("multipleMode", multiple); return this; }

    public ImagePicker setMaxSize(int maxSize) { intent.putExtra("maxSize", maxSize); return this; }

    public ImagePicker setRequestCode(int requestCode) { this.requestCode = requestCode; return this; }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean shouldHandleResult(int requestCode, int resultCode, Intent data, int expectedRequestCode) {
        return requestCode == expectedRequestCode && resultCode == Activity.RESULT_OK && data != null;
    }

    public static ArrayList<Image> getImages(Intent data) {
        ArrayList<Image> images = data.getParcelableArrayListExtra(EXTRA_IMAGES);
        return images != null ? images : new ArrayList<>();
    }
}
