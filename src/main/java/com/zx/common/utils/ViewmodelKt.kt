@file:JvmName("ViewmodelKt")

package com.zx.common.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Coroutines started here run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
fun ViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchMainExt(block)
fun ViewModel.launchThisOnBackground(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIoExt(block)
