/*
 * Wraps one shared OkHttp client. getMainThread builds a query string from a map, getHomeData
 * takes a url as it is, and both enqueue an asynchronous GET. The reply body is read on OkHttp's
 * worker thread. A main-looper Handler then delivers either a Model with body and tag, or the
 * failure, to the single RequestListener given to the constructor. Non-2xx responses count as
 * failures.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GET requests with OkHttp. The request carries the caller's tag, and both results reach the
 * listener on the main thread.
 */
public class BaseNetDataBiz {

    /**
     * Static, so every instance shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Posting through this handler moves both callbacks onto the UI thread, so listeners may touch
     * views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives every reply of this instance. A listener serving several requests tells them apart
     * by tag.
     */
    private RequestListener listener;

    public BaseNetDataBiz(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * GET url followed by the url-encoded params, e.g. BaseConst.SEARCH_RESULT + "task=a&empid=1".
     */
    public void getMainThread(String url, Map<String, String> params, Object tag) throws UnsupportedEncodingException {
        get(url + toQuery(params), tag);
    }

    public void getHomeData(String url, Object tag) {
        get(url, tag);
    }

    /**
     * Keys and values are UTF-8 form-encoded, so a space becomes + and & becomes %26, and a null
     * value is sent as empty. For example, {task: "a b", empid: "7"} gives "task=a+b&empid=7" in
     * the map's iteration order. No ? is added, so the url must already end with ? or &. An empty
     * map gives an empty string.
     */
    public static String toQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return query.toString();
    }

    private void get(String url, final Object tag) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, and request.tag() is the tag that get attached
                        // to the request.
                        listener.OnFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx reply takes the same failure path with an IOException naming the
                    // status code, for example "HTTP 404", and its body is never read.
                    onFailure(response.request(), new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read here, off the main thread, because string() blocks. The tag
                // passes through String.valueOf, so a null tag becomes "null".
                final Model model = new Model(response.body().string(), String.valueOf(tag));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(model);
                    }
                });
            }
        });
    }

    /**
     * Both methods are always called on the main thread.
     */
    public interface RequestListener {
        void onResponse(Model model);

        void OnFailure(Request request, IOException e);
    }

    /**
     * One reply: its body and the tag of the request it answers.
     */
    public static class Model {
        private String json;
        private String tag;

        public Model(String json, String tag) {
            this.json = json;
            this.tag = tag;
        }

        public String getJson() {
            return json;
        }

        public String getTag() {
            return tag;
        }
    }
}
