package com.welroto.lishui.zhinengguanjia.fragment.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

/**
 * Callbacks for a task load. Success hands over the raw JSON string, so the implementing view does
 * the parsing.
 */
public interface MainViewInter extends BaseViewInter {

    void taskLoadSuccess(String json);

    void taskLoadFailure(ErrorCode errorCode);

}
