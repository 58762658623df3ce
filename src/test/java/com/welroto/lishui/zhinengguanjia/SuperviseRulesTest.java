/*
 * Checks the supervisor screen's rules tab by tab, using open, tab, rows, bubble and opened from
 * SuperviseTest. Home lists pending cases with warnings first and marks them on a map; the map tab
 * filters markers by state and by shop or address; the task tab filters rows by state and searches
 * shop, address or executor; the report tab filters by type name. marks turns the map's overlays
 * into case ids with a letter for each icon, so every step compares the whole marker set at once.
 * The last test makes every request fail and checks each tab's own toast.
 */
package com.welroto.lishui.zhinengguanjia;

import static com.welroto.lishui.zhinengguanjia.SuperviseTest.bubble;
import static com.welroto.lishui.zhinengguanjia.SuperviseTest.open;
import static com.welroto.lishui.zhinengguanjia.SuperviseTest.opened;
import static com.welroto.lishui.zhinengguanjia.SuperviseTest.rows;
import static com.welroto.lishui.zhinengguanjia.SuperviseTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.SuperviseActivity;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class SuperviseRulesTest extends AppTestBase {

    /**
     * The order matches the letters that marks appends: index 0 is A, 1 is W and 2 is N.
     */
    private static final int[] ICONS = {R.mipmap.task_already_location, R.mipmap.task_wait_location, R.mipmap.task_no_location};

    /** Each marker as its case id and icon: A(lready: warning), W(ait: unsigned), N(o: signed). */
    private static String marks(MapView map) {
        StringBuilder s = new StringBuilder();
        for (Overlay o : map.getMap().getOverlays()) {
            // Each overlay carries its SuperviseTask in its extras under task, and that task's
            // info id is printed.
            s.append(' ').append(((SuperviseTask) o.getExtraInfo().getSerializable("task")).getUcaInfoId());
            for (int i = 0; i < ICONS.length; i++) {
                // Icons are compared pixel by pixel with sameAs against each decoded resource; a
                // marker that matches none gets no letter.
                if (((Marker) o).getIcon().getBitmap().sameAs(
                        BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), ICONS[i]))) {
                    s.append("AWN".charAt(i));
                }
            }
        }
        // trim drops the leading space, and a map with no overlays gives an empty string.
        return s.toString().trim();
    }

    private static void search(View tab, String text) {
        ((EditText) tab.findViewById(R.id.search_task)).setText(text);
        // Search on these tabs runs when the icon is clicked after the text is set.
        click(tab.findViewById(R.id.search_task_iv));
    }

    @Test
    public void homeListsThreePendingWarningsFirstAndMarksAllPending() throws Exception {
        View home = tab(open(), 0);
        final MapView map = home.findViewById(R.id.mapView);
        idleUntil(() -> map.getMap().getOverlays().size() > 0);
        // 5009 is signed, so not pending; 5010 is pending but past the three rows.
        assertEquals("5007A 5012A 5008W 5010W", marks(map));
        // Only three rows show, numbered from 1, with warnings first and then the unsigned case.
        assertEquals("[1:丽水:日常检查-城北便利店, 2:丽水:药店巡查-好又多餐厅, 3:丽水:药店巡查-水阁超市]",
                rows(home, R.id.wait_work, R.id.task_description).toString());
        assertEquals("[预警, 预警, 待签字]", rows(home, R.id.wait_work, R.id.task_state).toString());
    }

    @Test
    public void mapFiltersByStateAndSearchesShopOrAddress() throws Exception {
        SuperviseActivity a = open();
        View tab = tab(a, R.id.map_tab);
        final MapView map = tab.findViewById(R.id.mapView);
        idleUntil(() -> map.getMap().getOverlays().size() > 0);
        // The map tab opens on the warning filter, so only A markers show.
        assertEquals("5007A 5012A", marks(map));
        click(tab.findViewById(R.id.already_finish));
        // already_finish shows the other cases, unsigned and signed together.
        assertEquals("5008W 5009N 5010W", marks(map));
        search(tab, "解放街");
        assertEquals("5010W", marks(map));
        // The first marker's bubble shows the shop name of case 5010.
        assertEquals("莲都百货", ((TextView) bubble(map, 0)).getText().toString());
        search(tab, "万象");
        assertEquals("5009N", marks(map));
        search(tab, "城北");
        // A search with no match leaves the map empty, and an empty search brings back the
        // filter's full set.
        assertEquals("", marks(map));
        search(tab, "");
        assertEquals("5008W 5009N 5010W", marks(map));
        search(tab, "万象");
        // Switching filter clears the search text and shows that filter's whole set, so an earlier
        // search does not carry over.
        click(tab.findViewById(R.id.wait_task));
        assertEquals("", ((TextView) tab.findViewById(R.id.search_task)).getText().toString());
        assertEquals("5007A 5012A", marks(map));
    }

    @Test
    public void mapShowsTheFilterCheckedWhileItLoadedAndLeavingReleasesIt() throws Exception {
        final SuperviseActivity a = open();
        // The filter is changed while replies are held, so the map must end up showing the filter
        // chosen during loading, not the one it started on.
        View tab = whileRepliesHeld(() -> {
            View t = tab(a, R.id.map_tab);
            click(t.findViewById(R.id.already_finish));
            return t;
        });
        final MapView map = tab.findViewById(R.id.mapView);
        idleUntil(() -> map.getMap().getOverlays().size() > 0);
        assertEquals("5008W 5009N 5010W", marks(map));
        tab(a, R.id.task_tab);
        // Leaving the map tab clears its overlays.
        assertEquals("", marks(map));
    }

    @Test
    public void taskListFiltersByStateAndSearchesShopAddressOrExecutor() throws Exception {
        View tab = tab(open(), R.id.task_tab);
        final ViewGroup list = tab.findViewById(R.id.task_recycle);
        idleUntil(() -> list.getChildCount() > 0);
        // The task tab also starts on warnings.
        assertEquals("[预警, 预警]", rows(tab, R.id.task_recycle, R.id.task_state).toString());
        search(tab, "好又多");
        assertEquals("[好又多餐厅]", rows(tab, R.id.task_recycle, R.id.shop_des).toString());
        // A new search looks through the whole tab again, not the last results.
        search(tab, "城北");
        assertEquals("[城北便利店]", rows(tab, R.id.task_recycle, R.id.shop_des).toString());
        // normal_shop shows unsigned cases, and searches there also match the executor, shown with
        // its label.
        click(tab.findViewById(R.id.normal_shop));
        assertEquals("[待签字, 待签字]", rows(tab, R.id.task_recycle, R.id.task_state).toString());
        search(tab, "李四");
        assertEquals("[执行人:李四]", rows(tab, R.id.task_recycle, R.id.task_receive_person).toString());
        // The empty search first brings back the whole tab, then the next search matches by
        // address.
        search(tab, "");
        search(tab, "水阁路");
        assertEquals("[水阁超市]", rows(tab, R.id.task_recycle, R.id.shop_des).toString());
        click(tab.findViewById(R.id.generate_shop));
        // generate_shop shows signed cases, here only one.
        assertEquals("[已签字]", rows(tab, R.id.task_recycle, R.id.task_state).toString());
        assertEquals("[万象超市]", rows(tab, R.id.task_recycle, R.id.shop_des).toString());
    }

    @Test
    public void reportsFilterByTypeNameAsOneTypes() throws Exception {
        SuperviseActivity a = open();
        View tab = tab(a, R.id.sheet_tab);
        final ViewGroup list = tab.findViewById(R.id.sheet_recycle);
        idleUntil(() -> list.getChildCount() > 0);
        EditText text = tab.findViewById(R.id.search_task);
        // Reports filter as the text changes, with no icon click, by matching the type name.
        text.setText("药店");
        assertEquals("[丽水:药店巡查]", rows(tab, R.id.sheet_recycle, R.id.task_name).toString());
        // The link follows the row shown, not the row's place in the full list.
        click(list.getChildAt(0).findViewById(R.id.task_statistics));
        assertEquals("http://reports.example:8080/merchant/data/count.html?taskId=303",
                opened(a, AgentWebActivity.class, "html_url"));
        text.setText("巡检");
        // A text in no type name leaves the list empty, and clearing it brings back all three
        // reports.
        assertEquals("[]", rows(tab, R.id.sheet_recycle, R.id.task_name).toString());
        text.setText("");
        assertEquals(3, rows(tab, R.id.sheet_recycle, R.id.task_name).size());
    }

    @Test
    public void eachTabToastsWhenItsRequestFails() throws Exception {
        whileUnreachable(() -> {
            SuperviseActivity a = open();
            // Tabs and toasts pair by index, and each tab shows its own failure text.
            int[] tabs = {0, R.id.map_tab, R.id.task_tab, R.id.sheet_tab, R.id.mine_sheet};
            String[] toasts = {"网络异常,请稍后在尝试.", "网络异常,请稍后再试.", "网络异常,请稍后再试.", "网络数据异常请稍后在尝试。", "网络异常"};
            for (int i = 0; i < tabs.length; i++) {
                View tab = tab(a, tabs[i]);
                final String expected = toasts[i];
                idleUntil(() -> expected.equals(toast()));
                if (i == 0) {
                    // The home's loading dialog ends, and its banner has no page to open yet.
                    assertFalse(pubClass.pg.isShowing());
                    click(tab.findViewById(R.id.ad_banner));
                    assertNull(nextScreen(a));
                }
                // Clearing the toast history keeps one tab's toast from ending the next tab's wait
                // when the texts match, as they do for the map and task tabs.
                ShadowToast.reset();
            }
            return null;
        });
    }
}
