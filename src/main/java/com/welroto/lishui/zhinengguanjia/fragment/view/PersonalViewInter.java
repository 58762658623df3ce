/*
 * View callbacks for loading personal data: success delivers a PersonalInformation and failure an
 * ErrorCode, while personLoadSuccess signals a second completion with no data.
 */
package com.welroto.lishui.zhinengguanjia.fragment.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.model.PersonalInformation;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

public interface PersonalViewInter extends BaseViewInter {

    void taskLoadSuccess(PersonalInformation userInfo);

    void taskLoadFailure(ErrorCode errorCode);

    void personLoadSuccess();

}
