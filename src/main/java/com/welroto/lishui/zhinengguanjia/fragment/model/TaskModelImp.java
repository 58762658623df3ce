/*
 * Loads two kinds of home data over the network: pending supervised tasks into one caller list,
 * and banner image URLs into another. getTask and getBanner each keep a weak reference to their
 * list and start a request tagged "wait" or "banner". onResponse switches on that tag to parse the
 * body into the matching list. Both requests share one listener, which also receives network
 * failures along with the request's tag.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskModelImp implements TaskModelInter, BaseNetDataBiz.RequestListener {
    private BaseNetDataBiz biz = new BaseNetDataBiz(this);
    /**
     * Weak references let the caller's lists be collected while a request is pending; each new
     * call replaces the earlier reference.
     */
    private WeakReference<List<SuperviseTask>> weak_task;
    private WeakReference<List<String>> weak_banner;
    /**
     * Set only by the first getTask or getBanner call; listeners passed to later calls are
     * ignored, so every result goes to the first one.
     */
    private InterLoadListener loadListener;

    @Override
    public void getTask(String task_url, Map<String, String> paramter, List<SuperviseTask> tasks, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("param listener should not null!");
        }
        if (tasks == null) {
            throw new Exception("param task should not null!");
        }

        this.weak_task = new WeakReference<List<SuperviseTask>>(tasks);
        if (loadListener == null) {
            loadListener = listener;
        }

        //获取待办数据
        biz.getMainThread(task_url, paramter, "wait");

    }

    /**
     * Not part of TaskModelInter, so callers need the concrete type; it sends no parameters, only
     * the URL and the "banner" tag.
     */
    public void getBanner(String url, List<String> banners, InterLoadListener listener) throws Exception {
        if (banners == null) {
            throw new Exception("banners should not null");
        }
        if (listener == null) {
            throw new Exception("listener should not null");
        }
        if (loadListener == null) {
            loadListener = listener;
        }

        this.weak_banner = new WeakReference<List<String>>(banners);
        //请求图片url
        biz.getHomeData(url, "banner");

    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();

        switch (tag) {
            case "wait":
                try {
                    List<SuperviseTask> task = weak_task.get();
                    // Tasks are appended only while the caller's list is still reachable.
                    if (loadListener != null && task != null) {
                        Type type = new TypeToken<BaseModel<SuperviseTask>>() {
                        }.getType();
                        BaseModel<SuperviseTask> task_reuslt = new Gson().fromJson(json, type);

                        // A null parse result or a missing data list throws inside the try and is
                        // reported as TRY_CATCH.
                        for (SuperviseTask t : task_reuslt.getData()) {
                            task.add(t);
                        }
                        loadListener.loadSuccess(tag, json);
                    }
                } catch (Exception e) {
                    loadListener.loadFailure(tag, ErrorCode.TRY_CATCH);
                }
                break;
            case "banner":
                try {
                    List<String> banner = weak_banner.get();
                    if (banner == null) {
                        loadListener.loadFailure(tag, ErrorCode.PARAMA_EMPTY);
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        // Expects {"data":{"recommendList":[{"showImage":...}]}}; a missing key or
                        // wrong type raises JSONException, reported as TRY_CATCH, possibly after
                        // some URLs were already added.
                        JSONArray recommendList = jsonObject.getJSONObject("data").getJSONArray("recommendList");
                        //取得成功，添加到bannerList
                        for (int i = 0; i < recommendList.length(); i++) {
                            JSONObject o = recommendList.getJSONObject(i);
                            String showImage = o.getString("showImage");
                            banner.add(showImage);
                        }
                        loadListener.loadSuccess(tag, json);

                    }
                } catch (Exception e) {
                    loadListener.loadFailure(tag, ErrorCode.TRY_CATCH);
                }
                break;
        }
    }

    @Override
    public void OnFailure(Request request, IOException e) {
        // Passes the request's tag so the shared listener can tell which load failed.
        this.loadListener.loadFailure(request.tag(), ErrorCode.NET_FAILURE);
    }
}
