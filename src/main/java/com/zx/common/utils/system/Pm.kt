package com.zx.common.utils.system

/**
 * 获取当前系统执行 pm list package 的结果
 */
fun listPackages(): List<String> {
    return parsePackageNames(runShell("pm list package"))
}

/**
 * 获取包名列表
 */
fun parsePackageNames(result: String?): List<String> {
    // Empty entries, such as the text before the first "package:", are dropped. For example,
    // "package:a\npackage:b" gives "a" and "b".
    return result?.split("package:")?.map {
        it.trim()
    }?.filter { it.isNotEmpty() } ?: emptyList()
}
