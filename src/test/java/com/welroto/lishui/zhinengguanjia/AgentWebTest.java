/*
 * Checks that AgentWebActivity loads the address from the "html_url" extra and shows a loading
 * title until the web view reports the page's own title.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.activity.AgentWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgentWebTest extends AppTestBase {

    @Test
    public void loadsTheUrlAndThePageTitleReplacesTheLoadingText() {
        String url = "http://reports.example:8080/merchant/data/count.html?taskId=301";
        AgentWebActivity a = Robolectric.buildActivity(AgentWebActivity.class,
                new Intent().putExtra("html_url", url)).setup().get();
        TextView title = a.findViewById(R.id.t_name);
        assertEquals("正在加载...", title.getText().toString());
        // The web view is created at run time and placed as the first child of the web_content
        // container, so it is found by position, not by id.
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.web_content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The web engine reports the page's title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "日常检查统计");
        assertEquals("日常检查统计", title.getText().toString());
    }
}
