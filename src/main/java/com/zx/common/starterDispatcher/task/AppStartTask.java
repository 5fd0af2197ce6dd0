/*
 * Base type for a startup task. Subclasses supply the work and say whether it runs asynchronously,
 * and they may override the dependencies, priority, process restriction and executor. A lazily
 * built CountDownLatch, sized to the dependency count, gates the task. The runner calls
 * waitForDependencies before execute, and markCompleted lowers the count by one for each finished
 * dependency.
 */
package com.zx.common.starterDispatcher.task;

import android.os.Process;

import com.zx.common.starterDispatcher.executor.TaskExceutorManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public abstract class AppStartTask {
    /**
     * 依赖计数器
     */
    public CountDownLatch latch;
    public abstract void execute();

    public abstract boolean shouldRunAsync();
    /**
     * 计数器减一（一个依赖任务已完成）
     */
    public void markCompleted() {
        getLatch().countDown();
    }
    /**
     * 初始化 CountDownLatch，计数为依赖任务的数量
     *    递减为 0 时，它的计数永远保持为 0，后面对于 await() 的调用都会立刻返回
     */
    public final CountDownLatch getLatch() {
        // The lock is the class object, so all tasks share one lock. This stops two threads from
        // each creating a separate latch for the same task.
        synchronized (AppStartTask.class) {
            if (latch == null) {
                // The count is fixed when the latch is first built, so later changes to what
                // getDependencies returns have no effect. A null list gives a count of 0.
                latch = new CountDownLatch(getDependencies() == null ? 0 : getDependencies().size());
            }
            return latch;
        }
    }
    /**
     * 自定义线程池
     */
    public Executor getExecutor() {
        return TaskExceutorManager.getInstance().getExecutor();
    }
    /**
     * 等待所有依赖完成
     */
    public void waitForDependencies() {
        try {
            //依赖为空时计数为 0，立即返回；否则等待依赖全部完成
            getLatch().await();
        } catch (InterruptedException e) {
            // An interrupt only prints the stack trace. The method then returns, and the runner
            // goes on to execute the task.
            e.printStackTrace();
        }
    }

    public boolean isMainProcessOnly() {
        return false;
    }
    /**
     * 当前任务所依赖的任务
     */
    public List<Class<? extends AppStartTask>> getDependencies() {
        return null;
    }

    /**
     * 线程优先级
     */
    public int getPriority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }
}
