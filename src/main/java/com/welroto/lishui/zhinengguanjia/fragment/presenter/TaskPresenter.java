/*
 * Presenter for the supervision task list. getTask gives a TaskModelImp the URL, the parameters
 * and the caller-owned buffer list, along with a fresh listener. That listener signals
 * taskLoadSuccess or forwards the ErrorCode to taskLoadFailure. The tag and result string go
 * unused, and callbacks are dropped once the view is detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.TaskFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.TaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskFragment, TaskModelImp> {
    @Override
    protected TaskModelImp getModel() {
        return new TaskModelImp();
    }

    /**
     * Exceptions thrown by the model call itself propagate to the caller rather than reaching the
     * view.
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
