// Stand-in for the Alibaba Baichuan trade SDK (vendor-only, no registry serves it): nobody is logged in to Taobao; showLogin answers the callback's onFailure.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(-1, "not logged in");
    }
}
