/*
 * Makes object-to-string and string-to-object conversion replaceable. By default, stringifier
 * calls toString and objectParser returns null.
 */
package com.zx.common.utils

import java.lang.reflect.Type

/**
 * 可替换的对象转字符串、字符串解析为对象的实现
 */
object Parser {

    @JvmStatic
    var stringifier: (o: Any?) -> String = { it.toString() }

    @JvmStatic
    var objectParser: (s: String?, t: Type) -> Any? = { _, _ -> null }

    @JvmStatic
    fun <T> parse(s: String?, clazz: Class<T>): T {
        return objectParser(s, clazz) as T
    }

    @JvmStatic
    fun <T> parseType(s: String?, type: Type): T {
        return objectParser(s, type) as T
    }

    @JvmStatic
    fun Any?.toStringSafe(): String {
        // If the installed stringifier throws, this falls back to plain toString.
        return kotlin.runCatching {
            stringifier(this)
        }.getOrElse { this.toString() }
    }
}
