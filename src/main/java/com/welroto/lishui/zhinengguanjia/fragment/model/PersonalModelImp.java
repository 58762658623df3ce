package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.model.PersonalInformation;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Serves two requests over one BaseNetDataBiz. The tag sent with each request ("information" or
 * "person") picks the branch in onResponse.
 */
public class PersonalModelImp implements PersonalModelInter, BaseNetDataBiz.RequestListener {
    private InterLoadListener listener;//接受个人信息的回调
    private InterLoadListener listener_person;//接受部门信息的回调
    private BaseNetDataBiz biz = new BaseNetDataBiz(this);
    private List<PersonBean> beans;//部门名单信息


    @Override
    public void getPersonInformation(String url, Map<String, String> param, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("call back should not null");
        }

        // Only the first listener is kept; later calls reuse it even if they pass a different one.
        if (this.listener == null) {
            this.listener = listener;
        }
        biz.getMainThread(url, param, "information");
    }

    @Override
    public void getPersonList(String url, Map<String, String> param, List<PersonBean> beans, InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("call back should not null");
        }
        if (beans == null) {
            throw new Exception("paramers should not null");
        }
        if (listener_person == null) {
            this.listener_person = listener;
        }
        // Parsed department members are appended to this caller-owned list, which is replaced on
        // every call.
        this.beans = beans;

        biz.getMainThread(url, param, "person");
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();
        switch (tag) {
            case "person":
                //请求结果的回调，表明请求部门成员信息成功
                try {
                    //解析json数据
                    Type type = new TypeToken<BaseModel<PersonBean>>() {
                    }.getType();
                    BaseModel<PersonBean> persons = new Gson().fromJson(json, type);
                    // An empty body parses to null and counts as a null data list.
                    List<PersonBean> list = persons == null ? null : persons.getData();//取得list集合
                    // A null data list reports ACTION_FAILURE, while an empty list reports success
                    // with no members.
                    if (list == null) {//集合为null
                        listener_person.loadFailure(tag, ErrorCode.ACTION_FAILURE);//通知执行失败
                    } else {
                        //成功解析返回值，存入beans中
                        for (PersonBean bean : list) {
                            beans.add(bean);
                        }
                        // Success passes the raw json, not the parsed list, so callers read the
                        // members from beans.
                        listener_person.loadSuccess(tag, json);//通知执行成功，使用原生的返回值
                    }
                } catch (JsonSyntaxException e) {//捕获解析异常
                    listener_person.loadFailure(tag, ErrorCode.TRY_CATCH);
                }
                break;
            case "information":
                //请求结果的回调，表示请求个人信息成功
                try {
                    Type type = new TypeToken<BaseModel<PersonalInformation>>() {
                    }.getType();
                    BaseModel<PersonalInformation> information = new Gson().fromJson(json, type);
                    // Parsed only to check for data; the personal information itself is not stored
                    // here.
                    // An empty body parses to null; no information is a failure, as is an empty list.
                    List<PersonalInformation> list = information == null ? null : information.getData();//取得集合
                    if (list == null || list.size() == 0) {
                        listener.loadFailure(tag, ErrorCode.ACTION_FAILURE);//通知执行失败
                    } else {//集合不为空
                        //通知执行成功
                        listener.loadSuccess(tag, json);
                    }
                } catch (JsonSyntaxException e) {//捕获解析异常
                    listener.loadFailure(tag, ErrorCode.TRY_CATCH);
                }
                break;
        }
    }

    /**
     * A network failure goes to the listener of the request's tag, along with that tag.
     */
    @Override
    public void OnFailure(Request request, IOException e) {
        //请求网络失败的回调
        ("person".equals(request.tag()) ? listener_person : listener).loadFailure(request.tag(), ErrorCode.NET_FAILURE);
    }
}
