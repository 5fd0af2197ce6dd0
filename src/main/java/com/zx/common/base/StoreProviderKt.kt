/*
 * Builds property delegates for IStoreViewModel that keep their values in its SavedStateStore
 * under a key made from the Kotlin property name. Each factory returns an
 * AbsStoreViewModelProperty subclass whose load reads the store or falls back to a default lambda,
 * and whose writeValue stores the value and calls save. The plain and LiveData variants use
 * get/set, while the saveState variants also use getStored/setSaved for persisted values. LiveData
 * variants create one ObservableLiveData per key, cache it with set, and call save whenever its
 * value changes.
 */
package com.zx.common.base

import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/**
 * 设置属性的值
 * **/
private fun IStoreViewModel.setPropertyValue(property: KProperty<*>, value: Any?) {
    // Forwards to PropertyChangeHolder with this view model as the owner of the change.
    PropertyChangeHolder.notifyPropertyChanged(this, property, value)
}

private fun IStoreViewModel.registerListener(
    sticky: Boolean,
    property: KProperty<*>?,
    removeOnStop: Boolean,
    listener: OnPropertyChangedListener
) {
    // addListener passes null for property, and addPropertyListener passes a single property.
    PropertyChangeHolder.addListener(this, sticky, property, removeOnStop, listener)
}

fun <T> IStoreViewModel.property(value: T): StoreViewModelProperty<T> {
    // The value is evaluated once by the caller and returned by the lambda on every call.
    return propertyOf { value }
}

/**
 *  一个属性
 * **/
fun <T> IStoreViewModel.propertyOf(defaultValue: () -> T): StoreViewModelProperty<T> {
    return object : AbsStoreViewModelProperty<T>(this) {

        override fun load(property: KProperty<*>): T {
            return withSavedState {
                // defaultValue is called whenever get returns null, including when null was
                // stored, and the result is not written back.
                get<T>(property.propertyKey) ?: defaultValue()
            }
        }

        override fun writeValue(property: KProperty<*>, value: T) {
            withSavedState {
                set(property.propertyKey, value)
                // The store entry is set before save runs inside the same block.
                save(value, property)
            }
        }
    }
}

fun <E> IStoreViewModel.liveDataListProperty(): StoreViewModelProperty<MutableLiveData<List<E>?>> {
    // With E as List<E>? this reuses liveDataProperty with a null default.
    return liveDataProperty()
}

fun <E> IStoreViewModel.liveDataProperty(value: E? = null): StoreViewModelProperty<MutableLiveData<E?>> {
    return liveDataPropertyOf { value }
}

/**
 * [MutableLiveData]<[E?]> 属性的代理类
 * **/
fun <E> IStoreViewModel.liveDataPropertyOf(defaultValue: () -> E?): StoreViewModelProperty<MutableLiveData<E?>> {
    return object : AbsStoreViewModelProperty<MutableLiveData<E?>>(this) {
        override fun load(property: KProperty<*>): MutableLiveData<E?> {
            val key = property.propertyKey
            var value = withSavedState { get<MutableLiveData<E?>>(key) }
            if (value == null) {
                // A non-null default seeds the LiveData, and a null default gives an
                // ObservableLiveData built without an initial value; either way every change is
                // passed to save.
                value = defaultValue()?.run {
                    ObservableLiveData<E?>(this) { obj ->
                        save(obj, property)
                    }
                } ?: ObservableLiveData<E?> { obj ->
                    save(obj, property)
                }
                // Caching the instance makes later loads return the same LiveData, so observers
                // and the change callback stay attached.
                withSavedState { set(key, value) }
            }
            return value
        }

        override fun writeValue(property: KProperty<*>, value: MutableLiveData<E?>) {
            withSavedState {
                set(property.propertyKey, value)
            }
            // save receives the LiveData's current value rather than the LiveData itself, with an
            // extra true argument.
            save(value.value, property, true)
        }
    }
}

/**
 * [MutableLiveData]<[List]> 属性的代理类
 * **/
fun <E> IStoreViewModel.saveStateLiveDataListProperty(): StoreViewModelProperty<MutableLiveData<List<E>?>> {
    return saveStateLiveDataProperty()
}

/**
 * [MutableLiveData]<[E?]> 属性的代理类
 * **/
fun <E : Any> IStoreViewModel.saveStateLiveDataProperty(value: E? = null): StoreViewModelProperty<MutableLiveData<E?>> {
    return saveStateLiveDataPropertyOf { value }
}

/**
 * [MutableLiveData]<[E?]> 属性的代理类
 * 值变化时写入保存状态
 * **/
fun <E> IStoreViewModel.saveStateLiveDataPropertyOf(defaultValue: () -> E?): StoreViewModelProperty<MutableLiveData<E?>> {

    return object : AbsStoreViewModelProperty<MutableLiveData<E?>>(this) {
        override fun load(property: KProperty<*>): MutableLiveData<E?> {
            val key = property.propertyKey
            val holder = withSavedState { get<MutableLiveData<E?>>(key) }
            if (holder != null) {
                return holder
            }
            // 已保存的值优先，即使它是 null
            val value = withSavedState {
                // The same key holds the cached LiveData through get/set and the persisted value
                // through getStored/setSaved.
                if (contains(key)) getStored<E>(key) else defaultValue()
            }

            val liveData = value?.run {
                ObservableLiveData<E?>(this) { newValue ->
                    withSavedState {
                        // Each new value is persisted before save is called, so the stored entry
                        // follows the LiveData.
                        setSaved(key, newValue)
                    }
                    save(newValue, property)
                }
            } ?: ObservableLiveData<E?> { newValue ->
                withSavedState {
                    setSaved(key, newValue)
                }
                save(newValue, property)
            }
            withSavedState {
                set(key, liveData)
            }
            return liveData
        }

        override fun writeValue(property: KProperty<*>, value: MutableLiveData<E?>) {
            withSavedState {
                // Here save runs before set, the reverse of the order in propertyOf.
                save(value.value, property, true)
                set(property.propertyKey, value)
            }
        }
    }
}

/**
 * 可以自动保存到保存状态的属性
 * **/
fun <E : Any> IStoreViewModel.saveStateProperty(value: E?): StoreViewModelProperty<E?> {
    return saveStatePropertyOf { value }
}

/**
 * 可以自动保存到保存状态的属性
 * **/
fun <E> IStoreViewModel.saveStatePropertyOf(defaultValue: () -> E?): StoreViewModelProperty<E?> {

    return object : AbsStoreViewModelProperty<E?>(this) {
        override fun load(property: KProperty<*>): E? {
            return withSavedState {
                // A stored null falls back to defaultValue because there is no contains check.
                getStored(property.propertyKey) ?: defaultValue()
            }
        }

        override fun writeValue(property: KProperty<*>, value: E?) {
            withSavedState {
                // setSaved persists the value before save is called with it.
                setSaved(property.propertyKey, value)
                save(value, property)
            }
        }
    }
}

fun IStoreViewModel.addListener(
    sticky: Boolean = false,
    removeOnStop: Boolean = false,
    listener: (OnPropertyChangedListener.Scope, Property) -> Unit
) {
    registerListener(sticky, null, removeOnStop, OnPropertyChangedListener(listener))
}

fun <T : IStoreViewModel> T.addPropertyListener(
    sticky: Boolean = false,
    removeOnStop: Boolean = false,
    property: KProperty1<T, *>,
    listener: (OnPropertyChangedListener.Scope, Property) -> Unit
) {
    // property is a KProperty1 on T, so only members of this view model's type can be passed.
    registerListener(sticky, property, removeOnStop, OnPropertyChangedListener(listener))
}

fun propertyKeyOf(name: String): String {
    // Wraps the name in a fixed prefix and a trailing underscore, e.g. "count" becomes the prefix
    // followed by "count_".
    return "_96ec3c1f-5d96-4973-a7a6-536c4916b5c5_${name}_"
}

fun <T> StoreProvider.withProviderState(action: SavedStateStore.() -> T): T {
    // Reaches the store of the provider's storeViewModel.
    return action.invoke(storeViewModel.savedStateStore)
}

fun <T> IStoreViewModel.withSavedState(action: SavedStateStore.() -> T): T {
    return action.invoke(savedStateStore)
}

/**
 * 由 [KProperty] 的名称生成的键，防止重名
 * @return [String]
 * **/
private val KProperty<*>.propertyKey: String
    get() {
        // Only the name is used, so two properties with the same name on one view model share a
        // key.
        return propertyKeyOf(name)
    }
