/*
 * Defines a sealed, serializable family of modules, each with a name and its own mutable tag list,
 * plus one shared registry. Each subclass exposes a single instance through its companion. Calling
 * register on a module appends it to the outer companion's modules list, which does no duplicate
 * check, so registering twice lists the module twice.
 */
package com.valvozo.business

import java.io.Serializable

sealed class Module: Serializable {

    companion object {
        val modules = ArrayList<Module>()
        fun register(module: Module) {
            modules.add(module)
        }
    }

    val tags = ArrayList<String>()

    abstract fun getName(): String

    fun register() {
        register(this)
    }

    override fun toString(): String {
        return "Module[${getName()}]"
    }

    class Default: Module() {

        companion object {
            val instance = Default()
        }

        override fun getName(): String {
            return "default"
        }
    }

    class Shopping: Module() {

        override fun getName(): String {
            return "shopping"
        }

        companion object {
            val instance = Shopping()
        }

    }

    class Life: Module() {

        companion object {
            val instance = Life()
        }

        override fun getName(): String {
            return "life"
        }

    }
}
