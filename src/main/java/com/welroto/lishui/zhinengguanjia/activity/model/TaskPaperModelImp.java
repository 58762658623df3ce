/*
 * Fetches an exam paper through BaseNetDataBiz.getHomeData with the caller's tag and parses the
 * reply with Gson into an ExaminationNode. Its answer entries and paper entries are appended to
 * two caller-owned lists before the raw JSON is reported as success. Both lists are held through
 * weak references set by getTaskPaper, and the listener kept from the first call serves every
 * later reply.
 */
package com.welroto.lishui.zhinengguanjia.activity.model;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.ExaminationAnswerInfo;
import com.welroto.lishui.zhinengguanjia.model.ExaminationInner;
import com.welroto.lishui.zhinengguanjia.model.ExaminationNode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class TaskPaperModelImp implements TaskPaperModelInter, BaseNetDataBiz.RequestListener {
    private BaseNetDataBiz biz;
    private InterLoadListener loadListener;
    private WeakReference<List<ExaminationAnswerInfo>> weak_answer;
    private WeakReference<List<ExaminationInner>> weak_inner;

    public TaskPaperModelImp() {
        biz = new BaseNetDataBiz(this);
    }

    @Override
    public void onResponse(BaseNetDataBiz.Model model) {
        String json = model.getJson();
        String tag = model.getTag();
        try {
            List<ExaminationAnswerInfo> answerInfos = weak_answer.get();
            List<ExaminationInner> list = weak_inner.get();
            // If either list has been collected, the reply is not parsed and TRY_CATCH is
            // reported.
            if (answerInfos == null) {
                throw new Exception("param is null");
            }
            if (list == null) {
                throw new Exception("param is null");
            }

            ExaminationNode node = new Gson().fromJson(json, ExaminationNode.class);


            // Answers are appended before the paper entries are read, so if the paper part is
            // missing, the answers stay appended even though failure is reported.
            List<ExaminationAnswerInfo> answer = node.getAnswer().getData();
            Iterator<ExaminationAnswerInfo> iterator = answer.iterator();
            while (iterator.hasNext()) {
                ExaminationAnswerInfo info = iterator.next();
                answerInfos.add(info);
            }

            List<ExaminationInner> paper = node.getPaper().getData();

            Iterator<ExaminationInner> paperIterator = paper.iterator();

            while (paperIterator.hasNext()) {
                ExaminationInner inner = paperIterator.next();
                list.add(inner);
            }

            loadListener.loadSuccess(tag, json);

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse error or missing section lands here as TRY_CATCH.
            loadListener.loadFailure(tag, ErrorCode.TRY_CATCH);
        }

    }

    @Override
    public void OnFailure(Request request, IOException e) {
        loadListener.loadFailure(request.tag(), ErrorCode.NET_FAILURE);
    }

    @Override
    public void getTaskPaper(String url, String tag,
                             List<ExaminationInner> list,
                             List<ExaminationAnswerInfo> answerInfos,
                             InterLoadListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("listener should not null");
        }

        if (list == null) {
            throw new Exception("examination should not null");
        }

        if (answerInfos == null) {
            throw new Exception("answers should not null");
        }
        weak_inner = new WeakReference<List<ExaminationInner>>(list);
        weak_answer = new WeakReference<List<ExaminationAnswerInfo>>(answerInfos);

        // Only the first listener is stored, so a later call with a different listener keeps
        // reporting to the first one.
        if (loadListener == null) {
            loadListener = listener;
        }

        // Unlike the other models, this uses getHomeData and passes the tag rather than a
        // parameter map.
        biz.getHomeData(url, tag);
    }
}
