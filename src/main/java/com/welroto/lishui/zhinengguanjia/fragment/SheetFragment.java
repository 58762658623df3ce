/*
 * Shows the employee's report list and filters it by type name as the user types. initData sets up
 * the list, asks the presenter to fill sheets with a request keyed by a task name and the employee
 * id, and installs the text watcher; the presenter later calls taskLoadSuccess or taskLoadFailure.
 * sheets holds everything loaded and sheets_search holds what is shown. Tapping a row opens a web
 * page for that sheet's project id.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;
import com.welroto.lishui.zhinengguanjia.adapter.SheetAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.SheetPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.TaskViewInter;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.Sheet;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:我的报表
 */

public class SheetFragment extends MvpBaseFragment<SheetPresenter, SheetFragment> implements TaskViewInter, BaseRecycleItemClickListener {

    @BindView(R.id.search_task)
    EditText search_task;
    @BindView(R.id.sheet_recycle)
    RecyclerView sheet_recycle;

    private SheetAdapter adapter;
    /**
     * The full loaded list, filled by the presenter and never handed to the adapter directly.
     */
    private List<Sheet> sheets = new ArrayList<>();
    /**
     * The adapter's backing list, rebuilt from sheets on each load or text change, so row
     * positions index into this list rather than into sheets.
     */
    private List<Sheet> sheets_search = new ArrayList<>();

    @Override
    protected SheetPresenter getPresenter() {
        return new SheetPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_sheet;
    }

    private LinearLayoutManager manager;

    @Override
    protected void initData() {
        manager = new LinearLayoutManager(getContext());
        sheet_recycle.setLayoutManager(manager);
        // The adapter keeps this list reference, so sheets_search must be changed in place (clear
        // and add), never reassigned.
        adapter = new SheetAdapter(sheets_search, this);
        sheet_recycle.setAdapter(adapter);

        // The request starts only after the adapter is set, because taskLoadSuccess notifies it.
        getSheet();

        search_task.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds from the full list, so deleting characters widens the
                // result again. For example, typing "AB" keeps only sheets whose type name
                // contains "AB"; clearing the box restores every sheet.
                sheets_search.clear();
                if (TextUtils.isEmpty(s)) {
                    for (Sheet bean : sheets) {
                        sheets_search.add(bean);
                    }
                } else {
                    // A sheet without a type name matches nothing.
                    try {
                        for (Sheet bean : sheets) {
                            // contains is a case-sensitive substring match.
                            if (bean.getTypeName() != null && bean.getTypeName().contains(s.toString()))
                                sheets_search.add(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取我的报表的集合
     */
    private void getSheet() {
        try {
            // The loading indicator is shown only when online, but the presenter is called either
            // way and both callbacks end loading.
            if (isNetworkConnected(getContext())) {
                showLoading();
            }
            Map<String, String> map = new HashMap<>();
            map.put("task", "getBaobiaoList");
            map.put("empid", BaseApplication.EMP_ID);
            // The presenter gets sheets to fill and then reports the outcome through
            // taskLoadSuccess or taskLoadFailure.
            presenter.getSheetList(BaseConst.SEARCH_RESULT, map, sheets);
        } catch (Exception e) {
            e.printStackTrace();
            endLoading();
            showToast("参数错误");
        }
    }

    @Override
    public void taskLoadSuccess() {
        endLoading();
        // Copies the loaded sheets into the shown list so the first display is unfiltered.
        for (Sheet sheet : sheets) {
            sheets_search.add(sheet);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        endLoading();
        // Only these two error codes show a toast; any other code just ends loading.
        switch (errorCode) {
            case NET_FAILURE:
                showToast("网络数据异常请稍后在尝试。");
                break;
            case TRY_CATCH:
                showToast("网络数据异常请稍后在尝试。");
                break;
        }
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // position refers to the filtered list, matching what the adapter shows.
        Sheet sheet = sheets_search.get(position);
        startActivity(getActivity(), AgentWebActivity.class, "html_url", "http://reports.example:8080/merchant/data/count.html?taskId=" + sheet.getPjId());
    }
}
