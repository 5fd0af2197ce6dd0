package com.valvozo.business.user;

/**
 * 未登录
 */
public final class Logout extends UserState {

    /**
     * Shared state object; getUser reads the logout user on every call.
     */
    public static final Logout INSTANCE = new Logout();

    public Logout() {
        super(null);
    }

    @Override
    public User getUser() {
        return User.Companion.getLogoutUser();
    }
}
