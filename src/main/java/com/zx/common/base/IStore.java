/*
 * Object-keyed tag storage; getTag returns the value as the caller's type.
 */
package com.zx.common.base;

public interface IStore {
    void putTag(Object key , Object tag);

    <T> T getTag(Object key);
}
