/*
 * Lists search results for the current employee and narrows them as the user types. initView
 * builds the list over second_search, installs a text watcher, then asks the presenter for
 * results, passing in the searchs list. searchs holds every result. second_search holds the rows
 * on screen, and the adapter shares that list object, so every change is made in place and then
 * notified. Tapping a row opens TaskDetailActivity for that row, and the text button beside the
 * box closes the screen.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.presenter.SearchPresenter;
import com.welroto.lishui.zhinengguanjia.activity.view.SearchViewInter;
import com.welroto.lishui.zhinengguanjia.adapter.SearchAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.SearchBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends MvpBaseActivity<SearchPresenter, SearchActivity> implements SearchViewInter, BaseRecycleItemClickListener {

    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.search_tv_search)
    TextView search_tv_search;
    @BindView(R.id.task_recycle)
    RecyclerView task_recycle;
    private LinearLayoutManager manager;
    private SearchAdapter adapter;
    /**
     * Full result list. It is handed to the presenter in getSearchResult and read back in
     * searchSuccess.
     */
    private List<SearchBean> searchs = new ArrayList<>();
    /**
     * Rows shown on screen. The adapter holds this same list, so it is never reassigned.
     */
    private List<SearchBean> second_search = new ArrayList<>();

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        setListener();

    }

    @Override
    protected void initView() {
        manager = new LinearLayoutManager(this);
        task_recycle.setLayoutManager(manager);
        try {
            // The adapter wraps second_search by reference. Later clear and add calls reach the
            // screen once notifyDataSetChanged runs.
            adapter = new SearchAdapter(second_search, R.layout.item_search_layout, SearchActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task_recycle.setAdapter(adapter);
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke rebuilds the shown rows from scratch. Empty text restores the
                // whole list.
                second_search.clear();
                if (TextUtils.isEmpty(s)) {
                    for (SearchBean bean : searchs) {
                        second_search.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Non-empty text refills second_search with only the matching rows.
                    getSearchFromResult(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getSearchResult(searchs);
    }

    /**
     * Keeps each bean whose shop name or shop address contains keyword, using a case-sensitive
     * substring test. The address is checked only when the name fails, so a bean is added once
     * even if both match. For example, keyword "A1" with name "A1 Store" and address "A1 Road"
     * adds that bean a single time.
     */
    public void getSearchFromResult(String keyword) {
        // From the text watcher the keyword is never empty here. A direct call with empty text
        // only shows a toast and leaves second_search untouched.
        if (TextUtils.isEmpty(keyword)) {
            showToast("查询参数不能为空");
        } else {
            for (SearchBean bean : searchs) {
                if (bean.getShopName().contains(keyword)) {
                    second_search.add(bean);
                } else {
                    if (bean.getShopAddress().contains(keyword)) {
                        second_search.add(bean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The parameter shadows the field and is called with it. The request names the employee from
     * BaseApplication.EMP_ID and the server task to run.
     */
    private void getSearchResult(List<SearchBean> searchs) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("empid", BaseApplication.EMP_ID);
            map.put("task", "getUngetTaskByEmpidAndXY");
            presenter.search(BaseConst.SEARCH_RESULT, map, searchs);
        } catch (Exception e) {
            // A failure while building or sending the request only shows a toast. The list stays
            // empty.
            showToast("参数有误,轻稍后尝试.");
        }

    }

    /**
     * The button beside the search box closes the screen. Filtering happens live in the text
     * watcher.
     */
    public void setListener() {
        search_tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(SearchActivity.this);
            }
        });
    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {

    }

    @Override
    public void searchSuccess() {
        //搜索返回
        endLoading();

        // Copies the full result list into the shown rows. It appends and does not clear them
        // first.
        for (SearchBean bean : searchs) {
            second_search.add(bean);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void searchFailure(ErrorCode code) {
        endLoading();
        // Only these two codes show a toast. Any other code just ends the loading indicator.
        switch (code) {
            case TRY_CATCH:
                showToast("数据有误请重新尝试.");
                break;
            case NET_FAILURE:
                showToast("网络请求失败,请稍后尝试.");
                break;
        }
    }

    @Override
    public void onItemClickListener(View v, int position) {
        //条目点击监听事件
        startActivity(new Intent(this, TaskDetailActivity.class).putExtra("task_detail", second_search.get(position)));
    }
}
