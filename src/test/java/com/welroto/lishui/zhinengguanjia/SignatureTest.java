/*
 * Checks the signing pad on omSignComform. A touch down and a move along y 20 draw a black stroke
 * that pixel reads back, saveImg writes a file starting with the JPEG marker, getSignatureBitmap
 * blanks the pad to white, and the submit button toasts and closes a fresh screen. No request is
 * made, so the test runs alone with native graphics for real pixels.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welroto.lishui.zhinengguanjia.ompage.omSignComform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

/**
 * Real pixels need native graphics; this screen makes no request, so the test does not extend AppTestBase.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    /**
     * The point (50, 20) lies on the stroke drawn from x 10 to x 90 at y 20.
     */
    private static int pixel(omSignComform s) {
        Bitmap b = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.iv)).getDrawable()).getBitmap();
        return b.getPixel(50, 20);
    }

    @Test
    public void strokeDrawsSaveWritesAJpegAndSubmitConfirms() throws Exception {
        omSignComform s = Robolectric.buildActivity(omSignComform.class).setup().visible().get();
        ImageView pad = s.findViewById(R.id.iv);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // A down and one move are enough to draw the line; no up event is sent.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 20, 0));
        assertEquals(Color.BLACK, pixel(s));

        s.saveImg();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.retUrl.endsWith(".jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(s.retUrl)) {
            in.read(head);
        }
        // The bytes FF D8 start every JPEG, so the saved file is really a JPEG and not only named
        // like one.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);

        s.getSignatureBitmap();
        // After getSignatureBitmap the sampled point is white again, so the stroke is gone.
        assertEquals(Color.WHITE, pixel(s));

        // Submit is checked on a fresh screen that has nothing drawn or saved.
        s = Robolectric.buildActivity(omSignComform.class).setup().get();
        s.findViewById(R.id.subSignTx).performClick();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
    }
}
