/*
 * Returns the first token wrapped by the same currency symbol, both symbols included; failing
 * that, the 13 characters between 这句话 and 后; otherwise "".
 */
package com.valvozo.util

import java.util.regex.Pattern

fun extractShareCode(text: String?): String {
    if (text == null) return ""
    // 提取淘口令
    Pattern.compile("([¢₳€₴$£¥￥])\\w+\\1").matcher(text).run {
        if (find()) {
            return group()
        }
    }
    // 再匹配“这句话”之后、“后”之前的13个字符
    Pattern.compile("(?<=这句话).{13}?(?=后)").matcher(text).run {
        if (find()) {
            return group()
        }
    }
    return ""
}
