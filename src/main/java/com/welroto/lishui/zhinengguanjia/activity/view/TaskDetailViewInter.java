package com.welroto.lishui.zhinengguanjia.activity.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

/**
 * Both callbacks carry the request's tag, so the view can tell which request the result belongs to.
 */
public interface TaskDetailViewInter extends BaseViewInter{
    //提交接单成功
    void  receiverTaskSuccess(String tag,String json);
    //提交接单失败
    void  receiverFailure(String tag,ErrorCode code);
}
