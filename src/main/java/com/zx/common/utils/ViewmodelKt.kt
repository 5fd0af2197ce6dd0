/*
 * Gives view models short helpers that start coroutines through viewModelScope and that create
 * store-backed properties from an IStoreViewModel.
 */
@file:JvmName("ViewmodelKt")

package com.zx.common.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zx.common.base.IStoreViewModel
import com.zx.common.base.StoreViewModelProperty
import com.zx.common.base.property
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchMainExt(block)
fun ViewModel.launchThisOnBackground(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIoExt(block)

/** A property of this view model kept in its store, starting at [value]. */
fun <T> IStoreViewModel.storeValue(value: T): StoreViewModelProperty<T> = property(value)

/**
 * Both storeValue functions would compile to a static storeValue(IStoreViewModel, Object) in
 * ViewmodelKt, so this one gets another JVM name to avoid the clash.
 */
@JvmName("storeValueOf")
fun <T> storeValue(model: IStoreViewModel, value: T): StoreViewModelProperty<T> = model.property(value)
