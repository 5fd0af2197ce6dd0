/*
 * Runs a command through Runtime.exec and returns its standard output as one string, or null if
 * starting or reading fails. Runtime.exec splits the command on whitespace, so shell syntax such
 * as pipes is not interpreted.
 */
package com.zx.common.utils.system

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 执行shell命令
 */
fun runShell(cmd: String): String? {
    if (cmd.isEmpty()) {
        // An empty command returns this fixed message instead of null, so callers receive it just
        // like command output.
        return "命令为空"
    }
    var process: Process? = null
    var inputStreamReader: InputStreamReader? = null
    var reader: BufferedReader? = null
    try {
        process = Runtime.getRuntime().exec(cmd)
        inputStreamReader = InputStreamReader(process.inputStream)
        reader = BufferedReader(inputStreamReader)
        var len: Int
        val buf = CharArray(4096)
        val output = StringBuilder()
        while ((reader.read(buf).also { len = it }) > 0) {
            output.append(buf, 0, len)
        }
        return output.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Each cleanup step is wrapped on its own, so one failing close does not stop the process
        // from being destroyed. The cleanup also runs after a successful return.
        try {
            inputStreamReader?.close()
        } catch (e: Throwable) {
        }
        try {
            reader?.close()
        } catch (e: Throwable) {
        }
        try {
            process?.destroy()
        } catch (e: Throwable) {
        }
    }
    return null
}
