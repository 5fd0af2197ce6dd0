package com.zx.common.base;

import androidx.fragment.app.FragmentActivity;

/**
 * 用于提供一个 FragmentActivity 上下文
 */
public interface ContextProvider {
    /**
     * 返回 FragmentActivity
     */
    FragmentActivity getContextActivity();
}
