package com.valvozo.common.observable

/**
 * Something handlers are added to; R is the concrete type, so chained calls keep it.
 */
interface Observer<T, R : Observer<T, R>>

abstract class AbstractObserverDelegate<T, R : Observer<T, R>> : Observer<T, R>
