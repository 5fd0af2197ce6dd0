package com.zx.common.dialog

/**
 * A property that already knows its component (EnvironmentProperty.create for a fragment or an
 * activity).
 */
interface EnvironmentPropertyWithComponent : EnvironmentProperty, FragmentManagerEnvironmentComponent
