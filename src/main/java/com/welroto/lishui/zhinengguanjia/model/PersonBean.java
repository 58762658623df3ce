/*
 * Gson fills the fields from json keys of the same name, including the capitalised FirstName.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * One member of the user's department.
 */
public class PersonBean {

    private String FirstName;
    private String userNum;

    public String getFirstName() {
        return FirstName;
    }

    public String getUserNum() {
        return userNum;
    }
}
