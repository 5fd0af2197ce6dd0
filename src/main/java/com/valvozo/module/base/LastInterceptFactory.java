/*
 * Abstract base for fragment interceptors that adds no members of its own.
 */
package com.valvozo.module.base;

public abstract class LastInterceptFactory implements FragmentInterceptFactory {
}
