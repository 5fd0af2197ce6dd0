package com.zx.common.dialog

/**
 * Starts from the default property: its random id and tag are read once and then kept.
 */
class EmptyEnvironmentPropertyBuilder : DelegateEnvironmentPropertyBuilder(EnvironmentProperty.createDefault)
