/*
 * One type that joins a dialog's property and its fragment-manager component.
 */
package com.zx.common.dialog

interface IEnvironment : EnvironmentProperty, FragmentManagerEnvironmentComponent
