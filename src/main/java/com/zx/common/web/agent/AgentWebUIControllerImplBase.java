package com.zx.common.web.agent;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

/**
 * What the web page shows the user besides the page: a prompt before another app opens, the
 * main frame's error and its return, loading and messages. Pages extend it and override what they
 * show; by default the prompt is a plain dialog and the rest shows nothing.
 */
public class AgentWebUIControllerImplBase {

    /**
     * Asks whether [url] may open another app; the callback gets a message with what = 1 to open
     * it, 0 to stay.
     */
    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(callback, 1))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(callback, 0))
                .show();
    }

    private static void answer(Handler.Callback callback, int what) {
        Message message = Message.obtain();
        message.what = what;
        callback.handleMessage(message);
    }

    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onShowMainFrame() {
    }

    public void onLoading(String msg) {
    }

    public void onCancelLoading() {
    }

    public void onShowMessage(String message, String intent) {
    }
}
