/*
 * Main screen with a three-tab bottom bar that swaps one fragment in the container R.id.tb and
 * sets the screen title to match. The tabs, in the order they are added, are the sign tab (a
 * check-schedule list), the alert tab (alert shops) and the report tab. Each of those fragments'
 * interaction listener interfaces is implemented here with an empty callback.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

public class omMainActivity extends MvpBaseActivity implements omCheckSchFrag.OnFragmentInteractionListener,
        shopAlertFrag.OnFragmentInteractionListener ,
        baobiaoFrag.OnFragmentInteractionListener{
    @BindView(R.id.navigation)
    BottomNavigationBar navigation;
    /**
     * Each field holds only the latest instance created for its tab, because every selection
     * builds a new fragment.
     */
    private omCheckSchFrag fragment1;
    private shopAlertFrag fragment2;
    private baobiaoFrag fragment3;

    private BottomNavigationBar.OnTabSelectedListener mTabListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            if (position == 0){
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                fragment1 = omCheckSchFrag.newInstance("位置", "");;
                // replace removes whatever is in R.id.tb, so switching tabs discards the previous
                // fragment and its state.
                transaction.replace(R.id.tb, fragment1);
                transaction.commit();
                setAtitle("确认任务列表");
            }else if (position == 1) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                fragment2 = shopAlertFrag.newInstance("位置", "");
                transaction.replace(R.id.tb, fragment2);
                transaction.commit();
                setAtitle("预警门店");

            } else if (position == 2) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                fragment3 = baobiaoFrag.newInstance("位置", "");
                transaction.replace(R.id.tb, fragment3);
                transaction.commit();
                setAtitle("报表");
            }
        }

        @Override
        public void onTabUnselected(int position) {

        }

        @Override
        public void onTabReselected(int position) {

        }
    };

    protected void setAtitle(String titleStr) {
        setTitle(titleStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the title that tab 0 sets, because the first fragment is shown without going
        // through the tab listener.
        setTitle("确认任务列表");
        Toast.makeText(this, "欢迎使用监管员版", Toast.LENGTH_LONG).show();


        /**
         * 设置背景色、parameter is color resource not color value.
         */
        navigation.setBarBackgroundColor(R.color.white);
        navigation.setMode(BottomNavigationBar.MODE_FIXED);
        navigation.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        BottomNavigationItem bi1, bi2, bi3;
        bi1 = new BottomNavigationItem(R.drawable.ic_home_black_24dp, "签字");
        // Each tab uses white when active and the colorPrimary resource when inactive.
        bi1.setActiveColor(Color.WHITE);
        bi1.setInActiveColorResource(R.color.colorPrimary);

        bi2 = new BottomNavigationItem(R.drawable.ic_home_black_24dp, "预警");
        bi2.setActiveColor(Color.WHITE);
        bi2.setInActiveColorResource(R.color.colorPrimary);

        bi3 = new BottomNavigationItem(R.drawable.ic_home_black_24dp, "报表");
        bi3.setActiveColor(Color.WHITE);
        bi3.setInActiveColorResource(R.color.colorPrimary);
        // Items are added before initialise(), which builds the bar's tabs from them.
        navigation
                .addItem(bi1)
                .addItem(bi2)
                .addItem(bi3).initialise();
        navigation.setMode(BottomNavigationBar.MODE_FIXED);

        navigation.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // The listener is attached before setDefaultFragment, and that method installs the first
        // fragment directly.
        navigation.setTabSelectedListener(mTabListener);
        setDefaultFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_om_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        showToast("欢迎使用监管员版");
    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {

    }

    /**
     * Installs the same fragment that tab 0 would show, so the opening screen matches the default
     * tab.
     */
    private void setDefaultFragment()
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragment1 =  omCheckSchFrag.newInstance("位置", "");;
        transaction.replace(R.id.tb, fragment1);
        transaction.commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
