/*
 * Lists four share kinds, each holding a fixed lowercase string key.
 */
package com.valvozo.module.common.web;

public enum WebJsShareType {

    COMMON("common"), // 通用
    GOODS("goods"), // 商品
    POWER("power"), // 权益页面
    INVITE("invite"); // 邀请好友

    public final String key;

    WebJsShareType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
