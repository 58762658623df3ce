/*
 * Pairs a view with a presenter for image loading: the presenter is typed to View through
 * BasePresenter and loads all images for a Context, and the view receives them as a list of
 * ImageFolder entries.
 */
package com.welroto.lishui.zhinengguanjia.imagepicker.ui.fragment.mvp;

import android.content.Context;

import com.welroto.lishui.zhinengguanjia.imagepicker.base.BasePresenter;
import com.welroto.lishui.zhinengguanjia.imagepicker.base.BaseView;
import com.welroto.lishui.zhinengguanjia.imagepicker.bean.ImageFolder;

import java.util.List;

public interface PickerFragmentContract {

    interface View extends BaseView {

        void showAllImage(List<ImageFolder> files);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadAllImage(Context context);
    }
}
