/*
 * Sends task receive and execute requests through BaseNetDataBiz, which reports back to this
 * object, and turns each reply into a success or failure call on the caller's InterLoadListener.
 * Replies carry the tag "receive" or "execute", so the listener can tell which request finished.
 */
package com.welroto.lishui.zhinengguanjia.activity.model;

import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single listener field is shared by receiverTask and executeTask, so a newer call replaces
 * the listener of any pending request. It is held strongly, as the presenters keep no other
 * reference to it.
 */
public class ReceiveTaskModelImp implements ReceiveTaskModelInter, BaseNetDataBiz.RequestListener {
    private BaseNetDataBiz biz;
    private InterLoadListener listener;

    public ReceiveTaskModelImp() {
        biz = new BaseNetDataBiz(this);
    }

    @Override
    public void receiverTask(String url, Map<String, String> param, InterLoadListener listener) throws Exception {
        // The check runs before the field is assigned, so a rejected call leaves the earlier
        // listener in place.
        if (listener == null) {
            throw new Exception("call back should not null");
        }
        this.listener = listener;
        biz.getMainThread(url, param, "receive");
    }

    @Override
    public void executeTask(String url, Map<String, String> param, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("call back should not null");
        }
        this.listener = listener;
        biz.getMainThread(url, param, "execute");
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();
        // Read once into a local so the null check and the callbacks below use the same listener.
        InterLoadListener loadListener = listener;
        if (loadListener != null) {
            try {
                JSONObject object = new JSONObject(json);
                // A reply whose "code" is 0 passes the raw JSON on, and any other code reports
                // TASK_EMPTY. A body that is not a JSON object or lacks a numeric "code" throws
                // JSONException and reports TRY_CATCH.
                int code = object.getInt("code");
                if (code == 0) {
                    loadListener.loadSuccess(tag, json);
                } else {
                    loadListener.loadFailure(tag, ErrorCode.TASK_EMPTY);
                }
            } catch (JSONException e) {
                loadListener.loadFailure(tag, ErrorCode.TRY_CATCH);
            }
        }

    }

    @Override
    public void OnFailure(Request request, IOException e) {
        InterLoadListener loadListener = listener;
        if (loadListener != null) {
            loadListener.loadFailure(request.tag(), ErrorCode.NET_FAILURE);
        }

    }
}
