// Stand-in for the AgentWeb web view wrapper, written from the app's calls.
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView put into a parent view; page titles go to the title callback. */
public class AgentWeb {
    public enum SecurityType { strict }

    private final WebView webView;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        final ChromeClientCallbackManager.ReceivedTitleCallback callback = b.titleCallback;
        // Only page titles are passed on here; the library's own chrome client also drives its
        // progress indicator.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) {
                    callback.onReceivedTitle(view, title);
                }
            }
        });
        b.parent.addView(webView, b.params);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** This stand-in shows no progress bar at all. */
        public Builder closeProgressBar() {
            return this;
        }

        /** No JavaScript interfaces are added, so strict needs nothing more. */
        public Builder setSecutityType(SecurityType type) {
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
