/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.zx.common.base;

public interface ILifecycleCallbackAction {
}
