package com.zx.common.web.agent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.zx.common.widget.CommonWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A web page in a {@link CommonWebView} put into a parent view: built with
 * {@code with(fragment).setAgentWebParent(parent, params).useDefaultIndicator()...createAgentWeb().ready().go(url)},
 * with its script interfaces, a chain of clients ending in {@link DefaultWebClient}, and a
 * progress indicator on top of the page.
 */
public final class AgentWeb {

    private final Activity activity;
    private final WebCreator webCreator;

    private AgentWeb(CommonBuilder builder) {
        activity = builder.agentBuilder.activity;
        WebView webView = new CommonWebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar indicator = null;
        if (builder.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        webCreator = new WebCreator(webView, frame);
        bindClients(builder, webView, indicator);
        bindInterfaces(builder.javascriptInterfaces, webView);
        ViewGroup parent = builder.agentBuilder.parent;
        if (parent != null) {
            parent.addView(frame, builder.agentBuilder.layoutParams != null
                    ? builder.agentBuilder.layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void bindClients(CommonBuilder builder, WebView webView, ProgressBar indicator) {
        DefaultWebClient defaultClient = new DefaultWebClient(activity, builder.openOtherPageWays, builder.uiController);
        android.webkit.WebViewClient first = defaultClient;
        if (!builder.middlewares.isEmpty()) {
            first = builder.middlewares.get(0);
            for (int i = 0; i < builder.middlewares.size() - 1; i++) {
                builder.middlewares.get(i).enq(builder.middlewares.get(i + 1));
            }
            builder.middlewares.get(builder.middlewares.size() - 1).enq(defaultClient);
        }
        if (builder.webViewClient != null) {
            defaultClient.enq(builder.webViewClient);
        }
        webView.setWebViewClient(first);
        WebChromeClient chromeClient = builder.webChromeClient;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return chromeClient != null ? chromeClient.onJsAlert(view, url, message, result)
                        : super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return chromeClient != null ? chromeClient.onJsConfirm(view, url, message, result)
                        : super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return chromeClient != null ? chromeClient.onJsPrompt(view, url, message, defaultValue, result)
                        : super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                return chromeClient != null ? chromeClient.onShowFileChooser(view, filePathCallback, fileChooserParams)
                        : super.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return chromeClient != null ? chromeClient.onConsoleMessage(consoleMessage)
                        : super.onConsoleMessage(consoleMessage);
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private static void bindInterfaces(Map<String, Object> interfaces, WebView webView) {
        for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /**
     * Goes back in the page's own history; false when there is nothing to go back to.
     */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webCreator.getWebView().loadUrl(url);
        }
        return this;
    }

    public void destroy() {
        webCreator.getWebView().destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder agentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            this.agentBuilder = agentBuilder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(agentBuilder, true);
        }

        public CommonBuilder closeIndicator() {
            return new CommonBuilder(agentBuilder, false);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder agentBuilder;
        private final boolean indicator;
        private final Map<String, Object> javascriptInterfaces = new ArrayMap<>();
        private final List<MiddlewareWebClientBase> middlewares = new ArrayList<>();
        private android.webkit.WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private AgentWebUIControllerImplBase uiController = new AgentWebUIControllerImplBase();

        CommonBuilder(AgentBuilder agentBuilder, boolean indicator) {
            this.agentBuilder = agentBuilder;
            this.indicator = indicator;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            middlewares.add(middleware);
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            return agentWeb.go(url);
        }
    }
}
