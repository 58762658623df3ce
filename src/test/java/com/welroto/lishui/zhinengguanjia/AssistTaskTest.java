/*
 * Tests the task tab of the assist MainActivity as employee 101. The tests check its list
 * contents, its state headers, the finished and not-accepted filters, search by name or address,
 * and the link to the separate review app. The h2000dp screen is tall enough that the RecyclerView
 * lays out every row, so getChildAt(i) is the i-th item. The static helpers open the tab, read row
 * texts, turn a row click into the started intent and its AssistTaskBean, and register the review
 * app with the package manager; the other assist tests reuse them.
 */
package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "h2000dp")
public class AssistTaskTest extends AppTestBase {

    @Before
    public void signIn() {
        signedInAs("101");
    }

    static MainActivity taskTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.task_tab));
        final RecyclerView list = main.findViewById(R.id.task_recycle);
        // Waits until the list has laid out at least one row, since the tasks arrive
        // asynchronously.
        idleUntil(() -> list.getChildCount() > 0);
        return main;
    }

    /** The intent a row of the task tab opens under the given filter. */
    static Intent rowIntent(int filter, int row) throws Exception {
        MainActivity main = taskTab();
        click(main.findViewById(filter));
        RecyclerView list = main.findViewById(R.id.task_recycle);
        click(list.getChildAt(row).findViewById(R.id.task_content));
        return nextScreen(main);
    }

    static AssistTaskBean taskOf(Intent detail) {
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole task as a Serializable under "task_detail".
        return (AssistTaskBean) detail.getSerializableExtra("task_detail");
    }

    static List<String> texts(RecyclerView list, int id) {
        // Idles first so the list has re-laid out after a filter or search click before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void installReviewApp() throws Exception {
        ComponentName app = new ComponentName("com.mypingjia", "com.mypingjia.activity.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the review app's launcher activity with a MAIN/LAUNCHER filter, so a launcher
        // query finds its package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
        // The sign activity is only registered, with no launcher filter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.mypingjia", "com.mypingjia.activity.task.SignActivity"));
    }

    @Test
    public void taskTabListsWaitingTasksAndARowOpensItsDetail() throws Exception {
        MainActivity main = taskTab();
        RecyclerView list = main.findViewById(R.id.task_recycle);
        assertEquals(asList("万象超市", "白云山食府", "莲都百货", "好又多餐厅", "处州药房", "南明小吃"),
                texts(list, R.id.shop_des));
        click(list.getChildAt(0).findViewById(R.id.task_content));
        // Row 0, 万象超市, is task 1001.
        assertEquals(1001, taskOf(nextScreen(main)).getSchid());
    }

    @Test
    public void headersFiltersAndSearchShapeTheList() throws Exception {
        MainActivity main = taskTab();
        RecyclerView list = main.findViewById(R.id.task_recycle);
        EditText search = main.findViewById(R.id.search_task);
        // a header heads each run of one state: 未接单 at row 0, 未完成 from row 2
        assertTrue(list.getChildAt(0).findViewById(R.id.tip_wait).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.tip_wait).isShown());
        assertTrue(list.getChildAt(2).findViewById(R.id.tip_wait).isShown());

        click(main.findViewById(R.id.finished_task));
        assertEquals(asList("城北便利店", "水阁超市", "万象超市"), texts(list, R.id.shop_des));
        assertFalse(list.getChildAt(0).findViewById(R.id.tip_wait).isShown());
        search.setText("超市");
        click(main.findViewById(R.id.search_task_iv));
        assertEquals(asList("水阁超市", "万象超市"), texts(list, R.id.shop_des));
        // Clearing first returns to the full finished list, so the next search starts from all
        // three.
        search.setText("");
        search.setText("大洋路");
        click(main.findViewById(R.id.search_task_iv));
        assertEquals(asList("城北便利店"), texts(list, R.id.shop_des));

        click(main.findViewById(R.id.wait_receive));
        // With no not-accepted tasks in that filter, the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void reviewAppLinkOpensItOrSaysItIsMissing() throws Exception {
        MainActivity main = taskTab();
        click(main.findViewById(R.id.jump_welroto));
        // Before the review app is registered, the link only shows a toast.
        assertEquals("没有安装这个应用", toast());
        installReviewApp();
        click(main.findViewById(R.id.jump_welroto));
        // Once registered, the link starts the app's launcher activity.
        assertEquals("com.mypingjia.activity.MainActivity", nextScreen(main).getComponent().getClassName());
    }
}
