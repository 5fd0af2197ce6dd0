/*
 * Exposes a shared instance built with Style.NONE, the same style ClearAction uses, so the style
 * alone does not tell them apart.
 */
package com.zx.common.utils.cache.handler;

/**
 * 销毁操作常量
 */
public final class DestroyAction extends Action {
    public static final DestroyAction instance = new DestroyAction();

    public DestroyAction() {
        super(Style.NONE);
    }
}
