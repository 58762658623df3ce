package com.welroto.lishui.zhinengguanjia.activity.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.ExaminationAnswerInfo;
import com.welroto.lishui.zhinengguanjia.model.ExaminationInner;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;

/**
 * On success, list and answerInfos are filled by appending. tag is the request's tag.
 */
public interface TaskPaperModelInter extends BaseModelInter {

    /**
     * 得到试卷中的内容
     *
     * @param url         对应接口的url地址
     * @param tag         发起请求的参数
     * @param list        试卷中的内容
     * @param answerInfos 试卷的答案信息
     * @param listener    模型接口与presenter 交互的接口
     * @throws Exception
     */
    void getTaskPaper(String url, String tag, List<ExaminationInner> list, List<ExaminationAnswerInfo> answerInfos, InterLoadListener listener) throws Exception;
}
