/*
 * Checks helpers other screens call, each against a bare host activity: the progress dialog kept
 * in the static pubClass.pg, the T toast, file-provider uris from ProviderUtil, date-stamp
 * conversion, and turning reply text into JSON arrays. The tests call the helpers directly and
 * read results back, with no screen flow between them.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.content.FileProvider;

import com.welroto.lishui.zhinengguanjia.imagepicker.utils.ProviderUtil;
import com.welroto.lishui.zhinengguanjia.imagepicker.utils.T;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.text.ParseException;

/** Job 23: helpers others call. */
public class HelpersTest extends AppTestBase {

    @Test
    public void progressDialogToastAndSharedFile() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        pubClass.showPD(a);
        ProgressDialog pg = pubClass.pg;
        // A back press leaves the dialog showing, so back cannot dismiss it; only hidPD closes it.
        pg.onBackPressed();
        assertTrue(pg.isShowing());
        pubClass.hidPD();
        assertFalse(pg.isShowing());

        T.show(a, "已保存");
        assertEquals("已保存", toast());

        // The authority comes from ProviderUtil, and a file under the shared pick folder in the
        // files directory maps to a content uri under that authority.
        String authority = ProviderUtil.getFileProviderName(a);
        assertEquals("content://com.welroto.lishui.zhinengguanjia.provider/files/pick/1.jpg",
                FileProvider.getUriForFile(a, authority, new File(a.getFilesDir(), "pick/1.jpg")).toString());
        try {
            // A file in the cache directory lies outside the shared folders, so getUriForFile
            // throws IllegalArgumentException instead of returning a uri.
            FileProvider.getUriForFile(a, authority, new File(a.getCacheDir(), "1.jpg"));
            fail("a file outside the shared folder got a uri");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dateStampsRoundTripAndRejectOtherText() throws Exception {
        assertEquals("2026-12-31 18:00:00", pubClass.stampToDate(pubClass.dateToStamp("2026-12-31 18:00:00")));
        // Stamps are in milliseconds: two times one minute apart differ by 60000, and taking the
        // difference cancels out the time zone.
        assertEquals(60000, Long.parseLong(pubClass.dateToStamp("1970-01-01 00:01:00"))
                - Long.parseLong(pubClass.dateToStamp("1970-01-01 00:00:00")));
        try {
            // Text not in the dash-and-colon form of the round trip makes dateToStamp throw
            // ParseException rather than return a value.
            pubClass.dateToStamp("2026/12/31");
            fail();
        } catch (ParseException expected) {
        }
    }

    @Test
    public void repliesBecomeJsonArraysOnlyWithFourFields() {
        // Replies are pipe-separated with four fields, and the fourth is returned as an array,
        // wrapped in brackets when it is a single object.
        assertEquals("[{\"a\":1}]", pubClass.convertToArrayJson("200|ok|1|{\"a\":1}"));
        assertEquals("[{\"a\":1}]", pubClass.convertToArrayJson("200|ok|1|[{\"a\":1}]"));
        // A failure code with an empty body gives null, and so does a reply with a fifth field.
        assertNull(pubClass.convertToArrayJson("404|用户不存在|0|"));
        assertNull(pubClass.convertToArrayJson("200|ok|1|[1]|x"));
        // convertToArrayJsonNormal turns empty text into an empty array, wraps a single object and
        // passes an array through unchanged.
        assertEquals("[]", pubClass.convertToArrayJsonNormal(""));
        assertEquals("[{\"a\":1}]", pubClass.convertToArrayJsonNormal("{\"a\":1}"));
        assertEquals("[1]", pubClass.convertToArrayJsonNormal("[1]"));
    }
}
