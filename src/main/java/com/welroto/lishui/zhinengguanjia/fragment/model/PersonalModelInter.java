package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

/**
 * 个人界面的数据接口 包括个人消息以及联系人信息
 */
public interface PersonalModelInter extends BaseModelInter {
    /**
     * 用来获取个人信息的参数
     */
    void getPersonInformation(String url, Map<String, String> param, InterLoadListener listener) throws Exception;

    /**
     * 用来获取部门成员列表的参数
     */
    void getPersonList(String url, Map<String, String> param, List<PersonBean> beans, InterLoadListener listener) throws Exception;
}
