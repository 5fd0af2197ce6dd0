// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
