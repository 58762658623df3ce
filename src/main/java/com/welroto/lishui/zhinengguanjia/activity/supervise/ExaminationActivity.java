/*
 * Shows a questionnaire for one user case and lets the user enlarge an image from it or move on to
 * the signing screen. initData reads the case id from the intent and asks ExaminationPresenter for
 * the paper. The examinations and answers lists are shared by reference with ExaminationAdapter,
 * so on success the screen only ends loading and refreshes the adapter. Tapping an item opens an
 * overlay image, and tapping the image or the close button hides it again.
 */
package com.welroto.lishui.zhinengguanjia.activity.supervise;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.presenter.ExaminationPresenter;
import com.welroto.lishui.zhinengguanjia.activity.view.ExaminationViewInter;
import com.welroto.lishui.zhinengguanjia.adapter.ExaminationAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.ExaminationAnswerInfo;
import com.welroto.lishui.zhinengguanjia.model.ExaminationInner;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;
import com.welroto.lishui.zhinengguanjia.ompage.omSignComform;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：问卷调查Activity
 */
public class ExaminationActivity extends MvpBaseActivity<ExaminationPresenter, ExaminationActivity> implements ExaminationViewInter, BaseRecycleItemClickListener {
    @BindView(R.id.paper_recycle)
    RecyclerView paper_recycle;
    @BindView(R.id.image_show)
    ImageView image_show;
    @BindView(R.id.image_show_rel)
    RelativeLayout image_show_rel;
    private ExaminationAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * These two list instances are given to both the adapter and the presenter; replacing either
     * with a new list would cut the adapter off from the data the request works on.
     */
    private List<ExaminationInner> examinations=new ArrayList<>();
    private List<ExaminationAnswerInfo> answers=new ArrayList<>();
    private String userCaseId;
    @Override
    protected ExaminationPresenter getPresenter() {
        return new ExaminationPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initData() {
        // The case id is read before the request because it forms the usercaseId query parameter.
        userCaseId=getIntent().getStringExtra("userCase_id");
        getExam();
    }
    private void getExam(){
        // An exception while starting the request is handled as a failed load.
        try {
            presenter.getTaskPaper("http://interface.example/app/paper/selPaperByUserCaseInfoId?usercaseId="+userCaseId,"exam",examinations,answers);
        } catch (Exception e) {
            searchFailure(ErrorCode.TRY_CATCH);
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        manager=new LinearLayoutManager(this);
        paper_recycle.setLayoutManager(manager);
        adapter=new ExaminationAdapter(examinations,answers,this);
        paper_recycle.setAdapter(adapter);
    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {
        t_name.setText("问卷");
    }

    @Override
    public void searchSuccess() {
        endLoading();
        // Only the item views are redrawn; the adapter already holds the same list objects that
        // were passed to the presenter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void searchFailure(ErrorCode code) {
        // Every error code gets the same message; the code itself is not inspected.
        endLoading();
        showToast("网络异常请稍后再试。");
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // The clicked view's tag must hold the image URL as a String; a tag of another type throws
        // ClassCastException.
        String url= (String) v.getTag();
        // The placeholder shows until Glide has loaded the bitmap into the overlay image.
        Glide.with(image_show.getContext()).load(url).asBitmap().placeholder(R.mipmap.rectangle_seize_pic).into(image_show);
        image_show_rel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.image_show)
    public void imageShow(){
        // Tapping the enlarged image itself closes the overlay, the same as the close button.
        image_show_rel.setVisibility(View.GONE);
    }
    @OnClick(R.id.close_show)
    public void closeShow(){
        image_show_rel.setVisibility(View.GONE);
    }
    @OnClick(R.id.fab)
    public void goSign(){
        // Opens omSignComform; no extras are added here.
        startActivity(this,omSignComform.class);
    }
}
