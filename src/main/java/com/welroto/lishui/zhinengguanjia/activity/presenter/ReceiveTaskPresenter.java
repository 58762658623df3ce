/*
 * Sends task requests for the task detail screen. receiverTask and executeTask each hand a URL and
 * a parameter map to ReceiveTaskModelImp. Both report back through the same two view methods,
 * receiverTaskSuccess and receiverFailure, so the view can tell the two requests apart only by the
 * tag and message the model passes. Callbacks reach the view only while it is attached.
 */
package com.welroto.lishui.zhinengguanjia.activity.presenter;

import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.activity.model.ReceiveTaskModelImp;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.Map;

public class ReceiveTaskPresenter extends BasePresenter<TaskDetailActivity, ReceiveTaskModelImp> {
    @Override
    protected ReceiveTaskModelImp getModel() {
        return new ReceiveTaskModelImp();
    }


    /**
     * Exceptions thrown while starting the request propagate to the caller.
     */
    public void receiverTask(String url, Map<String, String> params) throws Exception {
        model.receiverTask(url, params, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String msg) {
                if (isViewAttached()) {
                    // The tag is cast to String, so the model must report a String or null tag
                    // here; any other type throws ClassCastException inside the callback.
                    getView().receiverTaskSuccess((String) tag,msg);
                }
            }

            @Override
            public void loadFailure(Object tag, ErrorCode error_code) {
                if (isViewAttached()) {
                    getView().receiverFailure((String) tag, error_code);
                }
            }
        });

    }

    /**
     * Differs from receiverTask only in the model method it calls; the view callbacks and casts
     * are identical.
     */
    public void executeTask(String url, Map<String, String> params) throws Exception {
        model.executeTask(url, params, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String msg) {
                if (isViewAttached()) {
                    getView().receiverTaskSuccess((String) tag,msg);
                }
            }

            @Override
            public void loadFailure(Object tag, ErrorCode error_code) {
                if (isViewAttached()) {
                    getView().receiverFailure((String) tag, error_code);
                }
            }
        });
    }

}
