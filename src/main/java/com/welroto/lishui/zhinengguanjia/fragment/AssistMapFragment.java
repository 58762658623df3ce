/*
 * Shows all of the employee's tasks as markers on a Baidu map, filtered by a radio group and
 * narrowed by a text search. getTaskData asks the presenter to fill taskBeans. taskLoadSuccess and
 * the radio group both call changeTask, which fills taskBeans_state and redraws through
 * againReview and setMarkImage. searchTask narrows taskBeans_state into taskBeans_change and
 * redraws; emptying the search box redraws taskBeans_state. Each marker carries its bean, so a
 * click opens an info window leading to TaskDetailActivity.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.SearchActivity;
import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.AssistTaskMapPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.TaskViewInter;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistMapFragment extends MvpBaseFragment<AssistTaskMapPresenter, AssistMapFragment> implements TaskViewInter {
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.task_group)
    RadioGroup task_group;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.search_task)
    EditText search_task;
    private BaiduMap mBaiduMap;
    /**
     * The three lists form a chain: all loaded tasks, the tasks that match the current radio
     * filter, and the current filter's search matches.
     */
    private List<AssistTaskBean> taskBeans = new ArrayList<>();
    private List<AssistTaskBean> taskBeans_state = new ArrayList<>();
    private List<AssistTaskBean> taskBeans_change = new ArrayList<>();


    @Override
    protected AssistTaskMapPresenter getPresenter() {
        return new AssistTaskMapPresenter();
    }


    @Override
    protected int initLayout() {
        return R.layout.assist_fragment_map;
    }


    @Override
    protected void initData() {
        // initView checks wait_task before initListener registers the change listener, so that
        // first check does not run changeTask on a still empty list.
        initView();
        initListener();
        getTaskData();
    }

    private void getTaskData() {
        Map<String, String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task", "getAllxieguanTask");
        try {
            presenter.getWaitTask(BaseConst.SEARCH_RESULT, map, taskBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        task_group.check(R.id.wait_task);
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(true); // 是否显示缩放控件
        mapView.showScaleControl(true); // 是否显示比例尺
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        search_task.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptying the box redraws here; other edits wait for the search button,
                // which calls searchTask.
                if (TextUtils.isEmpty(s)) {
                    againReview(taskBeans_state);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    private void initListener() {
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getActivity(), SearchActivity.class);
            }
        });
        task_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the text makes the new filter show in full instead of staying narrowed
                // by an old search.
                search_task.setText("");
                switch (checkedId) {
                    case R.id.wait_task:
                        changeTask(0);
                        break;
                    case R.id.already_finish:
                        changeTask(1);
                        break;
                }
            }
        });
    }

    /**
     * State 0 keeps both "未完成" and "未接单" tasks, and any other state keeps "已完成". Example: statuses
     * [未完成, 已完成, 未接单] give beans 1 and 3 for state 0 and bean 2 for state 1.
     */
    public void changeTask(int state) {
        taskBeans_state.clear();
        for (AssistTaskBean bean : taskBeans) {
            if (state == 0) {
                if ("未完成".equals(bean.getZhuangtai()) || "未接单".equals(bean.getZhuangtai())) {
                    taskBeans_state.add(bean);
                }
            } else {
                if ("已完成".equals(bean.getZhuangtai())) {
                    taskBeans_state.add(bean);
                }
            }
        }
        againReview(taskBeans_state);
    }

    /**
     * clear removes every overlay first, so the map shows exactly the given list. Beans arrive
     * only through changeTask's equals checks, so the switch never sees a null status.
     */
    public void againReview(List<AssistTaskBean> task_bean) {
        mBaiduMap.clear();
        for (AssistTaskBean bean : task_bean) {
            int image_id = 0;
            switch (bean.getZhuangtai()) {
                case "未完成":
                    image_id = R.mipmap.task_wait_location;
                    break;
                case "未接单":
                    image_id = R.mipmap.task_no_location;
                    break;
                case "已完成":
                    image_id = R.mipmap.task_already_location;
                    break;
            }
            setMarkImage(bean, image_id);
        }
    }

    private void setMarkImage(AssistTaskBean bean, int image_id) {
        // 定义Maker坐标点
        LatLng point = new LatLng(bean.getLat(), bean.getLng());
        // 构建Marker图标
        Bitmap bm = BitmapFactory.decodeResource(getResources(), image_id);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromBitmap(bm);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));
        // The bean goes under the key "task", which the marker click listener reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", bean);
        marker.setExtraInfo(bundle);
        // markerCount is never reset, so only the first marker ever added recentres the map. Later
        // filter changes leave the camera where it is.
        if (markerCount == 0) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 13f);
            mBaiduMap.animateMapStatus(u, 1000);
        }
        markerCount++;
    }

    /**
     * Shared by every redraw and never reset.
     */
    private int markerCount = 0;

    @Override
    public void taskLoadSuccess() {
        // The first view after loading is the filter of the radio button checked now, which may
        // have changed while loading.
        changeTask(task_group.getCheckedRadioButtonId() == R.id.wait_task ? 0 : 1);
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        // Only NET_FAILURE and TRY_CATCH show a toast; any other code is silent.
        switch (errorCode) {
            case NET_FAILURE:
                showToast("网络异常,请稍后再试.");
                break;
            case TRY_CATCH:
                showToast("数据异常,请稍后再试.");
                break;
        }
    }

    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Exceptions are swallowed, so a marker whose extra lacks the bean shows nothing.
            if (marker != null) {
                try {
                    AssistTaskBean bean = (AssistTaskBean) marker.getExtraInfo().get("task");
                    TextView location = new TextView(getActivity());
                    location.setBackgroundResource(R.drawable.location_tips);
                    location.setPadding(50, 20, 50, 50);
                    location.setTextColor(getResources().getColor(R.color.yellow));
                    location.setText(bean.getShopName());

                    LatLng ll = marker.getPosition();
                    // Moving the point 47 pixels up on screen and converting it back places the
                    // window above the marker icon, with a 0 offset below.
                    Point p = mBaiduMap.getProjection().toScreenLocation(ll);
                    p.y -= 47;
                    LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);

                    InfoWindow mInfoWindow = new InfoWindow(location, llInfo, 0);
                    mBaiduMap.showInfoWindow(mInfoWindow);

                    location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The window is hidden before leaving, so it is gone on return.
                            mBaiduMap.hideInfoWindow();
                            startActivity(getActivity(), TaskDetailActivity.class, "task_detail", bean);
                        }
                    });

                } catch (Exception e) {

                }


            }
            return false;
        }
    };

    /**
     * Matching is a plain substring test on shop name, then address, within the current radio
     * filter only. The else-if adds each bean at most once; for example, with the query "Main", a
     * bean whose shop name is "Main Store" is added before its address is checked. An empty query
     * does nothing here.
     */
    @OnClick(R.id.search_task_iv)
    public void searchTask() {
        String searchName = search_task.getText().toString();
        if (!TextUtils.isEmpty(searchName)) {
            // 每次搜索只显示本次的结果
            taskBeans_change.clear();
            for (AssistTaskBean bean : taskBeans_state) {
                if (bean.getShopName().contains(searchName)) {
                    taskBeans_change.add(bean);
                }else if (bean.getAddress().contains(searchName)){
                    taskBeans_change.add(bean);
                }
            }
            // With no matches the map is left empty.
            againReview(taskBeans_change);
        }
    }
}
