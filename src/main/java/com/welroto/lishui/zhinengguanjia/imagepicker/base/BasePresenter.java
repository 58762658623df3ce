package com.welroto.lishui.zhinengguanjia.imagepicker.base;

/**
 * Base of the picker's presenters, typed by the view they serve.
 */
public abstract class BasePresenter<V extends BaseView> {
}
