/*
 * Tests the map tab of the assist MainActivity as employee 101. Setup opens the tab and waits for
 * its markers. markerShops reads each marker's shop from the AssistTaskBean stored under "task" in
 * its extra info. tapMarker projects a marker's position to screen pixels and dispatches a down/up
 * pair there. It returns the map view's last child as the bubble the app shows. The tests check
 * the waiting and finished sets, narrowing by name or address, and that tapping a bubble opens the
 * task's detail.
 */
package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AssistMapTest extends AppTestBase {

    private MainActivity main;
    private MapView map;

    @Before
    public void openMapTab() throws Exception {
        signedInAs("101");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.map_tab));
        map = main.findViewById(R.id.mapView);
        idleUntil(() -> !map.getMap().getOverlays().isEmpty());
    }

    static List<String> markerShops(MapView view) {
        List<String> out = new ArrayList<>();
        for (Overlay o : view.getMap().getOverlays()) {
            out.add(((AssistTaskBean) o.getExtraInfo().getSerializable("task")).getShopName());
        }
        return out;
    }

    /** Taps marker i and returns the bubble the app shows. */
    static TextView tapMarker(MapView view, int i) {
        // Projection turns the marker's map position into the pixel point the touch events are
        // sent to.
        Point p = view.getMap().getProjection().toScreenLocation(((Marker) view.getMap().getOverlays().get(i)).getPosition());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // Assumes the bubble is the view most recently added to the map view.
        return (TextView) view.getChildAt(view.getChildCount() - 1);
    }

    @Test
    public void mapTabMarksWaitingTasksAndABubbleOpensTheDetail() {
        // The waiting set covers both states, the two not-yet-accepted tasks first and then the
        // four unfinished ones.
        assertEquals(asList("万象超市", "白云山食府", "莲都百货", "好又多餐厅", "处州药房", "南明小吃"), markerShops(map));
        TextView bubble = tapMarker(map, 2);
        assertEquals("莲都百货", bubble.getText().toString());
        click(bubble);
        // The bubble of marker index 2, 莲都百货, opens task 1002.
        assertEquals(1002, AssistTaskTest.taskOf(nextScreen(main)).getSchid());
    }

    @Test
    public void finishedFilterAndSearchByNameOrAddressNarrowTheMarkers() {
        EditText search = main.findViewById(R.id.search_task);
        click(main.findViewById(R.id.already_finish));
        assertEquals(asList("城北便利店", "水阁超市", "万象超市"), markerShops(map));
        search.setText("超市");
        click(main.findViewById(R.id.search_task_iv));
        // "超市" matches by shop name.
        assertEquals(asList("水阁超市", "万象超市"), markerShops(map));
        search.setText("大洋路");
        click(main.findViewById(R.id.search_task_iv));
        // "大洋路" matches only by address, since no shop name contains it.
        assertEquals(asList("城北便利店"), markerShops(map));
        search.setText("");
        // Clearing the text alone restores all three finished markers, without pressing the search
        // button.
        assertEquals(3, map.getMap().getOverlays().size());
        click(main.findViewById(R.id.wait_task));
        // Switching back to waiting shows all six markers again.
        assertEquals(6, map.getMap().getOverlays().size());
        // Leaving the tab releases its map.
        click(main.findViewById(R.id.task_tab));
        assertEquals(0, map.getMap().getOverlays().size());
    }
}
