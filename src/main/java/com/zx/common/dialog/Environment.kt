/*
 * Base for dialog environments: orders them by priority and then by delay, and treats two as equal
 * only when they share runtime class and id. Instances come from create, which wraps an
 * IEnvironment with a LifecycleOwner, or from configure, which derives a new environment from this
 * one.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

/**
 * 代表创建dialog实例所需要具备的信息
 * @property priority 队列优先级
 * @property id 队列唯一key
 * @property tag dialog唯一key
 * @property delay 延时时间
 * @property owner 构建dialog所属LifecycleOwner
 */
abstract class Environment : IEnvironment, Comparator<Environment>, Comparable<Environment> {
    /**
     * Example: priority 1 with delay 500 against priority 1 with delay 0 ties on priority, then
     * the delay comparison returns a positive value, so the zero-delay one sorts first.
     */
    override fun compareTo(other: Environment): Int {
        return priority.compareTo(other.priority).let {
            if (it == 0) {
                delay.compareTo(other.delay)
            } else {
                it
            }
        }
    }

    abstract val owner: LifecycleOwner

    override fun compare(o1: Environment, o2: Environment): Int {
        return o1.compareTo(o2)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Equality uses only id while ordering uses priority and delay, so two environments with
     * different ids can compare as 0 yet be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Environment
        if (id != other.id) return false
        return true
    }

    companion object {
        fun create(delegate: IEnvironment, base: LifecycleOwner): Environment {
            return DelegateEnvironment(delegate, base)
        }
    }

    /**
     * Wraps this in a property builder, applies the block, passes this to defaults, and builds a
     * new Environment bound to the same owner; this one is not changed.
     */
    fun configure(block: EnvironmentPropertyBuilder.() -> Unit) = DelegateEnvironmentPropertyBuilder(
        this
    ).apply(block).defaults(this).toEnvironment(owner)


}
