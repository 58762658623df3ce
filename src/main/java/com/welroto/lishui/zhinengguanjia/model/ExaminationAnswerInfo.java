/*
 * Holds one parsed answer. ExaminationAdapter pairs it with the ExaminationInner whose id equals
 * questionId and shows an empty text when answer is null.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * The answer to one question (questionId is the question's id). imageUrl is null when the answer
 * has no photo.
 */
public class ExaminationAnswerInfo {

    private int questionId;
    private String answer;
    private String imageUrl;

    public int getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
