package com.zx.common.base;

/**
 * 组合 IStore 与 StoreProvider，通过 putTag / getTag 存取数据
 */
public interface LifecycleTagStoreProvider extends IStore, StoreProvider {
}
