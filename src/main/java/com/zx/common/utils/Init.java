/*
 * Holds one eagerly created shared instance and declares no members of its own.
 */
package com.zx.common.utils;

public final class Init {
    public static final Init instance = new Init();

}
