/*
 * Loads the image at a path into an ImageView at the given width and height.
 */
package com.welroto.lishui.zhinengguanjia.imagepicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {

    void display(ImageView imageView, String path,int width , int height);

}
