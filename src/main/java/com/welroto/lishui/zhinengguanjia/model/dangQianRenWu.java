/*
 * Maps a response whose data list holds DataBean records, each a flat set of ids, names,
 * addresses, amounts, state codes and long dates. Every member is a plain field with a matching
 * getter and setter, so values go in and come out unchanged, with no parsing, checks or derived
 * values. The outer object and the nested records share nothing beyond the list that links them.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

/**
 * Response envelope with an int code, a message and a list of DataBean.
 */
public class dangQianRenWu {

    /**
     * An int field that is never set reads 0, so a missing code and a code of 0 look the same.
     */
    private int code;
    private String msg;
    /**
     * Null until set; getData returns this same list object rather than a copy, so changes made
     * through it show up here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object itself.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        /**
         * Field names keep their underscores, and each getter and setter mirrors them, as
         * getTask_name does for task_name.
         */
        private String task_name;
        /**
         * Text fields such as reason, icon, shop_address and post_address are null until set.
         */
        private String reason;
        /**
         * Ids here are ints; an unset one reads 0, which this class does not tell apart from a
         * real id of 0.
         */
        private int usercase_id;
        private String icon;
        /**
         * An int stored as given, as over_time is.
         */
        private int check_times;
        /**
         * Dates here, like last_mod, task_end_date, create_date and userReceiveDate, are longs;
         * the class stores them as given and leaves any formatting to callers.
         */
        private long currentDate;
        private int task_id;
        private String shop_address;
        private long last_mod;
        /**
         * One of three camelCase fields, along with currentDate and userReceiveDate, among the
         * underscore names; each getter follows its own field's spelling.
         */
        private int trainState;
        /**
         * Amounts such as base_price, add_price, task_amount and mer_amount are separate doubles;
         * nothing here computes one from the others.
         */
        private double price;
        private int case_id;
        private int last_uca_state;
        private long task_end_date;
        private double base_price;
        /**
         * State codes such as uca_state, last_uca_state, uca_state_type and state are plain ints
         * with no range check.
         */
        private int uca_state;
        private int state;
        private long create_date;
        private String post_address;
        private int over_time;
        private long userReceiveDate;
        private double add_price;
        private double task_amount;
        private double mer_amount;
        /**
         * Any int is accepted, as for task_type.
         */
        private int source_type;
        private String shop_name;
        /**
         * Text stored apart from the int states; nothing keeps it in step with them.
         */
        private String task_state_name;
        private int uca_state_type;
        private int user_id;
        /**
         * Kept beside shop_name; the two are set independently.
         */
        private String short_name;
        private int task_type;
        private int train_id;

        /**
         * Returns the stored reference, which is null when the field was never set.
         */
        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getUsercase_id() {
            return usercase_id;
        }

        public void setUsercase_id(int usercase_id) {
            this.usercase_id = usercase_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }


        public int getCheck_times() {
            return check_times;
        }

        public void setCheck_times(int check_times) {
            this.check_times = check_times;
        }

        public long getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(long currentDate) {
            this.currentDate = currentDate;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public long getLast_mod() {
            return last_mod;
        }

        public void setLast_mod(long last_mod) {
            this.last_mod = last_mod;
        }

        public int getTrainState() {
            return trainState;
        }

        public void setTrainState(int trainState) {
            this.trainState = trainState;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCase_id() {
            return case_id;
        }

        public void setCase_id(int case_id) {
            this.case_id = case_id;
        }

        public int getLast_uca_state() {
            return last_uca_state;
        }

        public void setLast_uca_state(int last_uca_state) {
            this.last_uca_state = last_uca_state;
        }

        /**
         * Returns the raw long exactly as set, or 0 if it was never set.
         */
        public long getTask_end_date() {
            return task_end_date;
        }

        public void setTask_end_date(long task_end_date) {
            this.task_end_date = task_end_date;
        }


        public double getBase_price() {
            return base_price;
        }

        public void setBase_price(double base_price) {
            this.base_price = base_price;
        }

        public int getUca_state() {
            return uca_state;
        }

        public void setUca_state(int uca_state) {
            this.uca_state = uca_state;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getPost_address() {
            return post_address;
        }

        public void setPost_address(String post_address) {
            this.post_address = post_address;
        }

        public int getOver_time() {
            return over_time;
        }

        public void setOver_time(int over_time) {
            this.over_time = over_time;
        }

        public long getUserReceiveDate() {
            return userReceiveDate;
        }

        public void setUserReceiveDate(long userReceiveDate) {
            this.userReceiveDate = userReceiveDate;
        }

        public double getAdd_price() {
            return add_price;
        }

        public void setAdd_price(double add_price) {
            this.add_price = add_price;
        }

        /**
         * Returns task_amount as stored; it is not recomputed from the price fields.
         */
        public double getTask_amount() {
            return task_amount;
        }

        public void setTask_amount(double task_amount) {
            this.task_amount = task_amount;
        }

        public double getMer_amount() {
            return mer_amount;
        }

        public void setMer_amount(double mer_amount) {
            this.mer_amount = mer_amount;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getTask_state_name() {
            return task_state_name;
        }

        public void setTask_state_name(String task_state_name) {
            this.task_state_name = task_state_name;
        }

        public int getUca_state_type() {
            return uca_state_type;
        }

        public void setUca_state_type(int uca_state_type) {
            this.uca_state_type = uca_state_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public int getTrain_id() {
            return train_id;
        }

        /**
         * Like every setter here, this stores the value with no check and no conversion.
         */
        public void setTrain_id(int train_id) {
            this.train_id = train_id;
        }
    }
}
