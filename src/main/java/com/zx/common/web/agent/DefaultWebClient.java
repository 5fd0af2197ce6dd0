/*
 * Decides for each followed link whether the web view loads it or another app opens it, and
 * reports main-frame load failures to the UI controller. Both shouldOverrideUrlLoading overloads
 * end in the string one: web schemes go down the chain, and any other scheme is kept from the view
 * and then opened, prompted for or dropped per OpenOtherPageWays. onPageStarted clears
 * mainFrameFailed, a main-frame error sets it, and onPageFinished shows the main frame only while
 * it is still clear.
 */
package com.zx.common.web.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The last link of the client chain: http(s) pages load in the view; any other scheme opens the
 * app that handles it, as {@link OpenOtherPageWays} says; a main-frame error goes to the UI
 * controller.
 */
public class DefaultWebClient extends MiddlewareWebClientBase {

    public enum OpenOtherPageWays {
        /** Open the other app straight away. */
        DERECT,
        /** Ask through the UI controller first. */
        ASK,
        /** Never open another app. */
        DISALLOW
    }

    private final Activity activity;
    private final OpenOtherPageWays openOtherPageWays;
    private final AgentWebUIControllerImplBase uiController;
    private boolean mainFrameFailed;

    DefaultWebClient(Activity activity, OpenOtherPageWays openOtherPageWays,
                     AgentWebUIControllerImplBase uiController) {
        this.activity = activity;
        // A null way means ASK, so the switch below never sees null.
        this.openOtherPageWays = openOtherPageWays == null ? OpenOtherPageWays.ASK : openOtherPageWays;
        this.uiController = uiController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null url and http or https pages take the chain's answer, which lets the view load
        // them.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        switch (openOtherPageWays) {
            case DERECT:
                openOtherPage(url);
                break;
            case ASK:
                if (uiController != null) {
                    // Only an answer whose what is 1 opens the app; any other answer leaves the
                    // link unopened.
                    uiController.onOpenPagePrompt(view, url, msg -> {
                        if (msg.what == 1) {
                            openOtherPage(url);
                        }
                        return true;
                    });
                }
                break;
            default:
                break;
        }
        // True on every path here, so the view never loads a non-web scheme such as tel: itself.
        return true;
    }

    private boolean openOtherPage(String url) {
        try {
            Intent intent = url.startsWith("intent://")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (url.startsWith("intent://")) {
                // With component and selector cleared, only the action, the data and the browsable
                // category choose the target, so the page cannot name an exact component.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            // When no activity takes the intent, the result is false rather than a start that
            // throws.
            if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                return false;
            }
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        // Clears a failure left by the previous page, which would otherwise keep this page from
        // being shown.
        mainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed && uiController != null) {
            uiController.onShowMainFrame();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameFailed = true;
            if (uiController != null) {
                uiController.onMainFrameError(view, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }
        super.onReceivedError(view, request, error);
    }
}
