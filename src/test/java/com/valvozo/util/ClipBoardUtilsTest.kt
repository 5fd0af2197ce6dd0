/*
 * Checks extractShareCode on three texts: a ￥-framed code comes back with its ￥ marks, a bare run
 * of digits and letters comes back alone, and text with neither gives an empty string.
 */
package com.valvozo.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ClipBoardUtilsTest {

    @Test
    fun taobaoPasswordIsTakenFromSharedText() {
        assertEquals("￥Ab12Cd34￥", extractShareCode("【好物】复制￥Ab12Cd34￥打开手淘"))
        assertEquals("1234567890abc", extractShareCode("复制这句话1234567890abc后打开"))
        assertEquals("", extractShareCode("no code here"))
    }
}
