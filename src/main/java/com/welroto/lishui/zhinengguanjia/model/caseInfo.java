/*
 * Nested beans for one task-detail reply. DataBean holds a task part and a shop part, each a plain
 * Gson-filled bean with getters only.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * Detail of one task at one shop: {"code":..,"msg":..,"data":{"taskInfo":{..},"taskShopInfo":{..}}}.
 */
public class caseInfo {

    /**
     * Null when the reply has no data object, so callers must check it before reaching
     * getTaskInfo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either member is null if its key is missing from the reply.
     */
    public static class DataBean {

        private TaskInfoBean taskInfo;
        private TaskShopInfoBean taskShopInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public TaskShopInfoBean getTaskShopInfo() {
            return taskShopInfo;
        }
    }

    public static class TaskInfoBean {

        /**
         * Field names follow the json keys in snake case. Gson matches them by name, so they must
         * not be renamed.
         */
        private int task_id;
        private String task_name;
        private String task_desc;

        public int getTask_id() {
            return task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_desc() {
            return task_desc;
        }
    }

    /**
     * latitude and longitude come as strings; firstpage parses them.
     */
    public static class TaskShopInfoBean {

        private int case_id;
        private int shop_id;
        private String shop_name;
        private String shop_address;
        private double base_price;
        /**
         * An int, so a fractional value in the reply makes Gson throw while parsing the whole
         * object.
         */
        private int remaining_num;
        private String latitude;
        private String longitude;

        public int getCase_id() {
            return case_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public double getBase_price() {
            return base_price;
        }

        public int getRemaining_num() {
            return remaining_num;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
