/*
 * Callback contract that hands a WebView to a caller-supplied block rather than returning it.
 */
package com.valvozo.module.common.web;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WebViewGetter {

    /**
     * 获取 web view
     */
    void withWebView(Function1<? super WebView, Unit> block);

}
