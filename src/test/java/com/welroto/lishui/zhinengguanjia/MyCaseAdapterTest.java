/*
 * Checks the rows myCaseAdapter builds from a two-task reply that Gson parses into dangQianRenWu:
 * a running task with every field and a finished one with only a few. rows makes a fresh host
 * activity, parent and adapter for each test, and the end date is made with pubClass.dateToStamp
 * so the row shows it back in the same form in any time zone. Clicking a running row's action
 * button passes the case to another app's sign screen when that package is installed, and toasts
 * otherwise.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.welroto.lishui.zhinengguanjia.adapter.myCaseAdapter;
import com.welroto.lishui.zhinengguanjia.model.dangQianRenWu;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 21: current-task rows. */
public class MyCaseAdapterTest extends AppTestBase {

    private Activity host;
    private FrameLayout parent;
    private myCaseAdapter adapter;

    private void rows() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(host);
        // The stamp goes in as a bare number, and Gson's lenient reading accepts the single-quoted
        // JSON.
        String end = pubClass.dateToStamp("2026-12-31 18:00:00");
        String json = "{'data':[{'shop_name':'万象超市','shop_address':'中山街100号','task_name':'门店陈列检查',"
                + "'task_end_date':" + end + ",'task_state_name':'执行中','price':30,'usercase_id':5007,"
                + "'task_id':301,'user_id':101,'uca_state':2,'over_time':3},"
                + "{'shop_name':'莲都百货','task_end_date':" + end + ",'task_state_name':'已完成'}]}";
        adapter = new myCaseAdapter(host);
        adapter.setDataBean(new Gson().fromJson(json, dangQianRenWu.class).getData());
    }

    @Test
    public void runningRowShowsTheTaskAndHandsItToTheReviewApp() throws Exception {
        rows();
        View row = adapter.getView(0, null, parent);
        assertEquals("万象超市", NearbyTest.text(row, R.id.shopname));
        assertEquals("中山街100号", NearbyTest.text(row, R.id.addressTx));
        assertEquals("门店陈列检查", NearbyTest.text(row, R.id.taskNameTx));
        assertEquals("截至日期:2026-12-31 18:00:00", NearbyTest.text(row, R.id.shengyushijianTx));
        assertEquals("执行中", NearbyTest.text(row, R.id.zhuangtaiTx));
        // Price 30 is shown with one decimal before the unit.
        assertEquals("30.0元", NearbyTest.text(row, R.id.jiageTx));

        // Adding a package named com.mypingjia to the shadow package manager is what makes the
        // click start an activity instead of toasting.
        PackageInfo review = new PackageInfo();
        review.packageName = "com.mypingjia";
        shadowOf(host.getPackageManager()).installPackage(review);
        row.findViewById(R.id.actionTx).performClick();
        Intent sign = shadowOf(host).getNextStartedActivity();
        assertEquals("com.mypingjia.activity.task.SignActivity", sign.getComponent().getClassName());
        // The values from the JSON travel as int extras: usercase_id 5007, task_id 301 and
        // uca_state 2.
        assertEquals(5007, sign.getIntExtra("userCaseId", 0));
        assertEquals(301, sign.getIntExtra("taskId", 0));
        assertEquals(2, sign.getIntExtra("uca_state", 0));
    }

    @Test
    public void executeOnlyForRunningRowsAndWithoutTheAppAsksToInstall() throws Exception {
        rows();
        View row = adapter.getView(0, null, parent);
        View action = row.findViewById(R.id.actionTx);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        assertEquals("请安装我评价后再试一下", toast());
        // No package is installed here, so the toast is the only outcome and nothing is started.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The finished row reuses the running row's view: its button goes.
        assertEquals(View.GONE, adapter.getView(1, row, parent).findViewById(R.id.actionTx).getVisibility());
    }
}
