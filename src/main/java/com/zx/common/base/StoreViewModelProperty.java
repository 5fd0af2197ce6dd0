/*
 * Kotlin read-write property delegate whose receiver is an IStoreViewModel.
 */
package com.zx.common.base;

import kotlin.properties.ReadWriteProperty;

public interface StoreViewModelProperty<T> extends ReadWriteProperty<IStoreViewModel, T> {
}
