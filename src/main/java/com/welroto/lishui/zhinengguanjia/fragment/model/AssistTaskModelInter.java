/*
 * Declares loading all pending assist tasks from a URL and parameter map into a caller-supplied
 * list, with the outcome reported through the given listener.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

public interface AssistTaskModelInter extends BaseModelInter {
    /**
     * 获取全部代办任务
     */
    void getWaitTask(String url, Map<String,String> param, List<AssistTaskBean> beans, InterLoadListener listener) throws Exception;

}
