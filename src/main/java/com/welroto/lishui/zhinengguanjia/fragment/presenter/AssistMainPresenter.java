/*
 * Presenter for the assist home screen that sends two loads, the waiting-task list and the banner,
 * to an AssistTaskModelImp, and both report back through one shared listener. On success the view
 * receives the request's tag as a String, which lets it tell which load finished. On failure it
 * receives only the ErrorCode. Nothing reaches the view once it has detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.AssistMainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.AssistTaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class AssistMainPresenter extends BasePresenter<AssistMainFragment, AssistTaskModelImp> {
    @Override
    protected AssistTaskModelImp getModel() {
        return new AssistTaskModelImp();
    }

    InterLoadListener listener = new InterLoadListener() {
        @Override
        public void loadSuccess(Object tag, String result) {
            if (isViewAttached()) {
                // The cast requires every tag the model reports to be a String; any other type
                // throws ClassCastException before the view is called.
                getView().taskLoadSuccess((String) tag);
            }
        }

        @Override
        public void loadFailure(Object tag, ErrorCode errorCode) {
            if (isViewAttached()) {
                getView().taskLoadFailure(errorCode);
            }
        }
    };

    public void getWaitTask(String url, Map<String, String> params, List<AssistTaskBean> buffer) throws Exception {
        model.getWaitTask(url, params, buffer, listener);
    }

    public void getBanner(String url, List<String> buffer) throws Exception {
        model.getBanner(url, buffer, listener);
    }
}
