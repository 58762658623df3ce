/*
 * Bundles two int ids with a list of ExaminationAnswerInfo answers, all behind plain accessors.
 */
package com.welroto.lishui.zhinengguanjia.model;

import java.util.List;

public class ExaminationAnswer {

    private int taskPaperId; //答卷ID
    private int userCaseId; //任务id
    private List<ExaminationAnswerInfo> answerData; //答卷所对应每一道题目的答案

    public int getTaskPaperId() {
        return taskPaperId;
    }

    public void setTaskPaperId(int taskPaperId) {
        this.taskPaperId = taskPaperId;
    }

    public int getUserCaseId() {
        return userCaseId;
    }

    public void setUserCaseId(int userCaseId) {
        this.userCaseId = userCaseId;
    }

    /**
     * Exposed as getData and setData although the field is answerData, so the property name and
     * the field name differ.
     */
    public List<ExaminationAnswerInfo> getData() {
        return answerData;
    }

    public void setData(List<ExaminationAnswerInfo> data) {
        this.answerData = data;
    }
}
