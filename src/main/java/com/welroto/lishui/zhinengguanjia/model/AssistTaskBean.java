/*
 * Holds one task record with a shop name, an address, coordinates, state values and raw start and
 * end times. The plain getters and setters store fields unchanged; only the two time getters
 * reformat, splitting on "T" so that "xTy" reads "x y". The class is Serializable, so it can be
 * carried by Java serialization. toString prints the times as they are stored, not in their
 * formatted form.
 */
package com.welroto.lishui.zhinengguanjia.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AssistTaskBean implements Serializable {

    private int caseid;
    private String shopName;
    private String address;
    private int states;
    /**
     * Longitude and latitude are doubles; an unset coordinate reads 0.0.
     */
    private double lng;
    private double lat;
    /**
     * Status text kept apart from the int states; nothing here keeps the two in step.
     */
    private String zhuangtai;
    private String taskName;
    private String sTime;
    private String eTime;

    private int schid;

    public int getSchid() {
        return schid;
    }

    public void setSchid(int schid) {
        this.schid = schid;
    }

    public int getCaseid() {
        return caseid;
    }

    public void setCaseid(int caseid) {
        this.caseid = caseid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Null or empty gives "". If splitting on "T" yields exactly two parts, they are joined with a
     * space; any other count returns only the first part.
     */
    public String getSTime() {
        String[] tempTimes;
        if (TextUtils.isEmpty(sTime)) {
            return "";
        } else {
            // For "xTyTz" the split gives three parts, so only "x" is returned; a plain "x" with
            // no "T" also returns "x".
            tempTimes = sTime.split("T");
            if (tempTimes.length == 2) {
                return tempTimes[0] + " " + tempTimes[1];
            }
        }
        return tempTimes[0];
    }

    /**
     * Stores the raw text; formatting happens only when the value is read.
     */
    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    /**
     * Same rules as getSTime, applied to eTime: "xTy" gives "x y", and null or empty gives "".
     */
    public String getETime() {
        String[] tempTimes;
        if (TextUtils.isEmpty(eTime)) {
            return "";
        } else {
            tempTimes = eTime.split("T");
            if (tempTimes.length == 2) {
                return tempTimes[0] + " " + tempTimes[1];
            }
        }
        return tempTimes[0];
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    /**
     * Prints sTime and eTime as stored, with the "T" still present.
     */
    @Override
    public String toString() {
        return "AssistTaskBean{" +
                "caseid=" + caseid +
                ", shopName='" + shopName + '\'' +
                ", address='" + address + '\'' +
                ", states=" + states +
                ", lng=" + lng +
                ", lat=" + lat +
                ", zhuangtai='" + zhuangtai + '\'' +
                ", taskName='" + taskName + '\'' +
                ", sTime='" + sTime + '\'' +
                ", eTime='" + eTime + '\'' +
                ", schid=" + schid +
                '}';
    }
}
