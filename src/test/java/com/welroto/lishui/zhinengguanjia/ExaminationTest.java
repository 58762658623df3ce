/*
 * Drives the examination screen for a signed-in user and checks what it shows. open signs in as
 * user 201 and builds the screen from the given intent, and loaded waits until the question list
 * holds three rows before the tests read titles, answers and image tags from those rows. The
 * answer-image test needs the native graphics mode set on the class, because it checks real pixel
 * colours of the bitmap shown in the enlarged view. The last test shows that a case with no
 * answers ends in a toast instead of rows.
 */
package com.welroto.lishui.zhinengguanjia;

import static com.welroto.lishui.zhinengguanjia.SuperviseTest.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welroto.lishui.zhinengguanjia.activity.supervise.ExaminationActivity;
import com.welroto.lishui.zhinengguanjia.ompage.omSignComform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so that the enlarged answer image, which Glide scales on a canvas, has real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExaminationTest extends AppTestBase {

    /**
     * signedInAs runs before buildActivity so that the user is already set when setup creates and
     * starts the screen.
     */
    private static Activity open(Intent intent) {
        signedInAs("201");
        return Robolectric.buildActivity(ExaminationActivity.class, intent).setup().visible().get();
    }

    private static Activity loaded(String userCaseId) throws Exception {
        final Activity a = open(new Intent().putExtra("userCase_id", userCaseId));
        // Cases 5007 and 5008 both have three questions, so this count means their reply has been
        // bound; a case with any other count would never end the wait.
        idleUntil(() -> ((ViewGroup) a.findViewById(R.id.paper_recycle)).getChildCount() == 3);
        return a;
    }

    @Test
    public void questionsShowWithTheirAnswersAndTheButtonOpensTheSignature() throws Exception {
        Activity a = loaded("5008");
        View root = a.getWindow().getDecorView();
        assertEquals("[1.门店证照是否齐全并公示, 2.商品是否在保质期内, 3.价格标签是否清晰]",
                rows(root, R.id.paper_recycle, R.id.exam_title).toString());
        assertEquals("[是, 是, 部分商品缺少标签]", rows(root, R.id.paper_recycle, R.id.exam_answer).toString());
        // The floating button leads to the signature screen; nextScreen reads the intent the
        // activity started.
        click(a.findViewById(R.id.fab));
        assertEquals(omSignComform.class.getName(), nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void answerImageEnlargesAndTappingItOrCloseHidesIt() throws Exception {
        Activity a = loaded("5007");
        ViewGroup list = a.findViewById(R.id.paper_recycle);
        View overlay = a.findViewById(R.id.image_show_rel);
        final ImageView enlarged = a.findViewById(R.id.image_show);
        // Row 1 has an answer image whose tag holds its address, while row 0 has none, so row 0's
        // image view is gone.
        View image = list.getChildAt(1).findViewById(R.id.exam_image);
        assertEquals("http://interface.example/img/answer1.jpg", image.getTag());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.exam_image).getVisibility());
        // The same open-and-close sequence runs twice, closing once by tapping the enlarged image
        // itself and once with the close button, so both ways are checked on one row.
        for (int close : new int[] {R.id.image_show, R.id.close_show}) {
            click(image);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // The overlay shows at once but the picture arrives later, so the wait requires a
            // bitmap drawable that AssistCenterTest.shows finds the colour 0x00838F in.
            idleUntil(() -> enlarged.getDrawable() instanceof BitmapDrawable
                    && AssistCenterTest.shows(((BitmapDrawable) enlarged.getDrawable()).getBitmap(), 0x00838F));
            click(a.findViewById(close));
            assertEquals(View.GONE, overlay.getVisibility());
        }
    }

    @Test
    public void aCaseWithoutAnswersToasts() throws Exception {
        // Without the extra the app asks for case "null", which the stand-in has no answers for.
        open(new Intent());
        idleUntil(() -> "网络异常请稍后再试。".equals(toast()));
    }
}
