/*
 * Presenter for the assist task map. getWaitTask hands the URL, the query parameters and the
 * caller's buffer list to an AssistTaskModelImp, along with a listener built for that call. The
 * listener ignores both the tag and the result string: it signals success, or passes the ErrorCode
 * on failure. It does nothing once the view has detached.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.AssistMapFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.AssistTaskModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class AssistTaskMapPresenter extends BasePresenter<AssistMapFragment, AssistTaskModelImp> {
    @Override
    protected AssistTaskModelImp getModel() {
        return new AssistTaskModelImp();
    }

    /**
     * Any exception thrown by the model call itself propagates to the caller instead of reaching
     * the view.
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
