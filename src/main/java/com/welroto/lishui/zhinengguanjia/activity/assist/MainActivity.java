/*
 * Hosts four tab fragments under a bottom RadioGroup, and only one is shown at a time in the
 * R.id.tb container. initData reads the starting tab index from the intent, and initView checks
 * the matching tab and builds its fragment. After that, each tab change runs createFragment, which
 * builds a fresh fragment and hands it to switchFragment. A back press within two seconds of the
 * previous one ends the process.
 */
package com.welroto.lishui.zhinengguanjia.activity.assist;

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
import com.welroto.lishui.zhinengguanjia.fragment.AssistMainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.AssistMapFragment;
import com.welroto.lishui.zhinengguanjia.fragment.AssistTaskFragment;
import com.welroto.lishui.zhinengguanjia.fragment.AssistCenterFragment;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

public class MainActivity extends MvpBaseActivity {
    @BindView(R.id.tab_main)
    public RadioGroup tab_main;
    @BindView(R.id.home_tab)
    public RadioButton home_tab;
    @BindView(R.id.top_view)
    TextView top_view;
    private AssistTaskFragment taskFragment;
    private AssistMapFragment mapFragment;
    private AssistMainFragment mainFragment;
    private AssistCenterFragment centerFragment;
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private int fragment_index = 0;
    private long firstTime = 0;

    /**
     * The FragmentManager is fetched on first use and then reused. replace removes whatever
     * fragment currently sits in R.id.tb, so only one tab fragment is attached at a time.
     */
    public void switchFragment(Fragment fragment) {
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        transaction = fm.beginTransaction();
        transaction.replace(R.id.tb, fragment);
        transaction.commit();
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Defaults to 0, the home tab, when the intent carries no such extra.
        fragment_index = getIntent().getIntExtra("fragment_index", 0);

        fullScreen(this);
    }

    @Override
    protected void initView() {
        // The navigation is wired before the first fragment is created. The starting tab toggle
        // inside it happens before the listener exists, so only createFragment below builds the
        // initial fragment.
        createNavigation();
        createFragment(fragment_index);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            top_view.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {

    }

    /**
     * 根据底部导航生成Fragment
     *
     * @param index
     */
    public void createFragment(int index) {
        // Every call creates a new fragment instance, so returning to a tab starts from a fresh
        // fragment. An index outside 0 to 3 matches no case and leaves the container unchanged.
        switch (index) {
            case 0:
                mainFragment = new AssistMainFragment();
                switchFragment(mainFragment);
                break;
            case 1:
                mapFragment = new AssistMapFragment();
                switchFragment(mapFragment);
                break;
            case 2:
                taskFragment = new AssistTaskFragment();
                switchFragment(taskFragment);
                break;
            case 3:
                centerFragment = new AssistCenterFragment();
                switchFragment(centerFragment);
                break;
        }
    }

    /**
     * 生成底部导航
     */
    private void createNavigation() {
        // The starting tab is checked before the listener is attached, so it does not trigger
        // createFragment again. An index without a tab leaves home checked.
        RadioButton start_tab = (RadioButton) tab_main.getChildAt(fragment_index);
        (start_tab != null ? start_tab : home_tab).toggle();
        tab_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each tab id to its createFragment index, and an id outside these four is
                // ignored. For example, checking map_tab calls createFragment(1).
                switch (checkedId) {
                    case R.id.home_tab:
                        createFragment(0);
                        break;
                    case R.id.map_tab:
                        createFragment(1);
                        break;
                    case R.id.task_tab:
                        createFragment(2);
                        break;
                    case R.id.mine_sheet:
                        createFragment(3);
                        break;
                }
            }
        });

    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // firstTime starts at 0, so the first press always lands in the toast branch. With
                // a press at 10000 ms and the next at 11500 ms, the gap of 1500 is not above 2000
                // and the process exits. A next press at 12500 ms would instead show the toast
                // again and restart the window.
                long secondTime = System.currentTimeMillis();
                // Two back presses within 2000 ms exit the process.
                if (secondTime - firstTime > 2000) {
                    showToast("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                } else {
                    System.exit(0);
                }
                break;
        }
        // Other keys fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
