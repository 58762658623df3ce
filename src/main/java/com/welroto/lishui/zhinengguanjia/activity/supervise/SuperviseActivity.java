/*
 * Hosts the supervisor's main screen: a RadioGroup of five tabs, each showing one fragment in the
 * R.id.tb container. initData reads the starting tab index from the intent, and initView checks
 * the matching tab and shows its fragment. Later tab changes rebuild the chosen fragment through
 * createFragment. goTask lets other code jump to the task fragment, and a quick second back press
 * ends the process.
 */
package com.welroto.lishui.zhinengguanjia.activity.supervise;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.fragment.CenterFragment;
import com.welroto.lishui.zhinengguanjia.fragment.MainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.MapFragment;
import com.welroto.lishui.zhinengguanjia.fragment.SheetFragment;
import com.welroto.lishui.zhinengguanjia.fragment.TaskFragment;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

/**
 * 文件描述：监管员主页面
 */
public class SuperviseActivity extends MvpBaseActivity {
    @BindView(R.id.tab_main)
    public RadioGroup tab_main;
    @BindView(R.id.home_tab)
    public RadioButton home_tab;
    @BindView(R.id.top_view)
    TextView top_view;
    private CenterFragment centerFragment;
    private MainFragment mainFragment;
    private MapFragment mapFragment;
    private TaskFragment taskFragment;
    private SheetFragment sheetFragment;
    /**
     * Holds only the most recent transaction; each switch begins and commits a new one.
     */
    private FragmentTransaction transaction;
    private FragmentManager fm;
    /**
     * Index 0 to 4 selects home, map, task, sheet or center; initData sets it from the intent.
     */
    private int fragment_index=0;
    //再按一次退出程序
    private long firstTime=0;

    /**
     * Replaces whatever fragment is in R.id.tb with the given one, fetching the fragment manager
     * on first use; commit schedules the change rather than running it at once.
     */
    public void switchFragment(Fragment fragment){
        if (fm==null){
            fm=getSupportFragmentManager();
        }
        transaction=fm.beginTransaction();
        transaction.replace(R.id.tb,fragment);
        transaction.commit();
    }

    /**
     * Unlike createFragment(2), this reuses an existing taskFragment and only creates one if none
     * exists yet; it does not change which tab is checked.
     */
    public void goTask(){
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        if (taskFragment == null) {
            taskFragment = new TaskFragment();
        }
        transaction = fm.beginTransaction();
        transaction.replace(R.id.tb, taskFragment);
        transaction.commit();
    }


    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise;
    }

    @Override
    protected void initData() {
        // Defaults to 0, the home tab, when the extra is missing.
        fragment_index=getIntent().getIntExtra("fragment_index",0);
        fullScreen(this);
    }

    @Override
    protected void initView() {
        showToast("欢迎使用监管员版");
        createNavigation();
        // Navigation is set up first so the starting tab is checked before its fragment is shown;
        // both steps depend on fragment_index from initData.
        createFragment(fragment_index);
        // top_view is hidden below API 21.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP){
            top_view.setVisibility(View.GONE);
        }
    }
    /**
     * Builds a new fragment on every call, even for the tab already shown, and overwrites the
     * matching field; an index outside 0 to 4 leaves the container unchanged.
     */
    public void createFragment(int index){
        switch (index){
            case 0:
                mainFragment=new MainFragment();
                switchFragment(mainFragment);
                break;
            case 1:
                mapFragment=new MapFragment();
                switchFragment(mapFragment);
                break;
            case 2:
                taskFragment=new TaskFragment();
                switchFragment(taskFragment);
                break;
            case 3:
                sheetFragment=new SheetFragment();
                switchFragment(sheetFragment);
                break;
            case 4:
                centerFragment=new CenterFragment();
                switchFragment(centerFragment);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {

    }
    private void createNavigation(){
        // The starting tab is checked before the listener is attached, so this does not call
        // createFragment. An index without a tab leaves home checked.
        RadioButton start_tab = (RadioButton) tab_main.getChildAt(fragment_index);
        (start_tab != null ? start_tab : home_tab).toggle();
        tab_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these five ids change the fragment; any other checked id does nothing.
                switch (checkedId){
                    case R.id.home_tab:
                        createFragment(0);
                        break;
                    case R.id.map_tab:
                        createFragment(1);
                        break;
                    case R.id.task_tab:
                        createFragment(2);
                        break;
                    case R.id.sheet_tab:
                        createFragment(3);
                        break;
                    case R.id.mine_sheet:
                        createFragment(4);
                        break;
                }
            }
        });
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Starts true so that a back press is reported as handled.
        boolean result=true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // firstTime starts at 0, so the first press shows the hint. For example, a press
                // at T followed by one at T+1500 exits, while a second press at T+2500 only shows
                // the hint again and makes T+2500 the new reference time.
                long secondTime = System.currentTimeMillis();
                // Two back presses less than or equal to 2000 ms apart end the process.
                if (secondTime-firstTime>2000){
                    showToast("再按一次退出程序");
                    firstTime=secondTime;
                }else {
                    System.exit(0);
                }
                break;
            default:
                // Other keys keep the default handling and its return value.
                result=super.onKeyUp(keyCode, event);
        }
        return result;
    }
}
