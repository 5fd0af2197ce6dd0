/*
 * Reads and writes an integer count stored under a string key, backed by whatever the
 * implementation persists to.
 */
package com.zx.common.utils.cache.handler;

/**
 * 需要缓冲计数的数据持久化操作
 */
public interface PersistCountDelegate {
    int getCount(final String key);

    void setCount(final String key, final int newCount);
}
