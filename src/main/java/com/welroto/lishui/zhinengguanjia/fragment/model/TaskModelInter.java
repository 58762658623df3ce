/*
 * Declares loading supervised tasks into the caller's list; TaskModelImp implements it and reports
 * success or failure through the given listener.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

public interface TaskModelInter extends BaseModelInter {
    void getTask(String task_url, Map<String, String> paramter, List<SuperviseTask> tasks, InterLoadListener listener) throws Exception;
}
