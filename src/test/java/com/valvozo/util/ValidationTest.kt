/*
 * Tables of inputs against results for validateWechatId, isValidPhone, isHttpUrl and
 * toIdCardVerification.
 */
package com.valvozo.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The input rules the app's forms and links go through: WeChat id, phone number, web address, ID card number. */
class ValidationTest {

    @Test
    fun inputsAreCheckedByTheirRules() {
        // The inputs, in order, are an empty id, 5 characters (too short), 21 (too long), a digit
        // first, a dot, and a valid id with an underscore and a minus sign.
        assertEquals(
            listOf("微信号不能为空", "微信号至少6个字符", "微信号最多20个字符", "微信号必须以字母开头", "微信号必须是字母、数字、下划线或减号", "success"),
            listOf("", "ab_12", "a".repeat(21), "1abcdef", "abc.def", "Wx_id-2024").map { validateWechatId(it) }
        )
        // An 11-digit number starting 13 passes. A second digit of 2, 10 digits, or null all fail.
        assertEquals(listOf(true, false, false, false), listOf("13800000001", "12800000001", "1380000000", null).map { it.isValidPhone() })
        // Only the http and https schemes count. Both ftp and a bare path fail.
        assertEquals(listOf(true, true, false, false), listOf("http://a.b/c", "https://a.b", "ftp://a.b", "/valvozo/x").map { it.isHttpUrl() })
        // A lowercase x is taken as the check character.
        assertEquals(true, "11010519491231002x".toIdCardVerification().isSuccess)
        // This differs from the accepted number only in its last character, so the check character
        // fails.
        assertEquals(false, "110105194912310021".toIdCardVerification().isSuccess)
        assertEquals(false, "110105194902300024".toIdCardVerification().isSuccess)
        // A 13-character number is too short to be checked.
        assertEquals(false, "1101051949123".toIdCardVerification().isSuccess)
    }
}
