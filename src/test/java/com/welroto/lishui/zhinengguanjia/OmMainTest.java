/*
 * Covers the operations screen omMainActivity and a few pages that only inflate a layout. open
 * signs in as the given employee, builds the screen visible and returns its schedule list. The
 * first tab lists schedules whose operate button starts omSignComform with that row's case id, and
 * the other two bottom tabs swap the fragment in R.id.tb and change the title. The launcher test
 * reads the manifest's launcher entries, and the layout test looks for one known text in each
 * page's content view.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.model.omCheckSch;
import com.welroto.lishui.zhinengguanjia.ompage.baobiao;
import com.welroto.lishui.zhinengguanjia.ompage.baobiaoFrag;
import com.welroto.lishui.zhinengguanjia.ompage.omAlertShop;
import com.welroto.lishui.zhinengguanjia.ompage.omMainActivity;
import com.welroto.lishui.zhinengguanjia.ompage.omSignComform;
import com.welroto.lishui.zhinengguanjia.ompage.reportInfo;
import com.welroto.lishui.zhinengguanjia.ompage.shopAlertFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 16 (the operations screen) and 20 (pages that only show their layout). */
public class OmMainTest extends AppTestBase {

    private static ListView open(String empId) {
        signedInAs(empId);
        // visible lays out the list and the bottom bar, so getChildAt returns rows and the tabs
        // can be clicked.
        Activity om = Robolectric.buildActivity(omMainActivity.class, launcherIntent(omMainActivity.class))
                .setup().visible().get();
        return om.findViewById(R.id.schLv);
    }

    @Test
    public void signTabListsSchedulesAndOtherTabsShowTheirPages() throws Exception {
        final ListView list = open("201");
        final omMainActivity om = (omMainActivity) list.getContext();
        assertEquals("确认任务列表", om.getTitle());
        // The test needs both an adapter and a laid-out child, since the count alone could be read
        // before any row is drawn.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(5, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("城北便利店", NearbyTest.text(row, R.id.shopname));
        assertEquals("问题门店", NearbyTest.text(row, R.id.alertTxt));
        click(list.getChildAt(1).findViewById(R.id.caozuoBtn));
        Intent sign = nextScreen(om);
        assertEquals(omSignComform.class.getName(), sign.getComponent().getClassName());
        // The extra carries the case id of the row whose button was pressed, row 1.
        assertEquals(((omCheckSch) list.getItemAtPosition(1)).getCaseid(), sign.getIntExtra("caseid", 0));

        ViewGroup tabs = om.findViewById(R.id.bottom_navigation_bar_item_container);
        int colorPrimary = ContextCompat.getColor(om, R.color.colorPrimary);
        // Tabs 1 and 2 start unselected, and their titles use the colorPrimary colour.
        for (int unselected = 1; unselected < 3; unselected++) {
            TextView title = tabs.getChildAt(unselected).findViewById(
                    com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title);
            assertEquals(colorPrimary, title.getCurrentTextColor());
        }
        click(tabs.getChildAt(1));
        assertEquals("预警门店", om.getTitle());
        // Each tab replaces the fragment in the container R.id.tb, so findFragmentById returns the
        // page just shown.
        assertTrue(om.getSupportFragmentManager().findFragmentById(R.id.tb) instanceof shopAlertFrag);
        click(tabs.getChildAt(2));
        assertEquals("报表", om.getTitle());
        assertTrue(om.getSupportFragmentManager().findFragmentById(R.id.tb) instanceof baobiaoFrag);
        click(tabs.getChildAt(0));
        // Going back to the first tab restores its title.
        assertEquals("确认任务列表", om.getTitle());
    }

    @Test
    public void launcherListsSignInOperationsAndNearbyTasks() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : launcherEntries()) {
            // The regex drops everything up to the last dot, leaving the bare class name, and the
            // label is loaded through the package manager; sorting makes the string independent of
            // manifest order.
            entries.add(entry.activityInfo.name.replaceAll(".*\\.", "") + ":" + entry.loadLabel(pm));
        }
        Collections.sort(entries);
        assertEquals("[firstpageHost:智能管家, loginMain:智能管家, omMainActivity:确认任务列表]", entries.toString());
    }

    @Test
    public void userSupervisingNobodyGetsAnEmptyList() throws Exception {
        final ListView list = open("101");
        // Employee 101 supervises nobody, so the wait is only on the adapter, since no child row
        // will ever appear.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getCount());
    }

    @Test
    public void layoutOnlyPagesShowTheirLayouts() {
        List<Class<? extends Activity>> pages = Arrays.asList(myOcInfo.class, baobiao.class, omAlertShop.class,
                reportInfo.class);
        String[] texts = {"我的信息", "报表", "预警门店", "报告详情"};
        for (int i = 0; i < texts.length; i++) {
            View content = Robolectric.buildActivity(pages.get(i)).setup().get().findViewById(android.R.id.content);
            ArrayList<View> found = new ArrayList<>();
            // Exactly one view per page must carry its text, so a missing or repeated title fails
            // with that page's class name.
            content.findViewsWithText(found, texts[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(pages.get(i).getName(), 1, found.size());
        }
    }
}
