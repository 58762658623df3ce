/*
 * One private taskName field with no accessors or constructor.
 */
package com.welroto.lishui.zhinengguanjia.model;

public class TaskBean {

    private String taskName;

}
