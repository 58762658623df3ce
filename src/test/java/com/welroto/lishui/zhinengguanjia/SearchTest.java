/*
 * Drives SearchActivity with user 101 signed in before each test. open builds the screen and keeps
 * its RecyclerView, and each test waits for the two unclaimed tasks before using the search box.
 * Typing filters the rows by shop name or address, tapping a filtered row starts
 * TaskDetailActivity for that task, and an unreachable server gives a failure toast.
 */
package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welroto.lishui.zhinengguanjia.activity.SearchActivity;
import com.welroto.lishui.zhinengguanjia.activity.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


public class SearchTest extends AppTestBase {

    private SearchActivity search;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // The user is set before any screen is built, so the screen starts with user 101 in place.
        signedInAs("101");
    }

    private void open() throws Exception {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = search.findViewById(R.id.task_recycle);
    }

    @Test
    public void listsUnclaimedTasksAndCloseEndsTheScreen() throws Exception {
        open();
        // Two rows means both unclaimed tasks are bound; the close button then finishes the
        // screen.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(asList("万象超市", "白云山食府"), AssistTaskTest.texts(list, R.id.shop_name));
        click(search.findViewById(R.id.search_tv_search));
        assertTrue(search.isFinishing());
    }

    @Test
    public void typingFiltersByShopOrAddressAndEmptyTextRestoresAll() throws Exception {
        open();
        idleUntil(() -> list.getChildCount() == 2);
        EditText text = search.findViewById(R.id.search_edt);
        text.setText("万象");
        // Filtering happens as the text changes, so rows can be read straight after setText with
        // no wait.
        assertEquals(asList("万象超市"), AssistTaskTest.texts(list, R.id.shop_name));
        // The first query matches a shop name and this one matches only an address.
        text.setText("白云路");
        assertEquals(asList("白云山食府"), AssistTaskTest.texts(list, R.id.shop_name));
        // Empty text brings back the full list in its first order.
        text.setText("");
        assertEquals(asList("万象超市", "白云山食府"), AssistTaskTest.texts(list, R.id.shop_name));
    }

    @Test
    public void tappingAFilteredResultOpensThatUnclaimedTask() throws Exception {
        open();
        idleUntil(() -> list.getChildCount() == 2);
        ((EditText) search.findViewById(R.id.search_edt)).setText("白云路");
        // The only row left is the second task in the full list, so the detail must follow the row
        // shown, not its place in the full list.
        click(list.getChildAt(0).findViewById(R.id.jump_content));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, nextScreen(search)).setup().get();
        assertEquals("白云山食府", TaskDetailTest.text(detail, R.id.shop_name));
        // An unclaimed task shows its state as not taken and offers the claim button.
        assertEquals("未接单", TaskDetailTest.text(detail, R.id.task_state));
        assertEquals("领取任务", TaskDetailTest.text(detail, R.id.execute_task));
    }

    @Test
    public void unreachableServerToastsTheFailure() throws Exception {
        // whileUnreachable runs the block with the server out of reach; the block returns null
        // because it must return a value.
        whileUnreachable(() -> {
            open();
            idleUntil(() -> "网络请求失败,请稍后尝试.".equals(toast()));
            return null;
        });
    }
}
