/*
 * Requests a sheet list over the network and appends the parsed Sheet items to a list the caller
 * owns. getSheetList stores the listener and a weak reference to that list, then starts the
 * request using the URL itself as the tag. onResponse or OnFailure later report back through that
 * same listener with that tag.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.model.Sheet;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SheetModelImp implements SheetModelInter, BaseNetDataBiz.RequestListener {
    private InterLoadListener listener;
    /**
     * Held weakly so a pending request does not keep the caller's list alive; if the list is
     * collected first, onResponse reports PARAMA_EMPTY instead of parsing.
     */
    private WeakReference<List<Sheet>> weak_sheet;
    private BaseNetDataBiz biz = new BaseNetDataBiz(this);

    @Override
    public void getSheetList(String url, Map<String, String> param, List<Sheet> sheets, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("call back should not null");
        }
        if (sheets == null) {
            throw new Exception("sheets should not null");
        }
        // Each call replaces the listener, so with overlapping requests every result goes to the
        // most recent one.
        this.listener = listener;
        weak_sheet = new WeakReference<List<Sheet>>(sheets);//弱引用sheets，解析返回的json
        biz.getMainThread(url, param, url);
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        //取得json字符串和tag标签
        String json = model.getJson();
        String tag = model.getTag();
        try {
            //解析json数据，拿到sheet
            List<Sheet> sheets = weak_sheet.get();
            if (sheets == null) {
                listener.loadFailure(tag, ErrorCode.PARAMA_EMPTY);
                return;
            }
            Type type = new TypeToken<BaseModel<Sheet>>() {
            }.getType();
            BaseModel<Sheet> sheet_result = new Gson().fromJson(json, type);
            // A body that parses to null or has no data list throws here and is reported as
            // TRY_CATCH; items are added before loadSuccess so the list is complete when the
            // listener runs.
            for (Sheet sheet : sheet_result.getData()) {
                sheets.add(sheet);//添加到弱引用所引用的list中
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
}
