/*
 * Fetches the assistant's task list over HTTP and parses the reply into the caller's own list.
 * Success is reported with the raw json and failure with an error code. The caller's list is held
 * only weakly between request and reply. Banner requests are passed straight to a separate
 * TaskModelImp, so their replies reach that model and never this onResponse.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Loads the assistant's tasks (tag "wait"), keeping the first listener passed, and banner image
 * urls (tag "banner") through a TaskModelImp.
 */
public class AssistTaskModelImp implements AssistTaskModelInter, BaseNetDataBiz.RequestListener {
    private BaseNetDataBiz biz = new BaseNetDataBiz(this);
    /**
     * Only weakly reachable: if the caller drops the list before the reply arrives, onResponse
     * reports PARAMA_EMPTY instead of parsing.
     */
    private WeakReference<List<AssistTaskBean>> weak_task;
    private TaskModelImp bannerModel = new TaskModelImp();
    private InterLoadListener loadListener;

    @Override
    public void getWaitTask(String url, Map<String, String> param, List<AssistTaskBean> beans, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("param listener should not null!");
        }
        if (beans == null) {
            throw new Exception("param beans should not null!");
        }
        // Each call replaces the target list, so with two requests in flight both replies append
        // to the most recently passed list.
        this.weak_task = new WeakReference<List<AssistTaskBean>>(beans);
        if (loadListener == null) {
            loadListener = listener;
        }
        // The tag "wait" returns in the reply's Model and is handed to the listener with the
        // result.
        biz.getMainThread(url, param, "wait");
    }

    /**
     * Banner urls are appended to the given list, as TaskModelImp does for the supervise home.
     */
    public void getBanner(String url, List<String> banners, InterLoadListener listener) throws Exception {
        bannerModel.getBanner(url, banners, listener);
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();

        try {
            // Parsed tasks are appended after whatever the list already holds. Nothing is cleared
            // here.
            List<AssistTaskBean> task = weak_task.get();
            if (task == null) {
                loadListener.loadFailure(tag, ErrorCode.PARAMA_EMPTY);
                return;
            }
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // AssistTaskBean items rather than maps.
            Type type = new TypeToken<BaseModel<AssistTaskBean>>() {
            }.getType();
            BaseModel<AssistTaskBean> result = new Gson().fromJson(json, type);
            // A null data array throws here and is reported as TRY_CATCH.
            for (AssistTaskBean t : result.getData()) {
                task.add(t);
            }
            // Reports the raw json, not the parsed list. The caller reads the tasks from the list
            // it passed in.
            loadListener.loadSuccess(tag, json);
        } catch (Exception e) {
            // Malformed json and any exception from a listener call above also land here.
            loadListener.loadFailure(tag, ErrorCode.TRY_CATCH);
        }
    }

    @Override
    public void OnFailure(Request request, IOException e) {
        // Runs on the main thread, also for non-2xx replies, which BaseNetDataBiz turns into
        // failures. request.tag() is the tag given with the request, here "wait".
        loadListener.loadFailure(request.tag(), ErrorCode.NET_FAILURE);
    }
}
