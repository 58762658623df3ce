/*
 * Shows a short Toast with the given message in one static call.
 */
package com.welroto.lishui.zhinengguanjia.imagepicker.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
