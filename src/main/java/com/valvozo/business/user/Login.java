package com.valvozo.business.user;

/**
 * 已经登录的用户
 */
public final class Login extends UserState {

    /**
     * Shared state object; getUser reads the login user on every call.
     */
    public static final Login INSTANCE = new Login();

    public Login() {
        super(null);
    }

    @Override
    public User getUser() {
        return User.Companion.getLoginUser();
    }
}
