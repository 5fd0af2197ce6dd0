// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): the activity WeChat calls back into; its message hooks do nothing.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
