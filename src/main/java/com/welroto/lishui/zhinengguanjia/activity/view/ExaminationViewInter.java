/*
 * Two view callbacks: searchSuccess for a request that finished and searchFailure carrying the
 * ErrorCode when it fails.
 */
package com.welroto.lishui.zhinengguanjia.activity.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

public interface ExaminationViewInter extends BaseViewInter {
    //提交成功
    void  searchSuccess();
    //失败
    void  searchFailure(ErrorCode code);
}
