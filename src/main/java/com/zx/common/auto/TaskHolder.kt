/*
 * Collects start tasks and factories and, when constructed, installs a callback on the start
 * dispatcher. When the dispatcher signals that tasks are starting, the callback adds every held
 * task. It then adds one task from each factory, built from the app and the dispatcher's list.
 */
package com.zx.common.auto

import android.app.Application
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher
import com.zx.common.starterDispatcher.dispatcher.OnTaskStartCallback
import com.zx.common.starterDispatcher.task.AppStartTask

/**
 * @see [AppStartTaskDispatcher]
 */
class TaskHolder(
        val app: Application,
        dispatcher: AppStartTaskDispatcher
) {

    private val startTasks = arrayListOf<AppStartTask>()
    private val factories = arrayListOf<AutoAppStartTaskFactory>()

    fun addStartTask(task: AppStartTask) {
        // Equal tasks are ignored, so a task is handed to the dispatcher at most once per signal.
        if (startTasks.contains(task)) return
        startTasks.add(task)
    }

    init {
        dispatcher.onTaskStartCallback = object : OnTaskStartCallback {
            override fun onTaskStart(
                    dispatcher: AppStartTaskDispatcher,
                    list: List<AppStartTask>
            ) {
                // The lists are read when the callback fires, so tasks added after construction
                // but before the start signal are still included.
                startTasks.forEach { task ->
                    dispatcher.addTask(task)
                }
                factories.forEach { factory ->
                    dispatcher.addTask(factory.createTask(app, list))
                }
            }
        }
    }
}
