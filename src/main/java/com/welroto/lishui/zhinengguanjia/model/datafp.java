/*
 * A Gson bean for the task-name reply: a list of id and name pairs, null when the reply has no
 * data array.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

/**
 * The task names offered in firstpage's task spinner.
 */
public class datafp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int task_id;
        private String task_name;

        public int getTask_id() {
            return task_id;
        }

        public String getTask_name() {
            return task_name;
        }
    }
}
