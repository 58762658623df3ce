/*
 * Tests the personal-centre code behind the assist main screen. One test calls PersonalModelImp
 * directly and records which listener outcome each response yields: a served reply, an unreachable
 * server, and an empty body fed straight to onResponse. The other opens MainActivity's profile tab
 * as employee 101 and checks the name, phone, department list and round avatar. assertRoundAvatar
 * and shows let other tests check a loaded avatar by its centre colour, allowing for JPEG loss.
 */
package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.model.PersonalModelImp;
import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseNetDataBiz;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistCenterTest extends AppTestBase {

    /** The avatar becomes the circular drawable made from the served picture of the given colour. */
    static void assertRoundAvatar(final ImageView avatar, int rgb) throws Exception {
        // The avatar is loaded asynchronously, so the looper runs until the rounded drawable has
        // replaced the placeholder.
        idleUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
        RoundedBitmapDrawable round = (RoundedBitmapDrawable) avatar.getDrawable();
        assertTrue(round.isCircular());
        assertTrue(shows(round.getBitmap(), rgb));
    }

    /** Whether the bitmap's centre is the colour, within what JPEG changes. */
    static boolean shows(Bitmap b, int rgb) {
        // Only the centre pixel is sampled, which keeps the check clear of the circular mask's
        // transparent corners.
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Compares the blue, green and red bytes in turn and ignores alpha; for 0x2E7D32 the
        // expected bytes are 0x32, 0x7D and 0x2E, so a pixel 0x2F7C33 passes, each byte off by 1,
        // and any byte off by more than 4 fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((rgb >> shift) & 0xFF) - ((p >> shift) & 0xFF)) > 4) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void departmentListReportsEachOutcomeToItsOwnListener() throws Exception {
        // Records "tag:outcome" strings in arrival order, so the final assertion checks both order
        // and outcome.
        final List<String> heard = new ArrayList<>();
        final InterLoadListener listener = new InterLoadListener() {
            @Override
            public void loadSuccess(Object tag, String code) {
                heard.add(tag + ":success");
            }

            @Override
            public void loadFailure(Object tag, ErrorCode code) {
                heard.add(tag + ":" + code);
            }
        };
        // A model that has made no personal-information request; empid 999 has nobody in the list.
        final PersonalModelImp model = new PersonalModelImp();
        final Map<String, String> query = new HashMap<>();
        query.put("task", "getWODEByEmpid");
        query.put("empid", "999");
        // A normal served reply; expected as person:success.
        model.getPersonList(BaseConst.SEARCH_RESULT, query, new ArrayList<PersonBean>(), listener);
        idleUntil(() -> heard.size() == 1);
        // Same call with the network cut, expected as NET_FAILURE; the wait sits inside the block
        // so the failure arrives before the port is restored.
        whileUnreachable(() -> {
            model.getPersonList(BaseConst.SEARCH_RESULT, query, new ArrayList<PersonBean>(), listener);
            idleUntil(() -> heard.size() == 2);
            return null;
        });
        // An empty body, as BaseNetDataBiz hands it on.
        model.onResponse(new BaseNetDataBiz.Model("", "person"));
        // The tag each outcome carries is "person", matching the tag given to BaseNetDataBiz.Model
        // above.
        assertEquals(asList("person:success", "person:NET_FAILURE", "person:ACTION_FAILURE"), heard);
    }

    @Test
    public void profileTabShowsTheUserAndTheDepartmentsPeople() throws Exception {
        signedInAs("101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mine_sheet));
        final RecyclerView people = main.findViewById(R.id.person_list);
        final TextView name = main.findViewById(R.id.name);
        // Waits until both the people list has rows and the name is filled, since they are filled
        // asynchronously.
        idleUntil(() -> people.getChildCount() > 0 && name.length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals("13800000101", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals(asList("张三", "李四", "王五"), AssistTaskTest.texts(people, R.id.name));
        assertEquals(asList("xg01", "xg02", "jd01"), AssistTaskTest.texts(people, R.id.userNum));
        // 0x2E7D32 is the colour of the picture the server serves for employee 101.
        assertRoundAvatar(main.findViewById(R.id.wdtx), 0x2E7D32);
    }
}
