/*
 * Sends a GET through one OkHttp client shared by every instance. Each instance owns a Handler on
 * the main looper. requestAsyn builds the address, enqueues the call and returns at once. OkHttp
 * then calls back on its own thread, and every outcome from the network is posted through the
 * Handler. So callers may touch views in onReqSuccess and onReqFailed. Early errors, an
 * unsupported type or a failed query build, call onReqFailed at once on the caller's thread, not
 * through the Handler.
 */
package com.welroto.lishui.zhinengguanjia.tools;

import android.content.Context;
import android.os.Handler;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.util.HashMap;

/**
 * Requests to url/serverName with the params as query; the callback runs on the main thread.
 */
public class RequestManager {

    /**
     * GET, the only type the callers use.
     */
    public static final int TYPE_GET = 0;
    /**
     * Static, so all instances share one client and its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler;

    public RequestManager(Context context) {
        // Uses the main looper whatever thread builds the instance, so posted callbacks always run
        // on the UI thread.
        mainHandler = new Handler(context.getMainLooper());
    }

    public <T> void requestAsyn(String url, String serverName, int type, HashMap<String, String> params, final ReqCallBack<T> callBack) {
        // Any type but TYPE_GET is rejected before a request is built, with the callback run on
        // the calling thread.
        if (type != TYPE_GET) {
            callBack.onReqFailed("不支持的请求类型");
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url + "/" + serverName + "?" + BaseNetDataBiz.toQuery(params)).build();
        } catch (IOException e) {
            callBack.onReqFailed(e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // All transport failures, such as refused connections and timeouts, reach the
                // caller as the same fixed message; the exception is dropped.
                failed(callBack, "网络请求失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes a failure carrying the code, for example a 500
                    // reply gives "服务器错误500".
                    failed(callBack, "服务器错误" + response.code());
                    return;
                }
                // The body is read here on OkHttp's thread, because string() does blocking I/O
                // that must not run on the main thread.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The body is always a String, so callers declare ReqCallBack<String>.
                        callBack.onReqSuccess((T) body);
                    }
                });
            }
        });
    }

    private <T> void failed(final ReqCallBack<T> callBack, final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onReqFailed(errorMsg);
            }
        });
    }

    public interface ReqCallBack<T> {
        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }
}
