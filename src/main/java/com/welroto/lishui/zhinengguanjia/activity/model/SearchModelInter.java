package com.welroto.lishui.zhinengguanjia.activity.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SearchBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

/**
 * Results are appended to list, not written over it. The caller must keep a reference to list
 * until the callback, because the implementation holds it weakly.
 */
public interface SearchModelInter extends BaseModelInter {
    /**
     * 发起搜索请求
     *
     * @param url      对应接口的url地址
     * @param param    发起请求的参数
     * @param list     搜索结果的存储位置
     * @param listener 模型接口成功与失败的回调接口
     * @throws Exception
     */
    void search(String url, Map<String, String> param, List<SearchBean> list, InterLoadListener listener) throws Exception;

}
