/*
 * Loads a questionnaire paper for the questionnaire screen. getTaskPaper passes the URL, a tag and
 * two caller-owned lists to a TaskPaperModelImp, and turns its load callbacks into searchSuccess
 * or searchFailure on the attached ExaminationActivity. The success callback carries no data to
 * the view, so the view relies on the lists it passed in.
 */
package com.welroto.lishui.zhinengguanjia.activity.presenter;

import com.welroto.lishui.zhinengguanjia.activity.model.TaskPaperModelImp;
import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.ExaminationAnswerInfo;
import com.welroto.lishui.zhinengguanjia.model.ExaminationInner;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;

import java.util.List;

public class ExaminationPresenter extends BasePresenter<ExaminationActivity,TaskPaperModelImp> {

    /**
     * Returns a new TaskPaperModelImp on every call; the requests below go through the inherited
     * model field.
     */
    @Override
    protected TaskPaperModelImp getModel() {
        return new TaskPaperModelImp();
    }

    /**
     * Exceptions thrown while starting the request are not caught here; ExaminationActivity
     * catches them and reports a failure.
     */
    public void getTaskPaper(String url, String tag, List<ExaminationInner> examinations, List<ExaminationAnswerInfo> answers) throws Exception{
        model.getTaskPaper(url,tag,examinations,answers, new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String msg) {
                // A result that arrives after the view is detached is dropped, so getView is only
                // used while a view is attached.
                if (isViewAttached())
                    getView().searchSuccess();
            }

            @Override
            public void loadFailure(Object tag, ErrorCode error_code) {
                if (isViewAttached())
                    getView().searchFailure(error_code);
            }
        });

    }
}
