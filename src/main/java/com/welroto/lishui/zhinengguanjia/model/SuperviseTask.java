/*
 * A plain bean parsed from a task reply. It carries the shop, the worker, the deadline, the state
 * codes and the position of one supervised task.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.io.Serializable;

/**
 * One supervised task. states 3 is a warning, 4 a finished task whose qianming is 0 (unsigned) or
 * 1 (signed). Serializable because a map marker carries it in its extra bundle.
 */
public class SuperviseTask implements Serializable {

    private String ucaInfoId;
    private String shopName;
    private String address;
    private String typeName;
    private String firstname;
    private String schEndtime;
    private int states;
    /**
     * Read as signed or unsigned only together with states 4.
     */
    private int qianming;
    /**
     * lat and lng are doubles here, unlike caseInfo, where the coordinates arrive as strings.
     */
    private double lat;
    private double lng;

    public String getUcaInfoId() {
        return ucaInfoId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Returned as the raw string from the reply; no date parsing happens in this class.
     */
    public String getSchEndtime() {
        return schEndtime;
    }

    public int getStates() {
        return states;
    }

    public int getQianming() {
        return qianming;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
