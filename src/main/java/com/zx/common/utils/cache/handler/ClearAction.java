/*
 * Exposes a shared instance built with Style.NONE; the public constructor still allows other
 * instances to be made.
 */
package com.zx.common.utils.cache.handler;

/**
 * 清除操作常量
 */
public final class ClearAction extends Action {
    public static final ClearAction instance = new ClearAction();

    public ClearAction() {
        super(Style.NONE);
    }
}
