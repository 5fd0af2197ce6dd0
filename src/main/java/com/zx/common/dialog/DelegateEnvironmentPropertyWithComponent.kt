/*
 * Merges a component and a property into one EnvironmentPropertyWithComponent by forwarding each
 * interface to its object.
 */
package com.zx.common.dialog

class DelegateEnvironmentPropertyWithComponent(
    private val component: FragmentManagerEnvironmentComponent,
    private val property: EnvironmentProperty
) : EnvironmentPropertyWithComponent, EnvironmentProperty by property, FragmentManagerEnvironmentComponent by component
