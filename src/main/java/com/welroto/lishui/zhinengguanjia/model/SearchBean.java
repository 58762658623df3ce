package com.welroto.lishui.zhinengguanjia.model;

/**
 * One unclaimed task in the search list.
 */
public class SearchBean {

    private String taskName;
    private String shopName;
    private String shopAddress;

    public String getTaskName() {
        return taskName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }
}
