/*
 * Three styles: ClearAction and DestroyAction pass NONE to Action, and CommitAction passes
 * READABLE.
 */
package com.zx.common.utils.cache.handler;

/**
 * 执行任务风格
 */
public enum Style {
    WRITEABLE,
    READABLE,
    NONE;
}
