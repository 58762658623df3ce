/*
 * Exercises the nearby-task screen hosted by firstpageHost, the case detail screen caseInfo and
 * the shop map mapShowShop, using a simulated GPS fix at latitude 28.45, longitude 119.92. nearby
 * grants location permission, starts the host, feeds the fix and waits for the task list to fill;
 * openCase clicks a row and builds caseInfo from the intent the host started. Distances, prices
 * and map markers are checked against that fix, and the last test counts location listeners to
 * show that each screen removes its own when destroyed. The helpers fix and text are also used by
 * other test classes.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.welroto.lishui.zhinengguanjia.fujiaUI.mapShowShop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 17 (firstpage), 18 (caseInfo) and 19 (mapShowShop). */
public class NearbyTest extends AppTestBase {

    /**
     * These two permissions are granted or denied together as one set in every test here.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * fix is called after setup, once the screen has registered for updates, so the simulated
     * location reaches it.
     */
    static void fix(Context context) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(28.45);
        l.setLongitude(119.92);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    private static View row(ListView list, int i) {
        // Builds a fresh row from the adapter instead of reading a laid-out child, so rows beyond
        // those on screen can be checked too.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The nearby screen after a fix, with the shops of the first task listed. */
    private static ListView nearby() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // visible attaches the window so the list lays out children, which openCase needs in order
        // to click one.
        Activity host = Robolectric.buildActivity(firstpageHost.class, launcherIntent(firstpageHost.class))
                .setup().visible().get();
        fix(RuntimeEnvironment.getApplication());
        final ListView list = host.findViewById(R.id.firstLv);
        // Three rows is the first task's shop count, and the wait only ends once the fix has
        // produced the list.
        idleUntil(() -> list.getCount() == 3);
        return list;
    }

    private static caseInfo openCase(ListView list, int row) throws Exception {
        // The clicked view is the laid-out child at that position, so the list must already be
        // visible.
        list.performItemClick(list.getChildAt(row), row, 0);
        final Activity host = (Activity) list.getContext();
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the started intent once it appears, for
        // building caseInfo.
        idleUntil(() -> (next[0] = nextScreen(host)) != null);
        return Robolectric.buildActivity(caseInfo.class, next[0]).setup().get();
    }

    @Test
    public void fixFillsTasksAndChosenTaskListsShopsThatOpenTheCase() throws Exception {
        final ListView list = nearby();
        View row = row(list, 0);
        assertEquals("万象超市", text(row, R.id.textView2));
        // Distances under a kilometre show in metres and larger ones in whole kilometres: 279m,
        // 1km and 15km for the three shops.
        assertEquals("279m", text(row, R.id.textView5));
        assertEquals("30.0元", text(row, R.id.textView));
        assertEquals("余量：5", text(row, R.id.textView3));
        assertEquals("1km", text(row(list, 1), R.id.textView5));
        assertEquals("15km", text(row(list, 2), R.id.textView5));

        Spinner tasks = ((Activity) list.getContext()).findViewById(R.id.renwuSpanner);
        assertEquals("食品安全暗访", tasks.getItemAtPosition(1));
        // Choosing task index 1 reloads the list, which then holds two shops.
        tasks.setSelection(1);
        idleUntil(() -> list.getCount() == 2);
        assertEquals("好又多餐厅", text(row(list, 0), R.id.textView2));
        caseInfo detail = openCase(list, 0);
        assertEquals("好又多餐厅", text(detail.getWindow().getDecorView(), R.id.shopnameTxt));
    }

    @Test
    public void withoutLocationPermissionItToastsAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // The app asks the package manager, which grants whatever the manifest requests.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[0];
        // With the permission both unrequested and denied, the screen sees it as missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        Activity host = Robolectric.buildActivity(firstpageHost.class, launcherIntent(firstpageHost.class))
                .setup().get();
        assertEquals("请打开定位权限", toast());
        // The screen shows the toast and finishes itself during setup.
        assertTrue(host.isFinishing());
    }

    @Test
    public void caseInfoShowsTheCaseOpensItsMapAndUpCloses() throws Exception {
        caseInfo detail = openCase(nearby(), 0);
        View v = detail.getWindow().getDecorView();
        assertEquals("门店陈列检查", text(v, R.id.renwutitle));
        assertEquals("30.0元", text(v, R.id.priceTx));
        assertEquals("余量：5", text(v, R.id.textView6));
        assertEquals("丽水市莲都区中山街100号", text(v, R.id.shopAddressTxt));
        assertEquals("拍摄门店货架陈列并填写问卷", text(v, R.id.mainTxt));
        click(v.findViewById(R.id.dituTxt));
        assertEquals(mapShowShop.class.getName(), nextScreen(detail).getComponent().getClassName());
        // The map screen reads the shop position from the static mapShowShop.tempLocal, which is
        // set by the time the map link's click starts it.
        assertEquals(28.4517, mapShowShop.tempLocal.latitude, 1e-9);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shopMapMarksDeviceAndShopCentredOnTheShop() throws Exception {
        caseInfo detail = openCase(nearby(), 0);
        click(detail.findViewById(R.id.dituTxt));
        ActivityController<mapShowShop> screen = Robolectric.buildActivity(mapShowShop.class, nextScreen(detail)).setup();
        mapShowShop map = screen.get();
        // The map screen gets its own fix after setup; the first marker is the device at that
        // longitude and the second is the shop.
        fix(map);
        final BaiduMap baidu = ((MapView) map.findViewById(R.id.mTexturemap)).getMap();
        idleUntil(() -> !baidu.getOverlays().isEmpty());
        Marker device = (Marker) baidu.getOverlays().get(0);
        Marker shop = (Marker) baidu.getOverlays().get(1);
        assertEquals(2, baidu.getOverlays().size());
        assertEquals(119.92, device.getPosition().longitude, 1e-9);
        assertEquals(R.mipmap.icon_location, device.getIcon().getResourceId());
        assertEquals(R.mipmap.icon_gcoding, shop.getIcon().getResourceId());
        assertEquals(119.9221, shop.getPosition().longitude, 1e-9);
        // The camera centres on the shop, not the device, at zoom 18.
        assertEquals(18, baidu.getMapStatus().zoom, 0);
        assertEquals(shop.getPosition(), baidu.getMapStatus().target);
        // Destroying the screen clears its map overlays.
        screen.destroy();
        assertTrue(baidu.getOverlays().isEmpty());
    }

    private static int locationUpdates(Context context) {
        // Counts the listeners registered with the location manager; each screen here adds one.
        return shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners().size();
    }

    @Test
    public void leavingTheNearbyScreenOrTheShopMapStopsLocationUpdates() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ActivityController<firstpageHost> host = Robolectric.buildActivity(firstpageHost.class,
                launcherIntent(firstpageHost.class)).setup();
        ActivityController<mapShowShop> map = Robolectric.buildActivity(mapShowShop.class).setup();
        // Two listeners while both screens live, and destroying each screen removes exactly its
        // own.
        assertEquals(2, locationUpdates(app));
        host.destroy();
        assertEquals(1, locationUpdates(app));
        map.destroy();
        assertEquals(0, locationUpdates(app));
    }
}
