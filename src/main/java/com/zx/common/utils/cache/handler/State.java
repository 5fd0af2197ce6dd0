/*
 * Has only two values, so a store is either running an operation or idle.
 */
package com.zx.common.utils.cache.handler;

/**
 * 缓冲存储器的操作状态
 */
public enum State {
    RUNNING,
    IDLE;
}
