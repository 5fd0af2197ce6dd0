/*
 * Single-method contract that hands callers an IStoreViewModel instance.
 */
package com.zx.common.base;

/**
 * 提供用于数据存取的 IStoreViewModel
 */
public interface StoreProvider {
    IStoreViewModel getStoreViewModel();
}
