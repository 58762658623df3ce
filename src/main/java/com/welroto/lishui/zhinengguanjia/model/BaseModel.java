/*
 * Gson fills data from the reply's data array, and data stays null when the reply has no such
 * field.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

/**
 * Common reply envelope {"code":..,"msg":..,"data":[..]}; only the data list is read.
 */
public class BaseModel<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
