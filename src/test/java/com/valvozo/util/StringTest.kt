package com.valvozo.util

import org.junit.Assert.assertEquals
import org.junit.Test

class StringTest {

    @Test
    fun idCardNumberIsCheckedByFormDateAndCheckCharacter() {
        assertEquals(true, "11010519491231002x".toIdCardVerification().isSuccess)
        assertEquals(false, "110105194912310021".toIdCardVerification().isSuccess)
        assertEquals(false, "110105194902300024".toIdCardVerification().isSuccess)
        assertEquals(false, "1101051949123".toIdCardVerification().isSuccess)
    }
}
