/*
 * A bean for a nearby-shops reply: a list with one DataBean per shop. Each entry repeats the task,
 * shop and case ids with the shop's name, address, price and remaining count.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

/**
 * The shops of one task near the sent position, as listed by firstpage.
 */
public class casedata {

    /**
     * Null if the reply has no data array; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop of the task. distance is in metres from the position sent with the request.
     */
    public static class DataBean {

        private int task_id;
        private int shop_id;
        private int case_id;
        private String shop_name;
        private String shop_address;
        /**
         * A double, so a distance such as 1234.5 keeps its fraction. Any rounding for display is
         * left to the reader.
         */
        private double distance;
        private double base_price;
        private int remaining_num;

        public int getTask_id() {
            return task_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getCase_id() {
            return case_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public double getDistance() {
            return distance;
        }

        public double getBase_price() {
            return base_price;
        }

        public int getRemaining_num() {
            return remaining_num;
        }
    }
}
