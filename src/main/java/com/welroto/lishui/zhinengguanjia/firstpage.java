/*
 * Lists shops for a chosen task near the user's position. Creating the view checks the location
 * permissions, sets up and starts a Baidu location client, and fills two filter spinners with
 * fixed entries. The first fix while isFirst is 1 requests the task list into renwuSpinner.
 * Picking a task requests that task's shops around the last fix into the ListView. Tapping a shop
 * fetches its details into pubClass.tempInfo and caseInfo.temploc, then opens caseInfo. The
 * callbacks share location, caseList and isFirst, and onResume resets isFirst so the next fix
 * reloads the task list.
 */
package com.welroto.lishui.zhinengguanjia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welroto.lishui.zhinengguanjia.adapter.fpAdapter;
import com.welroto.lishui.zhinengguanjia.model.casedata;
import com.welroto.lishui.zhinengguanjia.model.datafp;
import com.welroto.lishui.zhinengguanjia.tools.RequestManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link firstpage.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link firstpage#newInstance} factory method to
 * create an instance of this fragment.
 */
public class firstpage extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public fpAdapter fpa;
    private OnFragmentInteractionListener mListener;
    public Context mContext;
    public ListView myScoreList;
    /**
     * Last shop list received. The item click handler indexes into it, so row i of the list view
     * is entry i of getData().
     */
    protected casedata caseList;
    /**
     * Latest fix, null until the first callback. reloadRenwuLiebiao reads its coordinates.
     */
    protected BDLocation location=null;
    public LocationClient mLocationClient = null;
    protected Spinner areaSpinner;
    protected ArrayList<String> areaSource=new ArrayList<>();

    protected Spinner yetaiSpinner;
    protected ArrayList<String> yetaiSource=new ArrayList<>();

    protected Spinner renwuSpinner;
    protected datafp renwuList;
    protected ArrayList<String> renwuSource=new ArrayList<>();
    /**
     * Gate for the task list request: 1 means the next fix sends it, 0 means fixes only update
     * location. With a 30000 ms scan span, fixes repeat, so without the gate the list would be
     * fetched every 30 s.
     */
    public int isFirst=1;
    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the gate, so each time the fragment resumes, the next fix reloads the task list.
        isFirst=1;
    }
    public firstpage() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment firstpage.
     */
    public static firstpage newInstance(String param1, String param2) {
        firstpage fragment = new firstpage();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for toasts, adapters and requests in the callbacks below.
        mContext = getContext();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public void onDestroyView() {
        // Stops updates when the view goes away; the client is created in onCreateView, so it
        // exists by then.
        mLocationClient.stop();
        super.onDestroyView();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both fine and coarse permissions are checked for this package name. If either is
        // missing, a toast is shown and the host activity is finished, but the view is still built
        // and returned below.
        PackageManager pm = getActivity().getPackageManager();
        boolean permission_fine = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", "com.welroto.lishui.zhinengguanjia"));
        boolean permission_coarse = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", "com.welroto.lishui.zhinengguanjia"));
        if(permission_fine && permission_coarse) {

        }else{
            Toast.makeText(mContext,"请打开定位权限",Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
        // A new client is made on each view creation with the application context, and stopped
        // again in onDestroyView.
        mLocationClient=new LocationClient(getActivity().getApplicationContext());
        View v = inflater.inflate(R.layout.fragment_firstpage, container, false);
        areaSpinner=(Spinner)v.findViewById(R.id.areaSpanner);
        yetaiSpinner=(Spinner)v.findViewById(R.id.yetaiSpanner);
        renwuSpinner=(Spinner)v.findViewById(R.id.renwuSpanner);
        fpa=new fpAdapter(mContext);
        myScoreList=(ListView)v.findViewById(R.id.firstLv);
        // Options must be applied before start() further down.
        initLocation();
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                // Every fix replaces the stored position, so later shop queries use the newest
                // one.
                location=bdLocation;
                if(isFirst==1){
                    RequestManager rm=new RequestManager(mContext);
                    HashMap<String,String> param=new HashMap<>();
                    // The first page of up to 100 tasks, with fixed id and type values.
                    param.put("page","1");
                    param.put("rows","100");
                    param.put("id","15639");
                    param.put("type","2");
                    String drserverName="spec/selTaskList";
                    rm.requestAsyn(pubClass.drHTTP+"/"+pubClass.drSecondip, drserverName, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqFailed(String errorMsg) {
                            Toast.makeText(mContext,"请打开位置服务权后重新登录",Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onReqSuccess(String result) {
                            if(result!=null){
                                Gson gson=new Gson();
                                Type typeList=new TypeToken<datafp>(){}.getType();
                                // This local final list, separate from the renwuList field, is
                                // what the selection listener captures, so spinner position i maps
                                // to getData().get(i).
                                final datafp renwuList=gson.fromJson(result,typeList);
                                // the list is reloaded on every resume, so drop the previous entries
                                renwuSource.clear();
                                for (datafp.DataBean db:renwuList.getData()){
                                    renwuSource.add(db.getTask_name());
                                }
                                ArrayAdapter<String> adapter=new ArrayAdapter<String>(mContext, R.layout.support_simple_spinner_dropdown_item, renwuSource);
                                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                renwuSpinner.setAdapter(adapter);
                                renwuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The chosen task's id is sent as a string to reload the
                                        // shop list for it.
                                        reloadRenwuLiebiao(""+renwuList.getData().get(i).getTask_id());
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            }
                        }
                    });
                    // Cleared as soon as the request is sent, not when it answers, so a failed
                    // request is not retried until the next resume.
                    isFirst=0;
                }

            }
        });
        mLocationClient.start();
        initSpinner();


        return v;
    }

    /**
     * Fills the area and business type spinners with fixed labels, each led by an "all" entry at
     * index 0; no selection listener is set on them.
     */
    private void initSpinner(){
        // Cleared first, as a recreated view calls this again on the same lists.
        areaSource.clear();
        areaSource.add("地区-全部");
        areaSource.add("里水");
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(mContext,R.layout.support_simple_spinner_dropdown_item, areaSource);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        areaSpinner.setAdapter(adapter);


        yetaiSource.clear();
        yetaiSource.add("业态-全部");
        yetaiSource.add("餐饮");
        yetaiSource.add("流通");
        yetaiSource.add("药店");
        ArrayAdapter<String> adapter2=new ArrayAdapter<String>(mContext,R.layout.support_simple_spinner_dropdown_item, yetaiSource);
        adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        yetaiSpinner.setAdapter(adapter2);

    }
    /**
     * Requests page 1 of up to 1000 shops for the task, sending the current latitude and
     * longitude. On success it replaces caseList and the adapter data and installs the click
     * handler that opens the detail screen.
     */
    private void reloadRenwuLiebiao(String taskid){

        String drServerName="home/Merchant/selMerchantTaskShopList";
        String url=pubClass.drHTTP+"/"+pubClass.drSecondip;
        RequestManager rm=new RequestManager(mContext);
        HashMap<String,String> param=new HashMap<>();
        param.put("taskId",taskid);
        param.put("rows","1000");
        param.put("page","1");
        // location must be set here. This method is reached only from the task spinner, whose
        // listener is installed after a fix has been stored.
        param.put("latitude",""+location.getLatitude());
        param.put("longitude",""+location.getLongitude());

        rm.requestAsyn(url, drServerName, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                Log.d("daren",result);
                // The progress dialog is hidden on both success and failure.
                pubClass.hidPD();
                if(result!=null){
                    Gson gson=new Gson();
                    Type typeList=new TypeToken<casedata>(){}.getType();
                    caseList=gson.fromJson(result,typeList);
                    // The adapter gets the new rows and is reattached, so the list shows the
                    // latest response.
                    fpa.setDataBeans(caseList.getData());
                    fpa.notifyDataSetChanged();
                    myScoreList.setAdapter(fpa);
                    myScoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // caseList is read at click time, so after another reload the click
                            // maps to the newest list.
                            if(caseList!=null){
                                casedata.DataBean db=caseList.getData().get(i);
                                RequestManager rm=new RequestManager(mContext);
                                HashMap<String,String> param=new HashMap<String, String>();
                                // The detail query is keyed by task, shop and case id of the
                                // tapped row.
                                param.put("taskId",""+db.getTask_id());
                                param.put("shopId",""+db.getShop_id());
                                param.put("caseId",""+db.getCase_id());
                                String drServerName="/home/taskDetail/selTaskDetailInfo";
                                String url=pubClass.drHTTP+"/"+pubClass.drSecondip;
                                rm.requestAsyn(url, drServerName, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
                                    @Override
                                    public void onReqFailed(String errorMsg) {

                                    }

                                    @Override
                                    public void onReqSuccess(String result) {
                                        Gson gson=new Gson();

                                        if(result!=null){
                                            // Parsed into the model class caseInfo, written fully
                                            // qualified to keep it apart from the activity of the
                                            // same name.
                                            pubClass.tempInfo=gson.fromJson(result,com.welroto.lishui.zhinengguanjia.model.caseInfo.class);
                                            if(pubClass.tempInfo!=null){
                                                // Coordinates come as strings. A missing or
                                                // non-numeric value is caught here, and the detail
                                                // screen is not opened.
                                                try {
                                                    double lat=Double.parseDouble(pubClass.tempInfo.getData().getTaskShopInfo().getLatitude());
                                                    double lon=Double.parseDouble(pubClass.tempInfo.getData().getTaskShopInfo().getLongitude());
                                                    // Stored before the activity starts, because
                                                    // caseInfo reads it only when its map text is
                                                    // tapped.
                                                    caseInfo.temploc=new LatLng(lat,lon);
                                                    Intent in=new Intent(mContext,caseInfo.class);
                                                    startActivity(in);
                                                } catch (NullPointerException | NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                pubClass.hidPD();
            }
        });
    }
    /**
     * Configures the client: high accuracy mode, bd09ll coordinates, a fix every 30000 ms, GPS on,
     * and no address or POI data.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(30000);//可选，设置发起定位请求的间隔，int类型，单位ms
// 如果设置为0，则代表单次定位，即仅定位一次，默认为0
// 如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(false);//可选，设置是否使用地址信息，默认不需要地址信息，返回为空

        option.setOpenGps(true);//可选，设置是否使用gps，默认false
// 使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIsNeedLocationDescribe(false);//可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation
//中获取周边POI
        option.setIgnoreKillProcess(true);//可选，默认true，设置定位SDK内部是一个service，并放到了独立进程。
// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集


        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        // Must run before start().
        mLocationClient.setLocOption(option);
    }
    /**
     * Forwards a URI to the host activity, only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to the detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
