/*
 * Posts a search request with the URL as its tag, parses the reply with Gson into
 * BaseModel<SearchBean>, appends the items to the caller's list and then reports the raw JSON to
 * the listener. The list is held only weakly, so if it has been collected the reply is still
 * parsed and success is still reported, with nothing appended.
 */
package com.welroto.lishui.zhinengguanjia.activity.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.model.SearchBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SearchModelImp implements SearchModelInter, BaseNetDataBiz.RequestListener {
    private BaseNetDataBiz biz;
    private InterLoadListener listener;
    private WeakReference<List<SearchBean>> weak_results;

    public SearchModelImp() {
        biz = new BaseNetDataBiz(this);
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();
        try {
            Type beanType = new TypeToken<BaseModel<SearchBean>>(){}.getType();
            BaseModel<SearchBean> search = new Gson().fromJson(json,beanType);
            List<SearchBean> results = weak_results.get();
            if (results != null) {
                // Items are appended rather than replacing earlier ones, so a list of 3 with a
                // reply of 2 items ends with 5. A reply with no data throws here and is reported
                // as TRY_CATCH.
                for (SearchBean bean : search.getData()) {
                    results.add(bean);
                }
            }
            listener.loadSuccess(tag, json);

        } catch (Exception e) {
            listener.loadFailure(tag, ErrorCode.TRY_CATCH);
        }


    }

    @Override
    public void OnFailure(Request request, IOException e) {
        listener.loadFailure(request.tag(), ErrorCode.NET_FAILURE);

    }

    @Override
    public void search(String url, Map<String, String> param, List<SearchBean> results, InterLoadListener listener) throws Exception {
        if (results == null) {
            throw new Exception("param List<SearchBean> should not null!");
        }
        // weak_results is replaced before the listener check, so a call that then fails on a null
        // listener has already swapped the target list.
        weak_results = new WeakReference<List<SearchBean>>(results);

        if (listener == null) {
            throw new Exception("param listener should not null!");
        }
        this.listener = listener;
        biz.getMainThread(url, param,url);
    }
}
