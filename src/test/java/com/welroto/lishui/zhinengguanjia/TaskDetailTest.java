/*
 * Robolectric tests of TaskDetailActivity, signed in as "101" and opened either with the intent a
 * row of AssistTaskTest's task tab produces or with a hand-built AssistTaskBean. Each test reads
 * the title, shop, end time, button text and map overlays, then presses execute_task and checks
 * the result: the review app's sign screen, an install prompt, or a refusal on a second start.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextOptions;
import com.google.gson.Gson;
import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@Config(qualifiers = "h2000dp")
public class TaskDetailTest extends AppTestBase {

    /**
     * Runs before each test, so every detail screen is built for account "101".
     */
    @Before
    public void signIn() {
        signedInAs("101");
    }

    /** The detail screen as a row of the task tab opens it. */
    private static TaskDetailActivity open(int filter, int row) throws Exception {
        // filter is the id of the task tab's filter button and row the index of the row whose
        // intent is reused.
        return Robolectric.buildActivity(TaskDetailActivity.class, AssistTaskTest.rowIntent(filter, row)).setup().get();
    }

    static String text(TaskDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static List<Overlay> overlays(TaskDetailActivity detail) {
        return ((MapView) detail.findViewById(R.id.task_map)).getMap().getOverlays();
    }

    private static void start(TaskDetailActivity detail) throws Exception {
        // Clicks without waiting; tests that need the outcome wait afterwards with idleUntil.
        detail.findViewById(R.id.execute_task).performClick();
    }

    @Test
    public void unfinishedTaskStartsOnTheServerAndOpensTheReviewApp() throws Exception {
        // With the review app installed, start leads to its sign screen rather than to the install
        // toast the next tests expect.
        AssistTaskTest.installReviewApp();
        final TaskDetailActivity detail = open(R.id.wait_finish, 2);
        assertEquals("任务详情", text(detail, R.id.t_name));
        assertEquals("莲都百货", text(detail, R.id.shop_name));
        assertEquals("结束时间:2026-12-20 18:00:00", text(detail, R.id.task_end_time));
        // A single overlay: the shop's marker and no red problem label.
        assertEquals(1, overlays(detail).size());
        assertEquals("开始执行", text(detail, R.id.execute_task));
        start(detail);
        // Starting waits for the server, so the check holds off until an activity has been
        // started.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent sign = nextScreen(detail);
        assertEquals("com.mypingjia.activity.task.SignActivity", sign.getComponent().getClassName());
        assertEquals("5013", sign.getStringExtra("userCaseId"));
        assertEquals("2002", sign.getStringExtra("taskId"));
    }

    @Test
    public void aWaitingTaskStartsOnTheServerToo() throws Exception {
        // Only schid, shopName and zhuangtai are set; the bean travels under the "task_detail" key
        // the screen reads.
        AssistTaskBean waiting = new Gson().fromJson(
                "{\"schid\":1003,\"shopName\":\"好又多餐厅\",\"zhuangtai\":\"待执行\"}", AssistTaskBean.class);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("task_detail", waiting)).setup().get();
        // A waiting task reads differently from an unfinished one ("开始执行" above).
        assertEquals("去执行", text(detail, R.id.execute_task));
        start(detail);
        idleUntil(() -> "请先安装我评价app".equals(toast()));
    }

    @Test
    public void buttonReadsByStateAndOnlyAProblemShopGetsARedLabel() throws Exception {
        // Row 0 of the same filter shows yet another label, so the button text follows the task's
        // state.
        assertEquals("领取任务", text(open(R.id.wait_finish, 0), R.id.execute_task));
        TaskDetailActivity problem = open(R.id.finished_task, 0);
        assertEquals(View.GONE, problem.findViewById(R.id.execute_task).getVisibility());
        // On a problem shop the label is the second overlay, after the marker; 0xFFFF0000 is
        // opaque red.
        TextOptions label = (TextOptions) overlays(problem).get(1).getOptions();
        assertEquals("问题门店:城北便利店丽水市莲都区大洋路9号", label.getText());
        assertEquals(0xFFFF0000, label.getBgColor());
        // Finished row 1 is not a problem shop, so only its marker is drawn.
        assertEquals(1, overlays(open(R.id.finished_task, 1)).size());
    }

    @Test
    public void withoutTheReviewAppItAsksToInstallAndASecondStartIsRefused() throws Exception {
        TaskDetailActivity detail = open(R.id.wait_finish, 2);
        // The first start fails with the install prompt; the second, on the same screen, is
        // refused, so the order of these two checks matters.
        start(detail);
        idleUntil(() -> "请先安装我评价app".equals(toast()));
        start(detail);
        idleUntil(() -> "任务已被接完,看看其他的吧。".equals(toast()));
    }

    @Test
    public void noTaskExtraToastsAndCloses() {
        // With no task_detail extra the screen shows its error toast and finishes during setup.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast("任务详情错误,请稍后尝试。"));
        assertTrue(detail.isFinishing());
    }
}
