/*
 * Single-method test on a value; with one abstract method it can be implemented by a lambda.
 */
package com.zx.common.utils.finder;

/**
 * 具有判断能力的方法接口
 */
public interface Predicate<T> {
    boolean test(T t);
}
