/*
 * Loads the web page named by the "html_url" intent extra into the web_content container through
 * AgentWeb. The toolbar title starts as a loading text and is then replaced by each title the page
 * reports. setToolBar keeps the toolbar's name view in titleView, and the title callback in
 * initView writes to that same view.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.mvpbase.BasePresenter;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseActivity;

public class AgentWebActivity extends MvpBaseActivity {

    private String html_url;
    @BindView(R.id.web_content)
    LinearLayout web_content;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: this screen only hosts the web view and makes no model calls.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        html_url = getIntent().getStringExtra("html_url");
        // The web view fills web_content completely, shows no progress bar and uses AgentWeb's
        // strict security type.
        AgentWeb.with(this)
                .setAgentWebParent(web_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeProgressBar()
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        titleView.setText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(html_url);


    }

    /**
     * Assigned only in setToolBar, and written by onReceivedTitle.
     */
    protected TextView titleView;

    @Override
    protected void setToolBar(TextView t_name, TextView t_menu) {
        titleView = t_name;
        // Long page titles are cut to one line of about 15 ems and end with an ellipsis.
        titleView.setMaxLines(1);
        titleView.setMaxEms(15);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText("正在加载...");
    }
}
