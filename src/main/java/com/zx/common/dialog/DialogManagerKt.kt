/*
 * Extension helpers that build dialog environments out of a property part and a component part,
 * and hand dialog factories to the store builders. The withComponent overloads and withProperty
 * wrap both parts in delegate builders and run the caller's change block on one of them. They
 * return a DelegateIEnvironment, and a default property is given the component's priority along
 * the way. The StoreEnvironmentBuilder helpers feed fragments, activities, Dialogs and Layers into
 * a builder, and show/showDialog run such a builder to produce a DialogHandle. timestamp() hands
 * out strictly increasing values through the shared lastTimestamp.
 */
package com.zx.common.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import per.goweii.anylayer.Layer

private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

/**
 * Last value handed out by timestamp(). It starts at load time and is volatile, so every thread
 * reads its latest write.
 */
@Volatile
var lastTimestamp = System.currentTimeMillis()

fun EnvironmentProperty.withComponent(
        component: PriorityEnvironmentComponent,
        change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
): IEnvironment {
    var property: EnvironmentProperty = this
    // A default property takes over the priority of the component.
    if (property is EnvironmentProperty.Default) {
        val propertyBuilder = DelegateEnvironmentPropertyBuilder(property)
        propertyBuilder.priority = component.priority
        property = propertyBuilder
    }
    // The change block edits only the component; the property keeps the priority copied above.
    val builder = DelegateEnvironmentComponentBuilder(component)
    builder.change()
    return DelegateIEnvironment(property, builder)
}

fun EnvironmentPropertyWithComponent.withComponent(
        component: FragmentManagerEnvironmentComponent? = null,
        change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
): IEnvironment {
    // With no component given, the property itself serves as the component, so it must also be a
    // FragmentManagerEnvironmentComponent.
    val builder = DelegateEnvironmentComponentBuilder(component ?: this)
    builder.change()
    return DelegateIEnvironment(this, builder)
}

fun EnvironmentProperty.withComponent(
        activity: FragmentActivity,
        change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
): IEnvironment = withComponent(FragmentManagerEnvironmentComponent.from(activity, change))

fun EnvironmentProperty.withComponent(
        component: FragmentManagerEnvironmentComponent,
        change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
): IEnvironment {
    if (this is EnvironmentPropertyWithComponent) {
        // Casting to the nullable type makes this overload inapplicable. The call therefore
        // resolves to the EnvironmentPropertyWithComponent overload instead of recursing here.
        return withComponent(component as FragmentManagerEnvironmentComponent?, change)
    }
    if (component is PriorityEnvironmentComponent) {
        // Routed to the priority overload so that a default property picks up this component's
        // priority.
        return withComponent(component, change)
    }
    // In any other case the property is used unchanged.
    val builder = DelegateEnvironmentComponentBuilder(component)
    builder.change()
    return DelegateIEnvironment(this, builder)
}

fun PriorityEnvironmentComponent.withProperty(
        property: EnvironmentProperty = EnvironmentProperty.createDefault,
        change: EnvironmentPropertyBuilder.() -> Unit = { }
): IEnvironment {
    val builder = DelegateEnvironmentPropertyBuilder(property)
    if (property is EnvironmentProperty.Default) {
        builder.priority = this.priority
    }
    // This runs after the priority copy, so the change block can still override that priority.
    builder.change()
    return DelegateIEnvironment(builder, this)
}

fun Dialog.toIDialog(environment: Environment, handle: DialogHandle): IDialog = SystemDialog(this, environment, handle)

fun Layer.toIDialog(environment: Environment, handle: DialogHandle): IDialog = AnyLayerDialog(this, environment, handle)

fun IEnvironment.toEnvironment(base: LifecycleOwner): Environment = Environment.create(this, base)

fun StoreEnvironmentBuilder.component(
        fragment: Fragment,
        componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
) {
    component(FragmentManagerEnvironmentComponent.from(fragment), componentBuilder)
    property {
        // The priority follows fragmentLevel, so a deeper fragment gets a larger number.
        priority = fragmentLevel(fragment)
    }
}

fun StoreEnvironmentBuilder.component(
        activity: FragmentActivity,
        componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = { }
) {
    component(FragmentManagerEnvironmentComponent.from(activity), componentBuilder)
    property {
        // activityLevel returns 0 for every activity, so activity dialogs get a lower number than
        // any fragment's.
        priority = activityLevel(activity)
    }
}

fun StoreEnvironmentBuilder.dialog(dialogBuilder: suspend (FactoryParams) -> Dialog) {
    // Inside the factory lambda, this is the FactoryParams, whose environment and handle wrap the
    // built Dialog.
    dialogFactory { dialogBuilder(this).toIDialog(environment, handle) }
}

fun StoreEnvironmentBuilder.layer(dialogBuilder: suspend (FactoryParams) -> Layer) {
    dialogFactory { dialogBuilder(this).toIDialog(environment, handle) }
}

fun StoreEnvironmentBuilder.bindEnvironment(environment: IEnvironment) {
    // One IEnvironment supplies both the component and the property.
    component(environment)
    property(environment)
}

// Priority level of a fragment: its activity's level plus its nesting depth.
internal fun fragmentLevel(fragment: Fragment): Int {
    var level = activityLevel(fragment.requireActivity())
    var current: Fragment? = fragment
    while (current != null) {
        // The fragment itself is counted, so a top-level fragment reaches 1 and a child of it
        // reaches 2.
        level++
        current = current.parentFragment
    }
    return level
}

internal fun activityLevel(activity: FragmentActivity): Int = 0

// Returns a timestamp that is strictly greater than the previous one.
@Synchronized
fun timestamp(): Long {
    var timestamp = System.currentTimeMillis()
    // This covers two calls in the same millisecond or a clock that went back. Example: with
    // lastTimestamp 1000 and now 1000, the result is 1001 and lastTimestamp becomes 1001. The lock
    // keeps the check and the update together across callers.
    if (timestamp <= lastTimestamp) {
        timestamp = lastTimestamp + 1
        lastTimestamp = timestamp
    } else {
        lastTimestamp = timestamp
    }
    return timestamp
}

private fun <R : PropertyChangeListener, T> R.listenable(value: T): ReadWriteProperty<R, T> = listenable(value, this)

private fun <T, R> T.listenable(value: R, listener: PropertyChangeListener): ReadWriteProperty<T, R> =
        ListenableReadWriteProperty(value, listener)

/**
 * The store is found through the hosting activity; requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
fun DialogManager.storeOf(fragment: Fragment): IDialogStore = getDialogStore(fragment.requireActivity())

fun EnvironmentPropertyBuilder.setChannel(value: LayerChannel) {
    // Only the channel's layerPriority is kept, as the channel id.
    channelId = value.layerPriority
}

fun DialogManager.showDialog(
        environment: Environment,
        factory: suspend FactoryParams.() -> IDialog
): DialogHandle = show {
    // Binds the environment, sets the factory, and then ties the dialog to the environment's owner
    // lifecycle.
    bindEnvironment(environment)
    dialogFactory(factory)
    setLifecycleOwner(environment.owner)
}

fun DialogManager.show(environmentBuilder: EnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    // Builds without a store; the IDialogStore variant below uses buildWith(this) instead.
    return builder.build()
}

fun IDialogStore.show(environmentBuilder: StoreEnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    return builder.buildWith(this)
}

/**
 * The environment of property on top of component; a default property takes the component's
 * priority (see withComponent).
 */
fun componentEnvironmentDefaults(
        property: EnvironmentProperty,
        component: FragmentManagerEnvironmentComponent
): IEnvironment = property.withComponent(component)

/**
 * A property that brings its own component keeps it; any other one lives in the application.
 */
fun optionalComponentEnvironmentDefaults(property: EnvironmentProperty): IEnvironment =
        if (property is EnvironmentPropertyWithComponent) property.withComponent()
        else property.withComponent(FragmentManagerEnvironmentComponent.application())
