package com.welroto.lishui.zhinengguanjia.fragment.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

/**
 * Callbacks for a task load. Success hands over the request's tag.
 */
public interface MainViewInter extends BaseViewInter {

    void taskLoadSuccess(String tag);

    void taskLoadFailure(ErrorCode errorCode);

}
