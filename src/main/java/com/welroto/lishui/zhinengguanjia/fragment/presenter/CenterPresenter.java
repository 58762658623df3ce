/*
 * Presenter for the personal centre screen, backed by a PersonalModelImp with two loads.
 * getPersonInformation parses the raw JSON itself with Gson into a BaseModel of
 * PersonalInformation and gives the view only the first entry. getPersonList passes the caller's
 * buffer to the model and only signals completion. Both requests report failure through the same
 * taskLoadFailure, so the callback alone does not tell the view which request failed. Nothing
 * reaches the view after it detaches.
 */
package com.welroto.lishui.zhinengguanjia.fragment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.CenterFragment;
import com.welroto.lishui.zhinengguanjia.fragment.model.PersonalModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.BaseModel;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.model.PersonalInformation;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class CenterPresenter extends BasePresenter<CenterFragment, PersonalModelImp> {
    @Override
    protected PersonalModelImp getModel() {
        return new PersonalModelImp();
    }


    public void getPersonInformation(String url, Map<String, String> params) throws Exception {
        model.getPersonInformation(url, params, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String result) {
                if (isViewAttached()) {
                    // The anonymous TypeToken subclass keeps the generic type argument that
                    // erasure would otherwise drop, so Gson can build the nested
                    // PersonalInformation objects instead of plain maps.
                    Type type = new TypeToken<BaseModel<PersonalInformation>>() {
                    }.getType();
                    BaseModel<PersonalInformation> personalInformationBaseModel = new Gson().fromJson(result, type);
                    List<PersonalInformation> list_new = personalInformationBaseModel.getData();
                    // A null or empty data list ends the callback with no view call at all,
                    // neither success nor failure. If data holds three entries, only the first is
                    // shown.
                    if (list_new != null && list_new.size() != 0) {
                        getView().taskLoadSuccess(list_new.get(0));
                    }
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


    public void getPersonList(String url, Map<String, String> params, List<PersonBean> buffer) throws Exception {
        model.getPersonList(url, params, buffer, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String result) {
                if (isViewAttached()) {
                    getView().personLoadSuccess();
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
