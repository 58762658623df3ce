/*
 * View callbacks for a task load: success carries no data, and failure carries an ErrorCode.
 */
package com.welroto.lishui.zhinengguanjia.fragment.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

public interface TaskViewInter extends BaseViewInter {

    void taskLoadSuccess();

    void taskLoadFailure(ErrorCode errorCode);

}
