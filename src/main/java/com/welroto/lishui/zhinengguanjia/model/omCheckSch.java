/*
 * Plain mutable record for one schedule row, with a getter and setter per field and no validation.
 * Unset int and double fields read as 0, and the remaining fields read as null.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * Plain holder for one schedule row.
 */
public class omCheckSch {

    private String FirstName;
    private String shopName;
    private String address;
    /**
     * Coordinates are doubles that read 0.0 until set, and their accessors are named getXCol,
     * setXCol, getYCol and setYCol.
     */
    private double xCol;
    private double yCol;
    /**
     * This int status is distinct from states1, which is typed Object and may hold any value or
     * null.
     */
    private int states;
    private String areaName;
    private Object states1;
    /**
     * Typed Object, as are signjpg and isFail, so readers must check the runtime type before using
     * the value.
     */
    private Object FirstName1;
    private Object signjpg;
    private Object isFail;
    private int caseid;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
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

    public double getXCol() {
        return xCol;
    }

    public void setXCol(double xCol) {
        this.xCol = xCol;
    }

    public double getYCol() {
        return yCol;
    }

    public void setYCol(double yCol) {
        this.yCol = yCol;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Object getStates1() {
        return states1;
    }

    public void setStates1(Object states1) {
        this.states1 = states1;
    }

    public Object getFirstName1() {
        return FirstName1;
    }

    public void setFirstName1(Object FirstName1) {
        this.FirstName1 = FirstName1;
    }

    public Object getSignjpg() {
        return signjpg;
    }

    public void setSignjpg(Object signjpg) {
        this.signjpg = signjpg;
    }

    public Object getIsFail() {
        return isFail;
    }

    public void setIsFail(Object isFail) {
        this.isFail = isFail;
    }

    public int getCaseid() {
        return caseid;
    }

    public void setCaseid(int caseid) {
        this.caseid = caseid;
    }
}
