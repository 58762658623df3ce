/*
 * A parsed question. ExaminationAdapter numbers its title by list position and matches answers on
 * id.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * One question of a paper. Answers refer to it by id.
 */
public class ExaminationInner {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
