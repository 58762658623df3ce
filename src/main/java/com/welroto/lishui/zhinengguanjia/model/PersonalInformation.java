/*
 * A read-only bean filled by Gson. Field names must match the reply's json keys, so renaming one
 * leaves that value null.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * The signed-in user's profile: avatar url, name and phone.
 */
public class PersonalInformation {

    private String head_pic;
    private String realname;
    private String cellphone;

    public String getHead_pic() {
        return head_pic;
    }

    public String getRealname() {
        return realname;
    }

    public String getCellphone() {
        return cellphone;
    }
}
