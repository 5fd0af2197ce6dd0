/*
 * Gives an implementer a string key through getKey.
 */
package com.valvozo.shopping.module.activity.new_;

public interface FactoryKey {
    String getKey();
}
