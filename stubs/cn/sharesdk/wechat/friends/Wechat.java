// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): the WeChat friends platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
