package com.zx.common.auto;

import android.app.Application;

import com.zx.common.starterDispatcher.task.AppStartTask;

import java.util.List;

/**
 * 自动任务工厂
 */
public interface AutoAppStartTaskFactory {
	/**
	 * 使用工厂创建一个任务
	 *
	 * @param app   application
	 * @param tasks 所有任务
	 * @return AppStartTask
	 */
	AppStartTask createTask(Application app,
	                        List<? extends AppStartTask> tasks);
}
