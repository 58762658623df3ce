/*
 * Tests the home tab of the assist MainActivity as employee 101. Setup waits until the map has
 * markers, which shows the home data has loaded. The tests then check the numbered list of
 * unfinished tasks, the markers and where tapping them, the banner, search and "more" leads, and
 * what happens when loading fails. Detail screens are identified by the schid of the task in the
 * started intent.
 */
package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;
import com.welroto.lishui.zhinengguanjia.activity.SearchActivity;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.fragment.AssistTaskFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

public class AssistMainTest extends AppTestBase {

    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        signedInAs("101");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MapView map = main.findViewById(R.id.mapView);
        idleUntil(() -> !map.getMap().getOverlays().isEmpty());
    }

    @Test
    public void homeNumbersThreeUnfinishedTasksAndARowOpensIt() {
        LinearLayout rows = main.findViewById(R.id.wait_work);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is a TextView reading "position:shop name", numbered from 1.
            shown.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // 1001 (未接单) is left out and 1005 is the fourth unfinished one
        assertEquals(asList("1:莲都百货", "2:好又多餐厅", "3:处州药房"), shown);
        click(rows.getChildAt(1));
        // Row index 1 is the second row, 好又多餐厅, whose task is 1003.
        assertEquals(1003, AssistTaskTest.taskOf(nextScreen(main)).getSchid());
    }

    @Test
    public void markersBannerSearchAndMoreLeadOn() {
        MapView map = main.findViewById(R.id.mapView);
        // The home map marks only the four unfinished tasks, in the same order as the list above.
        assertEquals(asList("莲都百货", "好又多餐厅", "处州药房", "南明小吃"), AssistMapTest.markerShops(map));
        click(AssistMapTest.tapMarker(map, 3));
        // Marker index 3 is 南明小吃, task 1005, which the three-row list leaves out.
        assertEquals(1005, AssistTaskTest.taskOf(nextScreen(main)).getSchid());

        click(((BGABanner) main.findViewById(R.id.ad_banner)).getItemImageView(0));
        Intent web = nextScreen(main);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://mp.weixin.qq.com/s/1I0loGY41jpd9evw4BmTUw", web.getStringExtra("html_url"));
        click(main.findViewById(R.id.search_ll));
        assertEquals(SearchActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        click(main.findViewById(R.id.more_task));
        assertTrue(((RadioButton) main.findViewById(R.id.task_tab)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tb) instanceof AssistTaskFragment);
        // Leaving the tab releases its map.
        assertTrue(map.getMap().getOverlays().isEmpty());
    }

    @Test
    public void aFailedLoadToastsAndEndsTheLoadingDialog() throws Exception {
        whileUnreachable(() -> {
            // A second activity is built here because the one from setup loaded while the server
            // was reachable.
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> "网络异常,请稍后在尝试.".equals(toast()));
            return null;
        });
        // The shared progress dialog must be dismissed on failure too, or it would stay up over
        // the screen.
        assertFalse(pubClass.pg.isShowing());
    }
}
