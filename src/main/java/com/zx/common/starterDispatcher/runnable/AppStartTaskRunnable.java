/*
 * Runs one startup task on the thread that executes it. It applies the task's thread priority,
 * blocks until its dependencies have counted down, and executes the task. Only after execute
 * returns does it call the dispatcher's notifyChildren and then markTaskFinished.
 */
package com.zx.common.starterDispatcher.runnable;

import android.os.Process;

import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher;
import com.zx.common.starterDispatcher.task.AppStartTask;

/**
* 运行线程：
*/
public class AppStartTaskRunnable implements Runnable {
    public AppStartTask task;
    public AppStartTaskDispatcher dispatcher;
    public AppStartTaskRunnable(AppStartTask task,AppStartTaskDispatcher dispatcher){
        this.task = task;
        this.dispatcher = dispatcher;
    }
    @Override
    public void run() {
        //设置线程的优先级
        Process.setThreadPriority(task.getPriority());
        //等待当前任务的所有依赖完成
        task.waitForDependencies();
        //启动当前任务
        task.execute();
        //通知依赖当前任务的子任务
        dispatcher.notifyChildren(task);
        //标记当前任务执行完成
        dispatcher.markTaskFinished(task);
    }
}
