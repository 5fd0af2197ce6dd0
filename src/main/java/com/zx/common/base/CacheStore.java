/*
 * String-keyed cache contract: put, typed get, has, remove and clear.
 */
package com.zx.common.base;

/**
 * 以字符串为键的缓存存储
 */
public interface CacheStore {
    void put(String key, Object value);

    void clear();

    <T> T get(String key);

    boolean has(String key);

    void remove(String key);
}
