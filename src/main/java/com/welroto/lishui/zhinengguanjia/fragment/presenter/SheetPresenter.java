/*
 * Presenter for the sheet list. getSheetList passes the URL, the parameters and the caller-owned
 * buffer list to a SheetModelImp, with a per-call listener. That listener turns completion into
 * taskLoadSuccess or taskLoadFailure on the view. The tag and result string are ignored, and
 * callbacks arriving after the view detaches are dropped.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.SheetFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.SheetModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.Sheet;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class SheetPresenter extends BasePresenter<SheetFragment, SheetModelImp> {
    @Override
    protected SheetModelImp getModel() {
        return new SheetModelImp();
    }

    /**
     * Exceptions thrown by the model call propagate straight to the caller; only failures the
     * model reports through loadFailure reach the view.
     */
    public void getSheetList(String url, Map<String, String> params, List<Sheet> buffer) throws Exception {
        model.getSheetList(url, params, buffer, new InterLoadListener() {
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
