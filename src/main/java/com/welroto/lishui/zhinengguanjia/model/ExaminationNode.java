/*
 * Holds a reply with a text code and message plus either a paper or a saved answer, depending on
 * the request; whichever part is unused stays null.
 */
package com.welroto.lishui.zhinengguanjia.model;

public class ExaminationNode {

    private String code;
    private String msg;

    //获取答卷 需要获取的数据
    private ExaminationData paper;

    //查询答卷 需要获取的数据
    private int answerSavedInCloud;     //-1：无答卷记录、0：云端有数据 来自于avoscloud 1：本地存储数据 来自于本地答卷
    private ExaminationAnswer answer;

    /**
     * The code is a String here, whereas dangQianRenWu holds its code as an int.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ExaminationData getPaper() {
        return paper;
    }

    public void setPaper(ExaminationData paper) {
        this.paper = paper;
    }

    /**
     * A field that is never set reads 0, which by the listed values means cloud data rather than
     * -1, meaning no record.
     */
    public int getAnswerSavedInCloud() {
        return answerSavedInCloud;
    }

    public void setAnswerSavedInCloud(int answerSavedInCloud) {
        this.answerSavedInCloud = answerSavedInCloud;
    }

    public ExaminationAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(ExaminationAnswer answer) {
        this.answer = answer;
    }
}
