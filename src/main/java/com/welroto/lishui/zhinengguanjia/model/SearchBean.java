/*
 * Adds only the shop address to the inherited task fields, and Gson fills both from one json
 * object.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * One unclaimed task in the search list: the task itself, as the detail screen reads it, and the
 * shop's address as the row shows it.
 */
public class SearchBean extends AssistTaskBean {

    private String shopAddress;

    public String getShopAddress() {
        return shopAddress;
    }
}
