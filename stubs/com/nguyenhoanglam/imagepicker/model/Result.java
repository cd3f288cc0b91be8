// Stand-in for nguyenhoanglam ImagePicker's picking result (the picker isn't served by Maven Central).
package com.nguyenhoanglam.imagepicker.model;

import java.util.ArrayList;

public class Result {
    public final ArrayList<Image> images;

    public Result(ArrayList<Image> images) {
        this.images = images;
    }
}
