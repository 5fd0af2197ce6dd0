/*
 * Hands out request codes from a static counter, which is incremented and read under a shared
 * static lock.
 */
package com.zx.common.base;

import java.util.concurrent.locks.ReentrantLock;

public final class RequestCode {
    public static int counter = 1;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final RequestCode instance = new RequestCode();

    public final int generate() {
        return this.next();
    }

    /**
     * Starting from counter 1, the first call returns 2. Values wrap at 32767: counter 32766
     * increments to 32767, resets to 1, and that call returns 1.
     */
    public final int next() {
        ReentrantLock currentLock = lock;
        currentLock.lock();

        int code;
        try {
            ++counter;
            // 超出范围后从 1 重新开始
            if (counter >= 32767) {
                counter = 1;
            }
            code = counter;
        } finally {
            currentLock.unlock();
        }

        return code;
    }
}
