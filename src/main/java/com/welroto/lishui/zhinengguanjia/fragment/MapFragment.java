/*
 * Shows the employee's tasks as map markers and lets the user switch between warning tasks and
 * finished tasks with a radio group, or narrow the current set by shop name or address. The full
 * list in taskBeans is given to the presenter; changeTask filters it into taskBeans_state, and a
 * search filters that into taskBeans_change. Each of these paths ends in againReview, which clears
 * the map and draws markers for just the list it is given. Tapping a marker shows its shop name,
 * and tapping that label opens ExaminationActivity.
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
import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.SuperviseTaskMapPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.TaskViewInter;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFragment extends MvpBaseFragment<SuperviseTaskMapPresenter, MapFragment> implements TaskViewInter {
    @BindView(R.id.task_group)
    RadioGroup task_group;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.search_task)
    EditText search_task;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;



    /**
     * Set in initView and used by the marker listener, againReview and setMarkImage.
     */
    private BaiduMap mBaiduMap;


    /**
     * The full task list handed to the presenter's getTask.
     */
    private List<SuperviseTask> taskBeans=new ArrayList<>();
    /**
     * Tasks of the selected tab, rebuilt by changeTask and used as the source for searches.
     */
    private List<SuperviseTask> taskBeans_state=new ArrayList<>();


    /**
     * Search hits taken from taskBeans_state, rebuilt on each non-empty search.
     */
    private List<SuperviseTask> taskBeans_change=new ArrayList<>();






    /**
     * Counts every marker added since the fragment was created.
     */
    private int markerCount=0;
    BaiduMap.OnMarkerClickListener markerClickListener=new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if(marker!=null){
                try{
                    // Reads back the task stored under "task"; on any exception nothing is shown.
                    final SuperviseTask bean= (SuperviseTask) marker.getExtraInfo().get("task");
                    TextView location=new TextView(getActivity());
                    location.setBackgroundResource(R.drawable.location_tips);
                    location.setPadding(50, 20, 50, 50);
                    // 设置文字颜色
                    location.setTextColor(getResources().getColor(R.color.yellow));
                    location.setText(bean.getShopName());
                    // 计算出Marker在屏幕上的像素坐标
                    LatLng ll = marker.getPosition();
                    // The marker is moved 47 px up in screen space and turned back into a LatLng,
                    // so the label sits above the icon.
                    Point p =  mBaiduMap.getProjection().toScreenLocation(ll);
                    // 在Marker点上方47像素处显示我们的TextView
                    p.y -= 47;
                    // 转换为坐标
                    LatLng llInfo =  mBaiduMap.getProjection().fromScreenLocation(p);
                    InfoWindow mInfoWindow = new InfoWindow(location,llInfo , 0);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBaiduMap.hideInfoWindow();
                            startActivity(getActivity(), ExaminationActivity.class,"userCase_id",bean.getUcaInfoId());
                        }
                    });
                }catch (Exception e){

                }
            }
            return false;
        }
    };

    /**
     * This shows the state of the button checked now, which may have changed while loading.
     */
    @Override
    public void taskLoadSuccess() {
        changeTask(task_group.getCheckedRadioButtonId()==R.id.wait_task?0:1);
    }

    @Override
    public void onDestroyView() {
        // Frees the Baidu map view together with the fragment's view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        // Only network and data errors show a message; any other error code is silent.
        switch (errorCode){
            case NET_FAILURE:
                showToast("网络异常,请稍后再试.");
                break;
            case TRY_CATCH:
                showToast("数据异常,请稍后再试.");
                break;
        }
    }

    @Override
    protected SuperviseTaskMapPresenter getPresenter() {
        return new SuperviseTaskMapPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initData() {
        // initView checks the wait tab before initListener adds the change listener, so that first
        // check does not call changeTask.
        initView();
        initListener();
        getTaskData();
    }



    private void getTaskData() {
        Map<String,String> map=new HashMap<>();
        // Request parameters: the employee id and the task action name.
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task","getAllOmTask");
        try {
            presenter.getTask(BaseConst.SEARCH_RESULT,map,taskBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private void initView() {
        // The wait tab starts checked, and taskLoadSuccess uses it to pick filter 0.
        task_group.check(R.id.wait_task);

        mBaiduMap=mapView.getMap();
        //地图右边添加放大缩小按钮控件
        mapView.showZoomControls(true);
        //地图上添加比例尺
        mapView.showScaleControl(true);

        mBaiduMap.setOnMarkerClickListener(markerClickListener);

        search_task.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the search box redraws the whole current tab, undoing any search
                // filter.
                if(TextUtils.isEmpty(s)){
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

                // Clearing the box first means a search from the previous tab does not carry over.
                search_task.setText("");
                switch (checkedId){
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
     * Rebuilds taskBeans_state from taskBeans and redraws the map with it.
     */
    public void changeTask(int state){
        taskBeans_state.clear();
        for (SuperviseTask bean:taskBeans) {
            switch (state){
                case 0:
                    //待办任务,只显示预警
                    if(bean.getStates()==3){
                        taskBeans_state.add(bean);
                    }
                    break;
                // Any non-zero state selects the finished tab and keeps only tasks with states 4.
                default:
                    //已完成任务
                    if(bean.getStates()==4){
                        taskBeans_state.add(bean);
                    }
                    break;
            }
        }
        againReview(taskBeans_state);
    }




    public void againReview(List<SuperviseTask> task_bean){

        // Removes all existing markers first, so only the given list is on the map after the call.
        mBaiduMap.clear();
        for (SuperviseTask task:task_bean) {
            int image_id=0;
            // States 3 gets the warning icon; states 4 gets the waiting icon when qianming is 0
            // and a different icon when it is 1; any other value leaves image_id at 0.
            switch (task.getStates()){
                case 3:
                    image_id=R.mipmap.task_already_location;
                    break;
                case 4:
                    switch (task.getQianming()){
                        case 0:
                            image_id=R.mipmap.task_wait_location;
                            break;
                        case 1:
                            image_id=R.mipmap.task_no_location;
                            break;
                    }
                    break;
            }

            setMarkImage(task, image_id);
        }
    }




    /**
     * The task is stored under "task" so the marker click listener can read it back. Only the
     * first marker ever added moves the camera, to zoom 13 over 1000 ms, because markerCount is never
     * reset, even after the map is cleared.
     */
    private void setMarkImage(SuperviseTask task,int image_id){
        LatLng point = new LatLng(task.getLat(), task.getLng());
        Bitmap bm = BitmapFactory.decodeResource(getResources(),image_id);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bm);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        Marker marker= (Marker) mBaiduMap.addOverlay(option);

        Bundle bundle=new Bundle();
        // The marker listener reads the task back from this key.
        bundle.putSerializable("task",task);
        marker.setExtraInfo(bundle);
        if(markerCount==0){
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 13);
            mBaiduMap.animateMapStatus(u,1000);
        }
        markerCount++;
    }


    @OnClick(R.id.search_task_iv)
    public void searchTask(){

        String searchName=search_task.getText().toString();
        // An empty query does nothing; clearing the box is handled by the text watcher.
        if(!TextUtils.isEmpty(searchName)){
            taskBeans_change.clear();
            for (SuperviseTask bean:taskBeans_state) {
                // A shop name match is checked first and the address only when it fails, so each
                // task is added at most once; both checks are plain case-sensitive substring
                // tests.
                if(bean.getShopName().contains(searchName)){
                    taskBeans_change.add(bean);
                }else if(bean.getAddress().contains(searchName)){
                    taskBeans_change.add(bean);
                }
            }
            // Draws only the matches; the tab list in taskBeans_state is kept so a later clear can
            // restore it.
            againReview(taskBeans_change);
        }




    }




}
