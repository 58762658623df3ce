package com.welroto.lishui.zhinengguanjia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AssistCenterTest extends AppTestBase {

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
    }
}
