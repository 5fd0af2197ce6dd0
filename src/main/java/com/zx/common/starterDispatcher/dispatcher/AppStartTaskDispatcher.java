package com.zx.common.starterDispatcher.dispatcher;

import android.content.Context;

import com.zx.common.starterDispatcher.runnable.AppStartTaskRunnable;
import com.zx.common.starterDispatcher.task.AppStartTask;
import com.zx.common.starterDispatcher.util.AppStartTaskSortUtil;
import com.zx.common.starterDispatcher.util.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the added start tasks in dependency order: sync ones on the thread that calls start(), async
 * ones on their executor. Tasks that are main-process-only are skipped in other processes.
 */
public class AppStartTaskDispatcher {
    private static final AppStartTaskDispatcher INSTANCE = new AppStartTaskDispatcher();

    private Context context;
    private OnTaskStartCallback onTaskStartCallback;
    private final List<AppStartTask> startTaskList = new ArrayList<>();
    private final HashMap<Class<? extends AppStartTask>, AppStartTask> taskHashMap = new HashMap<>();
    private final HashMap<Class<? extends AppStartTask>, List<Class<? extends AppStartTask>>> taskChildHashMap = new HashMap<>();
    private CountDownLatch countDownLatch = new CountDownLatch(0);

    public static AppStartTaskDispatcher getInstance() {
        return INSTANCE;
    }

    public AppStartTaskDispatcher setContext(Context context) {
        this.context = context;
        return this;
    }

    public OnTaskStartCallback getOnTaskStartCallback() {
        return onTaskStartCallback;
    }

    public void setOnTaskStartCallback(OnTaskStartCallback onTaskStartCallback) {
        this.onTaskStartCallback = onTaskStartCallback;
    }

    public AppStartTaskDispatcher addTask(AppStartTask task) {
        if (task == null) {
            throw new RuntimeException("task is null");
        }
        synchronized (startTaskList) {
            startTaskList.add(task);
        }
        return this;
    }

    public AppStartTaskDispatcher start() {
        if (onTaskStartCallback != null) {
            onTaskStartCallback.onTaskStart(this, new ArrayList<>(startTaskList));
        }
        List<AppStartTask> tasks;
        synchronized (startTaskList) {
            tasks = new ArrayList<>(startTaskList);
            startTaskList.clear();
        }
        taskHashMap.clear();
        taskChildHashMap.clear();
        List<AppStartTask> sorted = AppStartTaskSortUtil.sortTasks(tasks, taskHashMap, taskChildHashMap);
        boolean mainProcess = context == null || ProcessUtils.isMainProcess(context);
        List<AppStartTask> running = new ArrayList<>();
        for (AppStartTask task : sorted) {
            if (task.isMainProcessOnly() && !mainProcess) {
                // a skipped task no longer holds back the tasks that depend on it
                notifyChildren(task);
            } else {
                running.add(task);
            }
        }
        countDownLatch = new CountDownLatch(running.size());
        for (AppStartTask task : running) {
            if (task.shouldRunAsync()) {
                task.getExecutor().execute(new AppStartTaskRunnable(task, this));
            } else {
                new AppStartTaskRunnable(task, this).run();
            }
        }
        return this;
    }

    /** Counts down the latch of every task that depends on the given one. */
    public void notifyChildren(AppStartTask task) {
        List<Class<? extends AppStartTask>> children = taskChildHashMap.get(task.getClass());
        if (children == null) return;
        for (Class<? extends AppStartTask> child : children) {
            taskHashMap.get(child).markCompleted();
        }
    }

    public void markTaskFinished(AppStartTask task) {
        countDownLatch.countDown();
    }

    /** Blocks until every task that start() ran has finished. */
    public void await() {
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
