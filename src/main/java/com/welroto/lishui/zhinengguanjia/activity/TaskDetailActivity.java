/*
 * Shows one task passed in as the "task_detail" extra. It fills the text fields, centres a Baidu
 * map on the task's coordinates and labels the action button by the task's state text. A click
 * either opens an installed external app, or asks the presenter to start the task. A successful
 * "execute" answer with code 0 opens the external sign screen, passing fields from the response as
 * string extras. jumpActivity checks the package is installed before any start.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.presenter.ReceiveTaskPresenter;
import com.welroto.lishui.zhinengguanjia.activity.view.TaskDetailViewInter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends MvpBaseActivity<ReceiveTaskPresenter, TaskDetailActivity> implements TaskDetailViewInter {

    @BindView(R.id.task_state)
    TextView task_state;
    @BindView(R.id.task_name)
    TextView task_name;
    @BindView(R.id.task_end_time)
    TextView task_end_time;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.execute_task)
    TextView execute_task;
    @BindView(R.id.task_map)
    MapView task_map;
    /**
     * Taken from task_map in each showLocation call.
     */
    private BaiduMap mBaiduMap;//百度地图
    private AssistTaskBean task;

    @Override
    protected ReceiveTaskPresenter getPresenter() {
        return new ReceiveTaskPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initData() {

        task = (AssistTaskBean) getIntent().getSerializableExtra("task_detail");
        // A missing extra ends the screen with a toast.
        if (task==null){
            showToast("任务详情错误,请稍后尝试。");
            finishActivity(TaskDetailActivity.this);
        }
    }

    @Override
    protected void initView() {
        // One catch covers the whole setup, so a failure in any getter or map call shows the toast
        // at the bottom and the screen stays open.
        try {
            task_state.setText(task.getZhuangtai());
            task_name.setText(task.getTaskName());
            task_end_time.setText("结束时间:" + task.getETime());
            shop_name.setText(task.getShopName());
            shop_address.setText("门店地址:" + task.getAddress());
            //传进位置获取地图的提示
            showLocation(task.getLat(), task.getLng());
            // Final so the click listener can capture the state as it was when the screen loaded.
            final String task_state_str = task.getZhuangtai();
            if (TextUtils.isEmpty(task_state_str)) {
                showToast("任务异常,请稍后再试.");
                finish();
            } else {

                // Other states keep the button text from the layout. That includes 未完成, whose
                // click still starts the task below.
                switch (task_state_str) {
                    case "待执行":
                        execute_task.setText("去执行");
                        break;
                    case "未接单":
                        execute_task.setText("领取任务");
                        break;
                    case "已完成":
                        execute_task.setVisibility(View.GONE);
                        break;
                }

                execute_task.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the state captured at load. Only 未接单, 待执行 and 未完成 act on a click,
                        // and every other state does nothing.
                        switch (task_state_str) {
                            case "未接单":
                                // An empty map sends no extras.
                                jumpActivity(packageName, "activity.MainActivity", new HashMap<String, Object>());
                                break;
                            case "待执行":
                            case "未完成":
                                //执行当前任务
                                if (isNetworkConnected(TaskDetailActivity.this)) {
                                    showLoading();
                                }
                                final Map<String, String> map_execute = new HashMap<>();
                                // schid is joined with "" to make it a string value.
                                map_execute.put("schid", task.getSchid() + "");
                                map_execute.put("task", "startRenwu");
                                try {
                                    // The answer arrives in receiverTaskSuccess or
                                    // receiverFailure.
                                    presenter.executeTask(BaseConst.SEARCH_RESULT, map_execute);
                                } catch (Exception e) {
                                    endLoading();
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });

            }
        } catch (Exception e) {
            showToast("数据参数有误,请重新尝试。");
        }

    }

    /**
     * Centres on the point at zoom 13, animated over 1000 ms, and always adds the marker.
     * getStates() == 3 also adds a label, white on red.
     */
    public void showLocation(double lat, double lng) {
        // Latitude comes first in LatLng. The same point is used for the camera, the marker and
        // the label.
        LatLng ll = new LatLng(lat, lng);
        //声明地图对象
        mBaiduMap = task_map.getMap();
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngZoom(ll, 13);
        mBaiduMap.animateMapStatus(u, 1000);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.baidu_point);

        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(option);
        // getStates is a numeric state, separate from the getZhuangtai text used for the button.
        if (task.getStates() == 3) {
            OverlayOptions textOption = new TextOptions()
                    .bgColor(Color.RED)
                    .fontSize(24)
                    .fontColor(Color.WHITE)
                    .text("问题门店:" + task.getShopName() + task.getAddress())
                    .position(ll);
            mBaiduMap.addOverlay(textOption);
        }
    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {
        t_name.setText("任务详情");
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity, as Baidu MapView expects.
        task_map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void receiverTaskSuccess(String tag, String json) {
        endLoading();

        switch (tag) {
            case "receive":
                // A "receive" answer only ends the loading indicator.
                break;
            case "execute":
                try {
                    // "data" is read before "code" is checked, so a reply with no data object
                    // fails even when code is non-zero. For example, {"code":1} throws
                    // JSONException and shows the toast.
                    JSONObject object = new JSONObject(json);
                    JSONObject data = object.getJSONObject("data");
                    int code_success = object.getInt("code");
                    // Only code 0 opens the sign screen. Any other code does nothing more.
                    if (code_success == 0) {
                        Map<String, Object> map_task = new HashMap<>();
                        // Response keys are renamed for the other app, for example usercase_id
                        // becomes userCaseId. Each value is a String, which jumpActivity needs for
                        // its casts.
                        map_task.put("userCaseId", data.getString("usercase_id"));
                        map_task.put("create_time", data.getString("create_time"));
                        map_task.put("over_time", data.getString("over_time"));
                        map_task.put("uca_state", data.getString("uca_state"));
                        map_task.put("taskId", data.getString("task_id"));
                        map_task.put("userId", data.getString("user_id"));
                        jumpActivity(packageName, "activity.task.SignActivity", map_task);

                    }

                } catch (JSONException e) {
                    showToast("网络数据出错,请稍后尝试.");
                    e.printStackTrace();
                }
                break;
        }


    }

    @Override
    public void receiverFailure(String tag, ErrorCode code) {
        endLoading();

        // Codes other than these two only end the loading indicator.
        switch (code) {
            case TRY_CATCH:
                showToast("网络数据异常,请稍后尝试。");
                break;
            case TASK_EMPTY:
                showToast("任务已被接完,看看其他的吧。");

                break;
        }

    }

    /**
     * Target package for both jumps. jumpActivity appends "." and the class name to it, so
     * "activity.MainActivity" becomes packageName + ".activity.MainActivity".
     */
    private String packageName = "com.mypingjia";

    /**
     * Starts className (relative to packName) with the map's entries as string extras if the
     * package is installed, otherwise asks the user to install it.
     */
    public void jumpActivity(String packName, String className, Map<String, Object> map) {
        boolean is_download = checkPackInfo(packName);
        if (is_download) {
            //应用信息类
            PackageManager packageManager = getPackageManager();
            boolean result = checkPackInfo(packName);
            if (result) {
                // The launch intent is used as a base, and setClassName then swaps its component
                // for the requested activity.
                Intent intent = packageManager.getLaunchIntentForPackage(packName);
                intent.setClassName(packName, packName + "." + className);
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Every map value must be a String. Any other type throws ClassCastException
                    // here.
                    intent.putExtra(entry.getKey(), (String) entry.getValue());
                }
                startActivity(intent);

            } else {
                showToast("请先安装我评价app");
            }

        } else {
            showToast("请先安装我评价app");
        }

    }

    /**
     * Returns true only when the package manager finds the package. NameNotFoundException leaves
     * packageInfo null, so the result is false.
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }






}
