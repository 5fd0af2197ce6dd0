/*
 * Passes the annotation's value to Mock.mock after each method annotated MobclickEvent. The advice
 * is @After, so it runs whether the method returned normally or threw.
 */
package com.zx.common.aspect

import com.zx.common.aspect.annotations.MobclickEvent
import com.zx.common.utils.Mock
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class MockEventAspect {

    @Pointcut(
        "execution(@com.zx.common.aspect.annotations.MobclickEvent * *(..)) " +
                "&& @annotation(event)"
    )
    fun pointEvent(event: MobclickEvent) {
    }


    @After("pointEvent(event)")
    fun pushEvent(joinPoint: JoinPoint, event: MobclickEvent) {
        // If Mock.mock throws, that error is discarded and does not replace the method's own
        // result or exception.
        runCatching {
            Mock.mock(event.value)
        }
    }

}
