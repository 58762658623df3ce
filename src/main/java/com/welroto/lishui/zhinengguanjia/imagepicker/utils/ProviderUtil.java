package com.welroto.lishui.zhinengguanjia.imagepicker.utils;

import android.content.Context;

public class ProviderUtil {
    /**
     * Builds the FileProvider authority as the package name plus ".provider". It must match the
     * authority declared for the provider in the manifest.
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
