/*
 * Times method calls in debuggable builds and logs each duration at error level. One advice covers
 * the unannotated methods of a class marked @TimeLog and reads the settings from the runtime class
 * of the receiver. The other covers methods marked @TimeLog themselves and gets the annotation as
 * a bound parameter. Both advices time a call only when showIO is set or the call runs on the main
 * thread. They log only when the elapsed milliseconds reach min, and they always return the
 * target's own result.
 */
package com.zx.common.aspect

import android.os.Looper
import android.util.Log
import com.zx.common.aspect.annotations.TimeLog
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 *  自定义点切面拦截标注@TimeLog注解的类与方法
 */
@Aspect
class TimeLogAspect {

    /**
     * 在使用注解@TimeLog的类中，拦截未标注@TimeLog的非合成方法
     */
    @Pointcut("execution(!synthetic * *(..)) && execution(!@com.zx.common.aspect.annotations.TimeLog * *(..)) && withinAnnotatedClass()")//方法切入点
    fun methodInsideAnnotatedType() {
    }

    /**
     * 匹配标注@TimeLog注解的类内部
     */
    @Pointcut("within(@com.zx.common.aspect.annotations.TimeLog *)")//在带有@TimeLog注解的类中
    fun withinAnnotatedClass() {
    }

    /**
     * 切点的语意（代码执行到哪里就给我剪开），根据匹配来判断，
     * 如果匹配了切点就会触发advice的调用，找到切点和advice的关联就织入了。
     * 环绕目标方法执行并统计耗时
     */
    @Around("methodInsideAnnotatedType()")
    fun log(point: ProceedingJoinPoint): Any? {
        // In non-debuggable builds the call proceeds before any lookup or timing, so the only cost
        // is this check.
        if (!ActivityStackManager.isDebuggable) {
            return point.proceed()
        }
        // A thread without a Looper gets null from myLooper, so it counts as a background thread.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // Reads @TimeLog from the class of point.getThis(); if that lookup throws, the method simply
        // proceeds untimed.
        val annotationResult = kotlin.runCatching {
            val className = point.getThis().javaClass
            className.getAnnotation(TimeLog::class.java)
        }
        if (annotationResult.isFailure) {
            return point.proceed()
        }
        val annotation = annotationResult.getOrNull()
        return kotlin.runCatching {
            // Background calls with showIO false are not timed and fall through to the plain
            // proceed below.
            if (annotation!!.showIO || isMainThread) {
                val startTime = System.currentTimeMillis()
                val result = point.proceed()
                // An empty tag falls back to the class name of point.getThis(); if that lookup fails,
                // the tag is null.
                val tag = annotation.tag.ifEmpty {
                    kotlin.runCatching {
                        point.getThis().javaClass.name
                    }.onFailure {
                        Mock.mock(it)
                    }.getOrNull()
                }
                val endTime = System.currentTimeMillis()
                val timeSpend = endTime - startTime
                // With min = 16, a call taking 20 ms is logged and one taking 10 ms is not.
                if (timeSpend >= annotation.min) {
                    val msg = "方法<${point.signature}>[${
                        if (isMainThread) "主线程" else "子线程"
                    }"
                    // The text is built fully by interpolation and then passed as a format string
                    // with an empty argument array.
                    val message = String.format(
                        "$msg] ==============>耗时：${timeSpend}ms",
                        *arrayOf<Any>()
                    )
                    Log.e(tag, message)
                }
                // runCatching is inline, so this return exits log itself and skips the onFailure
                // and getOrThrow chain.
                return result
            }
            point.proceed()
        }.onFailure {
            // Any exception, including one thrown by the target method, is printed and then
            // rethrown to the caller.
            it.printStackTrace()
        }.getOrThrow()
    }

    /**
     * 拦截标注@TimeLog注解的方法
     */
    @Pointcut("execution(@com.zx.common.aspect.annotations.TimeLog * *(..)) && @annotation(log)")
    fun logTime(log: TimeLog) {
    }

    /**
     * 在拦截的点中判断是否设置了子线程才拦截处理
     */
    @Around("logTime(log)")
    fun logTime(point: ProceedingJoinPoint, log: TimeLog): Any? {
        if (!ActivityStackManager.isDebuggable) {
            return point.proceed()
        }
        return kotlin.runCatching {
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            if (log.showIO || isMainThread) {
                val startTime = System.currentTimeMillis()
                val result = point.proceed()
                var tag = log.tag
                if (tag.isEmpty()) {
                    // Unlike log, this fallback is not wrapped in its own runCatching, so a
                    // failure here reaches the outer onFailure.
                    tag = point.getThis().javaClass.name
                }
                val endTime = System.currentTimeMillis()
                val timeSpend = endTime - startTime
                if (timeSpend >= log.min) {
                    val message = String.format(
                        "方法<${point.signature}>[${
                            if (isMainThread) "主线程" else "子线程"
                        }] ==============>耗时：${timeSpend}ms",
                        *arrayOf<Any>()
                    )
                    Log.e(tag, message)
                }
                return result
            }
            // This is also a non-local return from logTime, taken when the call is on a background
            // thread and showIO is false.
            return point.proceed()
        }.onFailure {
            // Failures, including ones from the target method, go to Mock.mock and are then
            // rethrown to the caller.
            Mock.mock(it)
        }.getOrThrow()
    }
}
