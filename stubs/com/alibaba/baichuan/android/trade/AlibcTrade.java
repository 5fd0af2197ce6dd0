// Stand-in for the Alibaba Baichuan trade SDK (vendor-only, no registry serves it): there is no Taobao client, so a
// native open follows the fail mode it is given: JumpH5 opens the address as a web page (in the WebView handed in,
// else as a view of the address); any other mode, and a detail page with no address, answer the callback's onFailure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final int FAILED = -1;

    public static int openByBizCode(Activity activity, AlibcBasePage page, WebView webView, WebViewClient webViewClient,
                                    WebChromeClient webChromeClient, String bizCode, AlibcShowParams showParams,
                                    AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) callback.onFailure(FAILED, "no Taobao client");
        return FAILED;
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                WebChromeClient webChromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        boolean jumpH5 = showParams != null && showParams.getNativeOpenFailedMode() == AlibcFailModeType.AlibcNativeFailModeJumpH5;
        if (!jumpH5 || url == null || url.isEmpty() || (webView == null && activity == null)) {
            if (callback != null) callback.onFailure(FAILED, "no Taobao client");
            return FAILED;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (webView != null) {
                webView.loadUrl(url);
            } else {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (RuntimeException e) {
                    if (callback != null) callback.onFailure(FAILED, "no app opens " + url);
                }
            }
        });
        return 0;
    }
}
