/*
 * Lists assist tasks split into two status tabs, with a search over the current tab and a link
 * that launches another installed app. initData wires the adapter to taskBeans_state and asks the
 * presenter to load every task into taskBeans. When the load succeeds, changeTask rebuilds
 * taskBeans_state from taskBeans for the tab in position. Switching tabs clears the search box and
 * refilters, and searchTask narrows taskBeans_state in place. Emptying the search box restores the
 * whole tab, and item clicks open the detail screen with the bean shown at that row.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.adapter.AssistTaskAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.AssistTaskPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.TaskViewInter;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistTaskFragment extends MvpBaseFragment<AssistTaskPresenter,AssistTaskFragment> implements BaseRecycleItemClickListener,TaskViewInter
{
    @BindView(R.id.my_change_radio)
    RadioGroup my_change_radio;
    @BindView(R.id.task_recycle)
    RecyclerView task_recycle;
    @BindView(R.id.search_task)
    EditText search_task;
    @BindView(R.id.jump_welroto)
    TextView jump_welroto;
    private LinearLayoutManager manager;
    private AssistTaskAdapter adapter;
    /**
     * Full unfiltered task list, handed to the presenter as the load target; it is only read here,
     * never filtered.
     */
    private List<AssistTaskBean> taskBeans = new ArrayList<>();
    /**
     * The list given to the adapter, so rows and item clicks index into it; changeTask rebuilds it
     * and searchTask narrows it in place.
     */
    private List<AssistTaskBean> taskBeans_state = new ArrayList<>();
    /**
     * Scratch list used only by searchTask to collect matches before they are copied back.
     */
    private List<AssistTaskBean> taskBeans_search = new ArrayList<>();
    /**
     * Last tab passed to changeTask: 0 for the unfinished tab, 1 for the completed one;
     * onItemClickListener's parameter of the same name hides it there.
     */
    private int position;
    private String packageName = "com.mypingjia";

    @Override
    protected AssistTaskPresenter getPresenter()
    {
        return new AssistTaskPresenter();
    }



    @Override
    protected int initLayout()
    {
        return R.layout.assist_fragment_task;
    }

    @Override
    protected void initData()
    {
        jump_welroto.setText("跳转到"+"\""+"我评价"+"\""+"接单");//设置我评价跳转信息
        // The listener is attached only below, so this check fires no callback; the first
        // filtering comes from taskLoadSuccess with position's default 0, which matches this tab.
        my_change_radio.check(R.id.wait_finish);
        //RecyclerView相关初始化
        manager = new LinearLayoutManager(getActivity());
        task_recycle.setLayoutManager(manager);
        adapter = new AssistTaskAdapter(taskBeans_state,R.layout.item_assist_task,this);
        task_recycle.setAdapter(adapter);

        // Sent after the adapter exists, because taskLoadSuccess calls changeTask, which notifies
        // the adapter.
        getTaskData();

        //切换
        my_change_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This fires the text watcher, which refilters the previous tab; the switch below
                // then filters for the new one.
                search_task.setText("");
                switch (checkedId)
                {
                    case R.id.wait_finish:
                        task_recycle.setVisibility(View.VISIBLE);
                        changeTask(0);
                        break;
                    // This tab only hides the list; position and taskBeans_state keep the previous
                    // tab's values.
                    case R.id.wait_receive:
                        task_recycle.setVisibility(View.GONE);
                        break;
                    default:
                        task_recycle.setVisibility(View.VISIBLE);
                        changeTask(1);
                        break;
                }
            }
        });

        //实时监听EditText的变化
        search_task.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Typing does not filter; only the search icon does. Deleting the text back to
                // empty calls changeTask(position) and undoes a search, e.g. a tab narrowed to one
                // match shows all its beans again.
                if (TextUtils.isEmpty(s))
                {
                    changeTask(position);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    /**
     * 我评价app接单
     */
    @OnClick(R.id.jump_welroto)
    public void jump_welroto()
    {
        // Opens the app's activity.MainActivity, with no extras.
        jumpActivity(packageName,"activity.MainActivity",new HashMap<String, Object>());
    }

    /**
     * 设置跳转我评价app
     * @param packName
     * @param className
     * @param map
     */
    public void jumpActivity(String packName, String className, Map<String,Object> map)
    {
        // A missing package only shows a toast. Otherwise the launch intent is pointed at packName
        // + "." + className, e.g. "activity.MainActivity" becomes that package's
        // activity.MainActivity, and each map value must be a String because of the cast below.
        if (checkPackInfo(packName))
        {
            PackageManager packageManager = getActivity().getPackageManager();
            if (checkPackInfo(packName))
            {
                Intent intent = packageManager.getLaunchIntentForPackage(packName);
                intent.setClassName(packName, packName + "." + className);
                for (Map.Entry<String, Object> entry : map.entrySet())
                {
                    intent.putExtra(entry.getKey(), (String) entry.getValue());
                }
                startActivity(intent);
            }
            else
            {
                showToast("请先安装我评价app");
            }
        }
        else
        {
            showToast("没有安装这个应用");
        }

    }

    /**
     * 根据报名检测是否有该应用
     * @param packname
     * @return
     */
    private boolean checkPackInfo(String packname)
    {
        // NameNotFoundException leaves this null, so a missing package returns false.
        PackageInfo packageInfo = null;
        try
        {
            // Flag 0 asks for no extra details; the call serves only as an existence check.
            packageInfo = getActivity().getPackageManager().getPackageInfo(packname, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    private void getTaskData()
    {
        // The request carries the employee id and a task name that selects which server query
        // runs.
        Map<String,String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task","getAllxieguanTask");
        // An exception from the call is only printed, and the user sees no message for it.
        try
        {
            presenter.getWaitTask(BaseConst.SEARCH_RESULT,map,taskBeans);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void changeTask(int state)
    {
        position = state;
        // Always rebuilt from the full list, so any narrowing from an earlier search is discarded.
        taskBeans_state.clear();
        for (AssistTaskBean bean : taskBeans)
        {
            // State 0 keeps "未完成" and "未接单"; any other state keeps only "已完成". Beans with any
            // other zhuangtai, or null, appear in neither tab.
            if (state == 0)
            {
                if ("未完成".equals(bean.getZhuangtai()) ||"未接单".equals(bean.getZhuangtai()) )
                {
                    taskBeans_state.add(bean);
                }
            }
            else
            {
                if ("已完成".equals(bean.getZhuangtai()) )
                {
                    taskBeans_state.add(bean);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void taskLoadSuccess()
    {
       // After every load this shows the tab chosen last, which may have changed while loading.
       changeTask(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode)
    {
        // Error codes other than these two show nothing.
        switch (errorCode)
        {
            case NET_FAILURE:
                showToast("网络异常,请稍后再试.");
                break;
            case TRY_CATCH:
                showToast("数据异常,请稍后再试.");
                break;
        }
    }

    @Override
    public void onItemClickListener(View v, int position)
    {
        // The index comes from the adapter, and the adapter holds taskBeans_state, so after a
        // search the narrowed list still lines up with the rows shown.
        startActivity(getActivity(),TaskDetailActivity.class,"task_detail",taskBeans_state.get(position));
    }

    @OnClick(R.id.search_task_iv)
    public void searchTask()
    {
        String search_name = search_task.getText().toString();
        // An empty box does nothing here; restoring the full tab is left to the text watcher.
        if (!TextUtils.isEmpty(search_name))
        {
            taskBeans_search.clear();
            // Searches the current contents, so searches repeated without clearing narrow further:
            // a tab with shops "A1" and "B2" keeps "A1" for "A", and then searching "B" leaves
            // nothing.
            for (AssistTaskBean bean : taskBeans_state)
            {
                // Plain case-sensitive substring match on shop name or address; the else-if adds a
                // bean only once even when both match.
                if (bean.getShopName().contains(search_name))
                {
                    taskBeans_search.add(bean);
                }
                else if (bean.getAddress().contains(search_name))
                {
                    taskBeans_search.add(bean);
                }
            }
            // Copied back into the same list object instead of being replaced, because that list
            // is the one the adapter was given.
            taskBeans_state.clear();
            for (AssistTaskBean bean : taskBeans_search)
            {
                taskBeans_state.add(bean);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
