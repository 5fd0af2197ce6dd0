/*
 * Exposes a shared instance built with Style.READABLE; the public constructor still allows other
 * instances to be made.
 */
package com.zx.common.utils.cache.handler;

/**
 * 提交操作常量
 */
public final class CommitAction extends Action {
    public static final CommitAction instance = new CommitAction();

    public CommitAction() {
        super(Style.READABLE);
    }
}
