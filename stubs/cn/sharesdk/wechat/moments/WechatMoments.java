// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): the WeChat Moments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
