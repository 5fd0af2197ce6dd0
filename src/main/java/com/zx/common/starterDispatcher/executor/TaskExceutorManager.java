package com.zx.common.starterDispatcher.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that async start tasks run on.
 */
public class TaskExceutorManager {
    private static final TaskExceutorManager INSTANCE = new TaskExceutorManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-start-task");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExceutorManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
