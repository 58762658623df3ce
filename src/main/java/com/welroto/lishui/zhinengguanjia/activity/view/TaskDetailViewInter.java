package com.welroto.lishui.zhinengguanjia.activity.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

/**
 * Both callbacks carry taskId, so the view can tell which task the result belongs to.
 */
public interface TaskDetailViewInter extends BaseViewInter{
    //提交接单成功
    void  receiverTaskSuccess(String taskId,String user_case_id);
    //提交接单失败
    void  receiverFailure(String taskId,ErrorCode code);
}
