/*
 * Serves as the assist home screen, combining a Baidu map of pending tasks, a short list of up to
 * three of those tasks, and an image banner. initData shows a loading indicator and starts two
 * presenter requests: one for tasks (read back from taskBeans) and one for the banner. When the
 * presenter reports the "wait" tag, taskLoadSuccess runs changeTask, then setWaitTask, then
 * againReview over the same filtered list, sets up the banner and ends loading. Each marker stores
 * its AssistTaskBean in a Bundle. The marker click listener reads that bean back to show an info
 * window that opens TaskDetailActivity.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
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
import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.AssistMainPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.MainViewInter;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistMainFragment extends MvpBaseFragment<AssistMainPresenter, AssistMainFragment> implements BGABanner.Delegate<ImageView, String>, MainViewInter {
    @BindView(R.id.wait_work)
    LinearLayout wait_work;
    /**
     * Holds only the most recently inflated row; click handlers read the row index from the
     * clicked view's tag rather than from this field.
     */
    private TextView item_wait_work;
    // 轮播图
    @BindView(R.id.ad_banner)
    BGABanner ad_banner;
    /**
     * Handed to presenter.getBanner; the banner set up in taskLoadSuccess is fed from
     * bannner_list, not from this list.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Filled by the presenter request in getTaskData; changeTask reads it as the source for every
     * filter.
     */
    private List<AssistTaskBean> taskBeans = new ArrayList<>();
    /**
     * Subset rebuilt by changeTask, and both the list rows and the markers are built from it. A
     * row with tag n opens taskBeans_state.get(n - 1), so the order must not change between
     * setWaitTask and a click.
     */
    private List<AssistTaskBean> taskBeans_state = new ArrayList<>();
    private BaiduMap map;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Image URLs for the banner; position i of this list pairs with position i of bannner_Url_list
     * when a page is clicked.
     */
    private List<String> bannner_list = new ArrayList<>();
    private List<String> bannner_Url_list = new ArrayList<>();

    @Override
    protected AssistMainPresenter getPresenter() {
        return new AssistMainPresenter();
    }


    @Override
    protected int initLayout() {
        return R.layout.main_fragment;
    }


    @Override
    protected void initData() {
        // endLoading is called from the "wait" branch of taskLoadSuccess and from taskLoadFailure.
        showLoading();
        // initView must run before any task result is handled, because setMarkImage adds overlays
        // through map, which stays null until initView assigns it.
        initView();
        getTaskData();
        getScrollData();
    }
    private void getScrollData() {
        try {
            presenter.getBanner("http://interface.vendor.example/app/home/topicRecommend", bannerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The same BaiduMap instance is used later by setMarkImage and the marker click listener.
        map = mapView.getMap();
        mapView.showZoomControls(true); // 是否显示缩放控件
        mapView.showScaleControl(true); // 是否显示比例尺
        // markerClickListener is a field initialiser, so it is already built when initData calls
        // this.
        map.setOnMarkerClickListener(markerClickListener);
    }

    private void getTaskData() {
        // This local shadows the BaiduMap field of the same name; it only carries the request
        // parameters, the employee id and the task name.
        Map<String, String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task", "getAllxieguanTask");
        try {
            presenter.getWaitTask(BaseConst.SEARCH_RESULT,map,taskBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void taskLoadSuccess(String tag) {
        // Only the "wait" tag is handled; a result with any other tag changes nothing here and
        // does not end loading.
        switch (tag){
            case "wait":
                // changeTask must come first, because setWaitTask and againReview both read
                // taskBeans_state.
                changeTask(0);
                setWaitTask();
                againReview();

                // 轮播图
                bannner_list = new ArrayList<>();
                bannner_list.add("http://img.vendor.example/reportimg/ls1.jpg");
                bannner_list.add("http://img.vendor.example/reportimg/ls2.png");
                bannner_Url_list.add("http://mp.weixin.qq.com/s/1I0loGY41jpd9evw4BmTUw");
                bannner_Url_list.add("http://mp.weixin.qq.com/s/pjjaZO28z71AlKr-sxK8Xg");
                // The second list is empty, so the banner gets the two images with no caption
                // text.
                ad_banner.setData(bannner_list, new ArrayList<String>());
                ad_banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        // Glide shows the same placeholder while loading and on error, and
                        // dontAnimate stops a fade from replaying as pages scroll.
                        Glide.with(itemView.getContext())
                                .load(model)
                                .placeholder(R.mipmap.theme_seize_pic)
                                .error(R.mipmap.theme_seize_pic)
                                .centerCrop()
                                .dontAnimate()
                                .into(itemView);
                    }
                });
                ad_banner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // The clicked page's position selects the page URL, so two images map to
                        // indexes 0 and 1 of bannner_Url_list.
                        startActivity(getActivity(), AgentWebActivity.class,"html_url",bannner_Url_list.get(position));
                    }
                });
                // Loading ends only after the markers, rows and banner are all set up.
                endLoading();
                break;
        }

    }

    /**
     * Rows are numbered from 1 and only the first three tasks get one; the loop still walks the
     * rest without adding views. Example: the third bean gets text "3:" plus its shop name and tag
     * 3, and a click on it opens taskBeans_state.get(2).
     */
    public void setWaitTask() {
        // Clearing first keeps repeated successes from stacking rows.
        wait_work.removeAllViews();
        int li = 0;
        for (AssistTaskBean bean : taskBeans_state) {
            if (++li <= 3) {
                // Inflated with attachToRoot false so the layout params come from wait_work, and
                // the row is added explicitly below.
                item_wait_work = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_wait_work, wait_work, false);
                item_wait_work.setText(li + ":" + bean.getShopName());
                item_wait_work.setTag(li);
                item_wait_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = (Integer) v.getTag();
                        startActivity(getActivity(), TaskDetailActivity.class, "task_detail", taskBeans_state.get(tag - 1));
                    }
                });
                wait_work.addView(item_wait_work);
            }
        }
        wait_work.invalidate();
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        // Every error code gets the same toast; the indicator from initData is closed first.
        endLoading();
        showToast("网络异常,请稍后在尝试.");
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the fragment's view is torn down by the superclass.
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * State 0 keeps beans whose getZhuangtai is "未完成"; any other state keeps "已完成". "未接单" tasks
     * are never kept here. Comparing from the literal means a bean with a null status is simply
     * skipped.
     */
    public void changeTask(int state) {
        taskBeans_state.clear();
        for (AssistTaskBean bean : taskBeans) {
            if (state == 0) {
                if ("未完成".equals(bean.getZhuangtai())) {
                    taskBeans_state.add(bean);
                }
            } else {
                if ("已完成".equals(bean.getZhuangtai())) {
                    taskBeans_state.add(bean);
                }
            }
        }
    }

    /**
     * Markers are added without clearing the map, so markers from earlier calls stay. Every bean
     * here passed an equals check in changeTask, so the switch never sees a null status.
     */
    public void againReview() {
        for (AssistTaskBean bean : taskBeans_state) {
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
    /**
     * Counts every marker this fragment has added; it is never reset, so only the very first
     * marker moves the camera.
     */
    int markerCount = 0;

    /**
     * The bean is stored under the key "task", which is the key the marker click listener reads
     * back.
     */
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
        Marker marker = (Marker) (map.addOverlay(option));
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", bean);
        marker.setExtraInfo(bundle);
        if (markerCount == 0) {
            // Zoom level 13 centred on the first task, animated over 1000 ms.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 13f);
            map.animateMapStatus(u, 1000);
        }
        markerCount++;
    }

    /**
     * The host must be MainActivity for these casts to work. Child index 2 of tab_main is toggled
     * so the tab bar shows the same page as the fragment switched in.
     */
    @OnClick(R.id.more_task)
    public void moreTask() {
        ((MainActivity) getActivity()).switchFragment(new AssistTaskFragment());
        ((RadioButton) (((MainActivity) getActivity()).tab_main.getChildAt(2))).toggle();
    }
    @OnClick(R.id.search_ll)
    public void goSearch () {
        startActivity(getActivity(), SearchActivity.class);
    }

    /**
     * Banner clicks are handled by the delegate set in taskLoadSuccess; this interface method has
     * an empty body.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Any exception, such as a marker without the "task" extra, is swallowed, so such a
            // click shows no window.
            if (marker != null) {
                try {
                    AssistTaskBean bean = (AssistTaskBean) marker.getExtraInfo().get("task");
                    TextView location = new TextView(getActivity());
                    location.setBackgroundResource(R.drawable.location_tips);
                    location.setPadding(50, 20, 50, 50);
                    location.setTextColor(getResources().getColor(R.color.yellow));
                    location.setText(bean.getShopName());

                    LatLng ll = marker.getPosition();
                    // The marker point is moved 47 pixels up in screen space and converted back to
                    // a map position, so the window sits above the icon. The InfoWindow offset
                    // below is therefore 0.
                    Point p = map.getProjection().toScreenLocation(ll);
                    p.y -= 47;
                    LatLng llInfo = map.getProjection().fromScreenLocation(p);

                    InfoWindow mInfoWindow = new InfoWindow(location, llInfo, 0);
                    map.showInfoWindow(mInfoWindow);

                    location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The window is hidden before leaving, so it is gone when the user
                            // returns.
                            map.hideInfoWindow();
                            startActivity(getActivity(), TaskDetailActivity.class, "task_detail", bean);
                        }
                    });

                } catch (Exception e) {

                }


            }
            return false;
        }
    };
}
