package com.welroto.lishui.zhinengguanjia.model;

/**
 * The only field is private and has no accessors, so only reflection-based code can read or set
 * it.
 */
public class TaskBean {

    private String taskName;

}
