/*
 * Runs a search for SearchActivity. search passes the URL, the parameters and a result list to
 * SearchModelImp, and the model's success or failure callback becomes searchSuccess or
 * searchFailure on the view, provided a view is still attached. No result data travels with the
 * success callback, so the view has to read from the list it supplied.
 */
package com.welroto.lishui.zhinengguanjia.activity.presenter;

import com.welroto.lishui.zhinengguanjia.activity.SearchActivity;
import com.welroto.lishui.zhinengguanjia.activity.model.SearchModelImp;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SearchBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchActivity,SearchModelImp> {
    @Override
    protected SearchModelImp getModel() {
        return new SearchModelImp();
    }

    /**
     * Exceptions thrown while starting the request are not caught here and reach the caller.
     */
    public void search(String url, Map<String, String> params, List<SearchBean> list) throws Exception {
        model.search(url, params, list, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String msg) {
                if (isViewAttached()) {
                    getView().searchSuccess();
                }
            }

            @Override
            public void loadFailure(Object tag, ErrorCode error_code) {
                if (isViewAttached()) {
                    getView().searchFailure(error_code);
                }
            }
        });

    }
}
