/*
 * Two view hooks that show and hide a waiting dialog.
 */
package com.welroto.lishui.zhinengguanjia.imagepicker.base;

public interface BaseView {

    void showWaitDialog();

    void hideWaitDialog();

}
