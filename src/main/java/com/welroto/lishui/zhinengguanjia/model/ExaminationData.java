/*
 * Parsed from the reply's data array; data stays null when that field is missing.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

/**
 * A questionnaire paper: its questions in order.
 */
public class ExaminationData {

    private List<ExaminationInner> data;

    public List<ExaminationInner> getData() {
        return data;
    }
}
