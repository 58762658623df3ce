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

import org.junit.Test;
import org.robolectric.Robolectric;

public class AssistCenterTest extends AppTestBase {

    /** The avatar becomes the circular drawable made from the served picture of the given colour. */
    static void assertRoundAvatar(final ImageView avatar, int rgb) throws Exception {
        idleUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
        RoundedBitmapDrawable round = (RoundedBitmapDrawable) avatar.getDrawable();
        assertTrue(round.isCircular());
        assertTrue(shows(round.getBitmap(), rgb));
    }

    /** Whether the bitmap's centre is the colour, within what JPEG changes. */
    static boolean shows(Bitmap b, int rgb) {
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((rgb >> shift) & 0xFF) - ((p >> shift) & 0xFF)) > 4) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void profileTabShowsTheUserAndTheDepartmentsPeople() throws Exception {
        signedInAs("101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mine_sheet));
        final RecyclerView people = main.findViewById(R.id.person_list);
        final TextView name = main.findViewById(R.id.name);
        idleUntil(() -> people.getChildCount() > 0 && name.length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals("13800000101", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals(asList("张三", "李四", "王五"), AssistTaskTest.texts(people, R.id.name));
        assertEquals(asList("xg01", "xg02", "jd01"), AssistTaskTest.texts(people, R.id.userNum));
        assertRoundAvatar(main.findViewById(R.id.wdtx), 0x2E7D32);
    }
}
