package com.zx.common.web.agent;

import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The web view an {@link AgentWeb} made and the frame that holds it (with the progress
 * indicator, if any).
 */
public final class WebCreator {

    private final WebView webView;
    private final FrameLayout webParentLayout;

    WebCreator(WebView webView, FrameLayout webParentLayout) {
        this.webView = webView;
        this.webParentLayout = webParentLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    public FrameLayout getWebParentLayout() {
        return webParentLayout;
    }
}
