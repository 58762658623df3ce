/*
 * Presenter for the assist task list. getWaitTask gives an AssistTaskModelImp the URL, the
 * parameters and the caller-owned buffer list, together with a fresh listener. That listener turns
 * completion into taskLoadSuccess or taskLoadFailure on the view, and it drops both callbacks once
 * the view is detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.AssistTaskFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.AssistTaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class AssistTaskPresenter extends BasePresenter<AssistTaskFragment, AssistTaskModelImp> {
    @Override
    protected AssistTaskModelImp getModel() {
        return new AssistTaskModelImp();
    }

    /**
     * A new listener is created for each call, so overlapping requests share no listener state
     * here; exceptions from the model call propagate to the caller.
     */
    public void getWaitTask(String url, Map<String, String> params, List<AssistTaskBean> buffer) throws Exception {
        model.getWaitTask(url, params, buffer, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String result) {
                if (isViewAttached()) {
                    getView().taskLoadSuccess();
                }
            }

            @Override
            public void loadFailure(Object tag, ErrorCode errorCode) {
                if (isViewAttached()) {
                    getView().taskLoadFailure(errorCode);
                }
            }
        });
    }

}
