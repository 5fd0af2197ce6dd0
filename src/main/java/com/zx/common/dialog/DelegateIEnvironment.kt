/*
 * An IEnvironment that takes its property members from property and its component members from
 * component.
 */
package com.zx.common.dialog

class DelegateIEnvironment(
    private val property: EnvironmentProperty,
    private val component: FragmentManagerEnvironmentComponent
) : IEnvironment, EnvironmentProperty by property, FragmentManagerEnvironmentComponent by component
