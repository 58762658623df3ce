/*
 * Builds the supervision home screen: it asks the presenter for every task of the logged-in
 * employee, keeps the pending ones, lists up to three of them, marks each on a Baidu map and fills
 * an image banner. taskBeans is handed to the presenter's getTask and read only when
 * taskLoadSuccess reports the "wait" tag. That callback filters the tasks into taskBeans_state,
 * and both the list box and the map markers are drawn from that filtered list. Tapping a list row
 * or a marker's info window opens ExaminationActivity with the task's case id. The loading
 * indicator shown in initData is closed by whichever load callback runs.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.bumptech.glide.Glide;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;
import com.welroto.lishui.zhinengguanjia.activity.SearchActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.SuperviseActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.SuperviseMainPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.MainViewInter;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the MainViewInter callbacks that the presenter from getPresenter uses to report task
 * results.
 */
public class MainFragment extends MvpBaseFragment<SuperviseMainPresenter, MainFragment> implements MainViewInter {
    @BindView(R.id.wait_work)
    LinearLayout wait_work;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ad_banner)
    BGABanner ad_banner;


    /**
     * Holds only the most recently inflated row; each row's click handler reads its own tag, not
     * this field.
     */
    private View item_wait_work;
    private BaiduMap map;


    /**
     * Image addresses for the banner, paired by index with the page addresses in bannner_Url_list.
     */
    private List<String> bannner_list=new ArrayList<>();
    private List<String> bannner_Url_list=new ArrayList<>();



    /**
     * The full task list given to the presenter; taskBeans_state is the filtered subset rebuilt by
     * changeTask.
     */
    private List<SuperviseTask> taskBeans=new ArrayList<>();
    private List<SuperviseTask> taskBeans_state=new ArrayList<>();

    /**
     * Counts every marker added since the fragment was created, so setMarkImage moves the camera
     * only for the first one.
     */
    int markerCount=0;

    BaiduMap.OnMarkerClickListener markerClickListener=new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if(marker!=null){
                try{
                    // Reads back the task that setMarkImage stored under "task"; any exception,
                    // such as a marker without that bundle, is swallowed and no window appears.
                    final SuperviseTask bean= (SuperviseTask) marker.getExtraInfo().get("task");
                    TextView location=new TextView(getActivity());
                    location.setBackgroundResource(R.drawable.location_tips);
                    location.setPadding(50, 20, 50, 50);
                    // 设置文字颜色
                    location.setTextColor(getResources().getColor(R.color.yellow));
                    location.setText(bean.getShopName());
                    // 计算出Marker在屏幕上的像素坐标
                    LatLng ll = marker.getPosition();
                    // The marker is turned into screen pixels, raised 47 px and turned back into a
                    // LatLng, so the window sits above the icon and the InfoWindow itself needs a
                    // zero offset.
                    Point p =  map.getProjection().toScreenLocation(ll);
                    // 在Marker点上方47像素处显示我们的TextView
                    p.y -= 47;
                    // 转换为坐标
                    LatLng llInfo =  map.getProjection().fromScreenLocation(p);
                    InfoWindow mInfoWindow = new InfoWindow(location,llInfo , 0);
                    map.showInfoWindow(mInfoWindow);
                    location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            map.hideInfoWindow();
                            // The window is hidden before the examination screen opens, so it is
                            // gone when the user comes back.
                            startActivity(getActivity(), ExaminationActivity.class,"userCase_id",bean.getUcaInfoId());
                        }
                    });
                }catch (Exception e){

                }
            }
            return false;
        }
    };

    @Override
    public void taskLoadSuccess(String tag) {
        // Only the "wait" tag is handled; any other tag is ignored.
        switch (tag){
            case "wait":
                // changeTask must run first, because setWaitTask and againReview both read the
                // taskBeans_state it rebuilds.
                changeTask(0);
                setWaitTask();
                againReview();


                // A new list replaces the field, so the banner shows just the two images added
                // here.
                bannner_list=new ArrayList<>();
                bannner_list.add("http://images.example/report/img1.jpg");
                bannner_list.add("http://images.example/report/img2.png");

                bannner_Url_list.add("http://mp.weixin.qq.com/s/1I0loGY41jpd9evw4BmTUw");
                bannner_Url_list.add("http://mp.weixin.qq.com/s/pjjaZO28z71AlKr-sxK8Xg");


                // The second list holds the banner's captions; it is empty, so no captions are
                // shown.
                ad_banner.setData(bannner_list,new ArrayList<String>());
                ad_banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        // Each page loads its image with Glide, showing the same placeholder while
                        // loading and on error, cropped to fill the view.
                        Glide.with(itemView.getContext())
                                .load(model)
                                .placeholder(R.mipmap.theme_seize_pic)//这里是加载时候背景显示图片
                                .error(R.mipmap.theme_seize_pic)//这里是加载错误图片显示
                                .centerCrop()
                                .dontAnimate()
                                .into(itemView);
                    }
                });
                ad_banner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // The tapped position picks the page address, e.g. position 1 opens the
                        // second entry of bannner_Url_list.
                        startActivity(getActivity(), AgentWebActivity.class,"html_url",bannner_Url_list.get(position));
                    }
                });



                // Closes the loading indicator that initData showed.
                endLoading();
                break;
        }
    }

    /**
     * Rebuilds the pending-work box from taskBeans_state, showing at most three rows numbered from
     * 1.
     */
    public void setWaitTask(){
        wait_work.removeAllViews();
        int li=0;
        for (SuperviseTask bean:taskBeans_state) {
            li++;
            // li counts every task, but rows are inflated only for the first three; later tasks
            // are skipped.
            if(li<=3){
                item_wait_work=LayoutInflater.from(getContext()).inflate(R.layout.item_supervise_wait_work,wait_work,false);
                TextView task_state=item_wait_work.findViewById(R.id.task_state);
                TextView task_description=item_wait_work.findViewById(R.id.task_description);
                // Row text is "number:type-shop", e.g. "2:Kitchen-Noodle House" for the second
                // pending task.
                task_description.setText(li+":"+bean.getTypeName()+"-"+bean.getShopName());
                // States 3 gets the red warning label; any other pending task is shown as awaiting
                // a signature.
                if(bean.getStates()==3){
                    task_state.setText("预警");
                    task_state.setTextColor(getResources().getColor(R.color.theme_color_red));
                }else{
                    task_state.setText("待签字");
                    task_state.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // The 1-based row number becomes the view tag so the click handler can find its
                // task.
                item_wait_work.setTag(li);

                item_wait_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag= (int) v.getTag();
                        // Rows are added in list order, so tag 3 maps to index 2 of
                        // taskBeans_state.
                        startActivity(getActivity(), ExaminationActivity.class,"userCase_id",taskBeans_state.get(tag-1).getUcaInfoId());
                    }
                });
                wait_work.addView(item_wait_work);
            }
        }

        wait_work.invalidate();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        // Closes the indicator on failure too, so the screen does not stay in the loading state.
        endLoading();
        showToast("网络异常,请稍后在尝试.");
    }

    @Override
    public void onDestroyView() {
        // Frees the Baidu map view together with the fragment's view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected SuperviseMainPresenter getPresenter() {
        return new SuperviseMainPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.main_fragment;
    }

    /**
     * Order matters here. initView sets map before any marker can be added, and the loading
     * indicator shown here is dismissed in taskLoadSuccess or taskLoadFailure.
     */
    @Override
    protected void initData() {
        showLoading();
        initView();
        getTaskData();
        getScroller();
    }



    private void getScroller() {
        try{
            // Requests the banner data from the presenter; any exception is only printed, so the
            // rest of the screen still loads.
            presenter.getBanner("http://api.example/app/home/topicRecommend",bannner_list);
        }catch (Exception e){
            e.printStackTrace();
        }

    }







    private void initView() {
        map=mapView.getMap();
        //地图右边添加放大缩小按钮控件
        mapView.showZoomControls(true);
        //地图上添加比例尺
        mapView.showScaleControl(true);

        // Must run before any marker is added, so that taps on markers reach markerClickListener.
        map.setOnMarkerClickListener(markerClickListener);

    }

    private void getTaskData() {
        // This local map holds only the request parameters, the employee id and the task action
        // name, and it hides the map field here.
        Map<String,String> map=new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task","getAllOmTask");
        try {
            presenter.getTask(BaseConst.SEARCH_RESULT,map,taskBeans);
        } catch (Exception e) {
            Log.e("我的执行",e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Refills taskBeans_state from taskBeans; only state 0 is handled, and any other value leaves
     * the list empty.
     */
    public void changeTask(int state){
        taskBeans_state.clear();
        for (SuperviseTask bean:taskBeans) {
            switch (state){
                case 0:
                    //待办任务,预警优先,再次才是检查没有签字的
                    if(bean.getStates()==3){
                        taskBeans_state.add(bean);
                    }else {
                        if(bean.getQianming()==0){
                            taskBeans_state.add(bean);
                        }
                    }
                    break;
            }
        }
    }





    /**
     * Adds one marker per task in taskBeans_state, without clearing markers that are already on
     * the map.
     */
    public void againReview(){
        for (SuperviseTask task:taskBeans_state
                ) {
            int image_id=0;
            if(task.getStates()==3){
                image_id=R.mipmap.task_already_location;
            }else {
                switch (task.getQianming()){
                    case 0:
                        image_id=R.mipmap.task_wait_location;
                        break;
                }
            }

            setMarkImage(task, image_id);
        }
    }




    /**
     * Only the first marker this fragment ever adds moves the camera, to zoom 13 over 1000 ms.
     * markerCount is never reset, so later calls leave the view alone.
     */
    private void setMarkImage(SuperviseTask task,int image_id){
        LatLng point = new LatLng(task.getLat(), task.getLng());
        Bitmap bm = BitmapFactory.decodeResource(getResources(),image_id);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bm);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        Marker marker= (Marker) map.addOverlay(option);

        // The task goes in the marker's extra info under "task", the key that markerClickListener
        // reads.
        Bundle bundle=new Bundle();
        bundle.putSerializable("task",task);
        marker.setExtraInfo(bundle);
        if(markerCount==0){
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 13);
            map.animateMapStatus(u,1000);
        }
        markerCount++;
    }

    @OnClick(R.id.more_task)
    public void moreTask(){
        ((RadioButton)((SuperviseActivity)getActivity()).tab_main.getChildAt(2)).toggle();
        ((SuperviseActivity) getActivity()).goTask();
    }


    @OnClick(R.id.search_ll)
    public void goSearch(){
        // Opens the search screen without extras.
        startActivity(getActivity(), SearchActivity.class);
    }

    /**
     * The URL is chosen by the current banner page, using the same index pairing as the banner
     * delegate. Before the tasks have loaded there is no URL, and a tap does nothing.
     */
    @OnClick(R.id.ad_banner)
    public void goAD(){
        int index=ad_banner.getCurrentItem();
        if(index<bannner_Url_list.size()){
            startActivity(getActivity(), AgentWebActivity.class,"html_url",bannner_Url_list.get(index));
        }
    }



}
