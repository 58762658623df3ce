/*
 * Presenter for the supervision home screen. getTask and getBanner both hand their request to a
 * TaskModelImp, and each passes the caller's buffer list along with the one listener declared
 * below. Failure reaches the view as an ErrorCode alone, with no tag, so the view cannot see which
 * request failed. Both callbacks do nothing once the view has detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.MainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.TaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class SuperviseMainPresenter extends BasePresenter<MainFragment, TaskModelImp> {
    @Override
    protected TaskModelImp getModel() {
        return new TaskModelImp();
    }

    /**
     * Both requests share this listener, so the String tag is the only way the view knows which
     * one finished.
     */
    InterLoadListener listener = new InterLoadListener() {
        @Override
        public void loadSuccess(Object tag, String result) {
            if (isViewAttached()) {
                // The cast requires every tag the model reports to be a String; anything else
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

    public void getTask(String url, Map<String, String> params, List<SuperviseTask> buffer) throws Exception {
        model.getTask(url, params, buffer, listener);
    }

    public void getBanner(String url, List<String> buffer) throws Exception {
        model.getBanner(url, buffer, listener);
    }
}
