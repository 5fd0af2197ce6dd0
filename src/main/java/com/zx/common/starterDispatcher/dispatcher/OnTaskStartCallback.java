package com.zx.common.starterDispatcher.dispatcher;

import com.zx.common.starterDispatcher.task.AppStartTask;

import java.util.List;

/**
 * Called by {@link AppStartTaskDispatcher#start()} before the tasks are sorted; may add tasks.
 */
public interface OnTaskStartCallback {
    void onTaskStart(AppStartTaskDispatcher dispatcher, List<AppStartTask> list);
}
