/*
 * Robolectric tests of the supervise home screen and its tabs, driven the way a user would drive
 * them. The static helpers open SuperviseActivity as account "201", switch tabs by clicking their
 * radio buttons and return the fragment view held in R.id.tb, tap map markers at their projected
 * pixels, and read back the intent the activity started. Each test follows the same order: open,
 * pick a tab, wait with idleUntil for the loaded content, act, then check the started screen's
 * class and one string extra. Two further tests run the fragment_index extra and the first back
 * press on both MainActivity and SuperviseActivity.
 */
package com.welroto.lishui.zhinengguanjia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.SuperviseActivity;
import com.welroto.lishui.zhinengguanjia.fragment.AssistMainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.MainFragment;
import com.welroto.lishui.zhinengguanjia.fragment.TaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

public class SuperviseTest extends AppTestBase {

    /**
     * Signs in before the activity is built, so the account is set when onCreate runs; setup()
     * then takes the activity through create, start and resume.
     */
    static SuperviseActivity open() {
        signedInAs("201");
        return Robolectric.buildActivity(SuperviseActivity.class).setup().visible().get();
    }

    /** Clicks the tab's RadioButton (0: the home tab shown at start) and returns its fragment's view. */
    static View tab(SuperviseActivity a, int radioId) {
        // A radioId of 0 skips the click, so the fragment shown at start is returned.
        if (radioId != 0) {
            click(a.findViewById(radioId));
        }
        // Fragment transactions run later on the main looper, so it is idled first; otherwise
        // findFragmentById could still return the previous tab's fragment.
        shadowOf(getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.tb).getView();
    }

    /** Taps the map at marker i and returns the bubble the app shows. */
    static View bubble(MapView map, int i) {
        // Overlay i must be a Marker or the cast throws; its position is turned into view pixels
        // using the map's current centre, zoom and size.
        Point p = map.getMap().getProjection().toScreenLocation(((Marker) map.getMap().getOverlays().get(i)).getPosition());
        // The MapView stub acts only on ACTION_UP and passes it to BaiduMap.onTap, which picks the
        // nearest marker within 32 dp; the DOWN completes a normal touch pair.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // MapView.showInfoWindow adds the window's view as the last child, so after a hit this is
        // the bubble; if nothing was shown, another child such as the scale label comes back.
        return map.getChildAt(map.getChildCount() - 1);
    }

    /** The extra key of the screen a started, checking it is cls. */
    static String opened(Activity a, Class<?> cls, String key) {
        // The assertion fails before the extra is read when the started screen is some other
        // class.
        Intent next = nextScreen(a);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next.getStringExtra(key);
    }

    /** The text textId of each row a list (RecyclerView or LinearLayout) shows, after it has loaded. */
    static List<String> rows(View tab, int listId, final int textId) throws Exception {
        final ViewGroup list = tab.findViewById(listId);
        // A RecyclerView is read only once no layout is pending, so its children match the loaded
        // adapter; for any other ViewGroup the condition is true at once.
        idleUntil(() -> !(list instanceof RecyclerView) || !list.isLayoutRequested());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must hold a TextView with textId; findViewById returns the first one in
            // the row.
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeRowBubbleBannerAndMoreLeadOn() throws Exception {
        SuperviseActivity a = open();
        View home = tab(a, 0);
        final ViewGroup rows = home.findViewById(R.id.wait_work);
        // Rows arrive after loading, so the click waits until at least one exists.
        idleUntil(() -> rows.getChildCount() > 0);
        // Index 1 is the second row; its case id is expected to be "5012".
        click(rows.getChildAt(1));
        assertEquals("5012", opened(a, ExaminationActivity.class, "userCase_id"));
        // Index 2 is the third overlay on the home tab's map.
        View bubble = bubble((MapView) home.findViewById(R.id.mapView), 2);
        assertEquals("水阁超市", ((TextView) bubble).getText().toString());
        click(bubble);
        assertEquals("5008", opened(a, ExaminationActivity.class, "userCase_id"));
        BGABanner banner = home.findViewById(R.id.ad_banner);
        // The banner is moved to page 1 first, so the clicked item view is the page being shown.
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        assertEquals("http://mp.weixin.qq.com/s/pjjaZO28z71AlKr-sxK8Xg", opened(a, AgentWebActivity.class, "html_url"));
        // More switches tabs: both the radio button and the fragment in R.id.tb are checked.
        click(home.findViewById(R.id.more_task));
        assertTrue(((RadioButton) a.findViewById(R.id.task_tab)).isChecked());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.tb) instanceof TaskFragment);
        // Leaving the tab releases its map.
        assertTrue(((MapView) home.findViewById(R.id.mapView)).getMap().getOverlays().isEmpty());
    }

    @Test
    public void mapBubbleOpensTheQuestionnaire() throws Exception {
        SuperviseActivity a = open();
        final MapView map = tab(a, R.id.map_tab).findViewById(R.id.mapView);
        // Markers on the map tab load asynchronously; the tap waits until exactly two are present.
        idleUntil(() -> map.getMap().getOverlays().size() == 2);
        View bubble = bubble(map, 0);
        assertEquals("城北便利店", ((TextView) bubble).getText().toString());
        click(bubble);
        assertEquals("5007", opened(a, ExaminationActivity.class, "userCase_id"));
    }

    @Test
    public void taskRowOpensTheQuestionnaire() throws Exception {
        SuperviseActivity a = open();
        View tab = tab(a, R.id.task_tab);
        final RecyclerView list = tab.findViewById(R.id.task_recycle);
        // The click goes to the task_content view inside row 1, not to the row view itself.
        idleUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(1).findViewById(R.id.task_content));
        assertEquals("5012", opened(a, ExaminationActivity.class, "userCase_id"));
    }

    @Test
    public void reportStatisticsOpenTheCountPage() throws Exception {
        SuperviseActivity a = open();
        final RecyclerView list = tab(a, R.id.sheet_tab).findViewById(R.id.sheet_recycle);
        // Waits for all three report rows; row 1's statistics view opens a page whose URL carries
        // taskId=302.
        idleUntil(() -> list.getChildCount() == 3);
        click(list.getChildAt(1).findViewById(R.id.task_statistics));
        assertEquals("http://reports.example:8080/merchant/data/count.html?taskId=302",
                opened(a, AgentWebActivity.class, "html_url"));
    }

    @Test
    public void profileShowsTheUserAndTheDepartment() throws Exception {
        final View tab = tab(open(), R.id.mine_sheet);
        final TextView name = tab.findViewById(R.id.name);
        // The name and the department list can fill at different times, so both conditions are
        // awaited.
        idleUntil(() -> name.length() > 0 && ((ViewGroup) tab.findViewById(R.id.person_list)).getChildCount() == 3);
        assertEquals("王五", name.getText().toString());
        assertEquals("13800000201", ((TextView) tab.findViewById(R.id.email)).getText().toString());
        assertEquals("[张三, 李四, 王五]", rows(tab, R.id.person_list, R.id.name).toString());
        // The avatar check is shared with AssistCenterTest.
        AssistCenterTest.assertRoundAvatar(tab.findViewById(R.id.wdtx), 0x6A1B9A);
    }

    /**
     * Sends one complete press (down then up); the screen must show the "press again" hint and
     * keep running, since no second press follows.
     */
    private static void firstBackPress(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(a.isFinishing());
    }

    /** Opened at the task tab, the screen checks that tab, so a tap on home goes home. */
    private static <T extends FragmentActivity> void openedAtTaskTabCanGoHome(Class<T> screen, Class<?> home) {
        // The extra is put on the launch intent, so the screen sees it during setup.
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("fragment_index", 2)).setup().get();
        assertTrue(((RadioButton) a.findViewById(R.id.task_tab)).isChecked());
        click(a.findViewById(R.id.home_tab));
        // isInstance lets one helper check either home fragment class.
        assertTrue(home.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.tb)));
    }

    @Test
    public void eitherHomeOpenedAtAnotherTabChecksItAndCanGoHome() {
        // Each home screen needs its own account, so the sign-in changes before the second screen
        // is built.
        signedInAs("101");
        openedAtTaskTabCanGoHome(MainActivity.class, AssistMainFragment.class);
        signedInAs("201");
        openedAtTaskTabCanGoHome(SuperviseActivity.class, MainFragment.class);
    }

    @Test
    public void firstBackPressOnEitherHomeAsksForASecond() {
        signedInAs("101");
        // MainActivity is built inline as "101"; open() signs in as "201" again before the second
        // check.
        firstBackPress(Robolectric.buildActivity(MainActivity.class).setup().visible().get());
        // SuperviseActivity's welcome toast comes first, so a stale hint can't pass.
        firstBackPress(open());
    }
}
