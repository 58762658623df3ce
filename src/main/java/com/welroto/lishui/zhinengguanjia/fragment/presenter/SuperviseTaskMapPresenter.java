/*
 * Presenter for the supervision task map. getTask hands the URL, the parameters and the caller's
 * buffer list to a TaskModelImp, with a listener built for that call. On completion the listener
 * calls taskLoadSuccess or passes the ErrorCode to taskLoadFailure. It ignores the tag and the
 * result string, and does nothing if the view has detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.MapFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.TaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class SuperviseTaskMapPresenter extends BasePresenter<MapFragment, TaskModelImp> {
    @Override
    protected TaskModelImp getModel() {
        return new TaskModelImp();
    }

    /**
     * Each call gets its own listener; exceptions thrown by the model call propagate to the
     * caller.
     */
    public void getTask(String url, Map<String, String> params, List<SuperviseTask> buffer) throws Exception {
        model.getTask(url, params, buffer, new InterLoadListener() {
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
