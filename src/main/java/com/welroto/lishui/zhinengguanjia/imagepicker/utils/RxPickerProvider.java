/*
 * An empty FileProvider subclass, giving the picker its own provider class to register.
 */
package com.welroto.lishui.zhinengguanjia.imagepicker.utils;

import android.support.v4.content.FileProvider;

public class RxPickerProvider extends FileProvider {
}
