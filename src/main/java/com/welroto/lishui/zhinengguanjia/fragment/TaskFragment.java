/*
 * Shows supervision tasks split into three tabs by state and signature flag, with a keyword search
 * inside the current tab. getTaskData asks the presenter to fill tasks, and taskLoadSuccess then
 * shows tab 1. tasks holds everything loaded, tasks_change is the adapter's list for the current
 * view, and tasks_search is scratch space for a search. position remembers the current tab code,
 * so clearing the box or starting a new search can rebuild the tab first. Tapping a row opens the
 * examination screen for that task's case id.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.adapter.SuperviseTaskAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.TaskPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.TaskViewInter;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:新任务
 */

public class TaskFragment extends MvpBaseFragment<TaskPresenter, TaskFragment> implements BaseRecycleItemClickListener, TaskViewInter {

    private SuperviseTaskAdapter adapter;

    @BindView(R.id.task_recycle)
    RecyclerView        task_recycle;
    @BindView(R.id.my_change_radio)
    RadioGroup          my_change_radio;
    @BindView(R.id.search_task)
    EditText            search_task;
    /**
     * Full loaded list; only changeTask reads it.
     */
    private List<SuperviseTask> tasks = new ArrayList<>();
    /**
     * The adapter's backing list, so it is always changed in place.
     */
    private List<SuperviseTask> tasks_change = new ArrayList<>();
    /**
     * Temporary holder for search matches before they are copied back into tasks_change.
     */
    private List<SuperviseTask> tasks_search = new ArrayList<>();

    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_task;
    }

    private LinearLayoutManager manager;

    @Override
    protected void initData() {
        search_task.setHint("搜索门店、地址、执行人");
        manager = new LinearLayoutManager(getContext());
        task_recycle.setLayoutManager(manager);
        adapter = new SuperviseTaskAdapter(tasks_change, R.layout.item_task, this);
        task_recycle.setAdapter(adapter);

        getTaskData();


        // Checking before the listener is attached means this does not trigger changeTask; tab 1
        // is filled in taskLoadSuccess instead.
        my_change_radio.check(R.id.problem_shop);
        my_change_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the box drops any search so the newly chosen tab shows unfiltered.
                search_task.setText("");
                switch (checkedId) {
                    case R.id.normal_shop:
                        //未签名
                        changeTask(2);
                        break;
                    case R.id.problem_shop:
                        //已签名
                        changeTask(1);
                        break;
                    // Any other checked id falls back to tab code 3.
                    default:
                        changeTask(3);
                        //待生成
                        break;

                }
            }
        });

        search_task.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the box restores the current tab's unfiltered list.
                if (TextUtils.isEmpty(s)) {
                    changeTask(position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Tab code last passed to changeTask; it starts at 0, for which changeTask fills nothing.
     */
    private int position;

    /**
     * Rebuilds tasks_change from tasks for a tab code: 1 keeps states 3; 2 keeps states 4 with
     * qianming 0; 3 keeps states 4 with qianming 1; any other code leaves the list empty. For
     * example, a task with states 4 and qianming 1 appears only under code 3.
     */
    private void changeTask(int state) {
        position = state;
        tasks_change.clear();
        for (SuperviseTask bean : tasks) {
            switch (state) {
                //待处理显示stare：3是已签名列表
                case 1:
                    if (bean.getStates() == 3)
                        tasks_change.add(bean);
                    break;
                //已完成显示未签名列表
                case 2:
                    if (bean.getStates() == 4 && bean.getQianming() == 0)
                        tasks_change.add(bean);
                    break;
                //未申报展示待生成的列表
                case 3:
                    if (bean.getStates() == 4 && bean.getQianming() == 1)
                        tasks_change.add(bean);
                    break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 获取新任务列表
     */
    private void getTaskData() {

        // The loading indicator is shown only when online; the request is still made either way.
        if (isNetworkConnected(getActivity())) {
            showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task", "getAllOmTask");
        try {
            presenter.getTask(BaseConst.SEARCH_RESULT, map, tasks);
        } catch (Exception e) {
            endLoading();
            e.printStackTrace();
        }


    }


    @Override
    public void taskLoadSuccess() {


        // Tab 1 matches the radio button checked in initData.
        changeTask(1);
        endLoading();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        endLoading();
        showToast("网络异常,请稍后再试.");
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // This position parameter shadows the field and indexes the list currently shown.
        SuperviseTask superviseTask = tasks_change.get(position);
        startActivity(getActivity(), ExaminationActivity.class, "userCase_id", superviseTask.getUcaInfoId());
    }

    @OnClick(R.id.search_task_iv)
    public void searchTask() {

        String search_name = search_task.getText().toString();
        // An empty search does nothing here; the text watcher has already restored the tab.
        if (!TextUtils.isEmpty(search_name)) {
            // The search runs over the current tab's whole list, so each search starts afresh.
            changeTask(position);
            tasks_search.clear();
            for (SuperviseTask bean : tasks_change) {
                // The else-if chain adds a task at most once even if several fields match; each
                // test is a case-sensitive substring match on shop name, address or first name.
                if (bean.getShopName().contains(search_name)) {
                    tasks_search.add(bean);
                } else if (bean.getAddress().contains(search_name)) {
                    tasks_search.add(bean);
                } else if (bean.getFirstname().contains(search_name)) {
                    tasks_search.add(bean);
                }
            }
            // Results are copied back in place because the adapter holds the tasks_change
            // reference.
            tasks_change.clear();
            for (SuperviseTask bean : tasks_search) {
                tasks_change.add(bean);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
