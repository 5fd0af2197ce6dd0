/*
 * Orders startup tasks so that each task comes after every task it depends on, using in-degree
 * counting (Kahn's topological sort). As a side effect it fills two caller-supplied maps: one from
 * class to task instance, and one from class to the classes that depend on it. A duplicate class
 * or a dependency cycle ends in a RuntimeException.
 */
package com.zx.common.starterDispatcher.util;

import com.zx.common.starterDispatcher.task.AppStartTask;
import com.zx.common.starterDispatcher.util.model.TaskSortModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

/**
 * 最大的作用是对整个依赖关系，形成 入度表。
 *  1，创建一个入度表（没有依赖的任务（入度为0），维护一个队列，按照入度为0的情况逐层遍历，在从入度表中找到被依赖任务。
 *      开始执行任务
 *  2：形成拓扑序列，执行顺序
 */
public class AppStartTaskSortUtil {
    /**
     * taskHashMap and taskChildHashMap are output parameters that the caller can read after
     * sorting. Every dependency class must itself appear in startTaskList. Otherwise its child
     * list is never created, get returns null, and adding the child throws a NullPointerException.
     */
    public static List<AppStartTask> sortTasks(List<AppStartTask> startTaskList,HashMap<Class<? extends AppStartTask>,AppStartTask> taskHashMap,
                                               HashMap<Class<? extends AppStartTask>,  List<Class<? extends AppStartTask>>> taskChildHashMap){
        //保存最终的任务执行顺序
        List<AppStartTask> appStartTaskList=new ArrayList<>();
        //入度表：如果任务重复了则直接崩溃, 抛出异常，有利于在开发者调试阶段暴露问题，防止开发者不注意任务重复
        HashMap<Class<? extends AppStartTask>, TaskSortModel> hashMap=new HashMap<>();
        //维护一个队列：只有当任务的入度为0时才入队
        Deque<Class<? extends AppStartTask>> taskDeque=new ArrayDeque<>();
        for(AppStartTask startTask:startTaskList){
            // Tasks are keyed by runtime class, so two instances of the same class count as a
            // duplicate even if their state differs.
            if (hashMap.containsKey(startTask.getClass())) {
                throw new RuntimeException("任务重复了: " + startTask.getClass());
            }
            taskHashMap.put(startTask.getClass(),startTask);//通过class快速获取task
            hashMap.put(startTask.getClass(),new TaskSortModel(startTask.getDependencies() == null ? 0 : startTask.getDependencies().size()));
            //为什么list，因为一个父分支task，可能被多个子分支task所依赖
            taskChildHashMap.put(startTask.getClass(), new ArrayList<>());
            //入度为0的任务存放在队列中。
            if (hashMap.get(startTask.getClass()).getInDegree() == 0) {
                // Tasks with no dependencies enter the queue in list order. FIFO polling keeps
                // that order among tasks that become ready together.
                taskDeque.offer(startTask.getClass());
            }
        }
        //生成入度表
        for (AppStartTask startTask : startTaskList) {
            //1.获取which任务被依赖了(父分支任务）
            if (startTask.getDependencies() == null) {
                continue;//该任务不存在父分支任务
            }
            //2.将child任务添加到which分支的列表List<>中（由于一个父分支可能被多个子分支所依赖，所以使用列表的数据结构）。
            for (Class<? extends AppStartTask> taskClaxx : startTask.getDependencies()) {
                //例如：适配器C 依赖 网络B 网路Broad  依赖 闪屏A  taskChildHashMap = {
                //                 网络B：[适配器C],
                //                 闪屏A：[网络B，网路Broad]
                //                 }
                taskChildHashMap.get(taskClaxx).add(startTask.getClass());
            }
        }
        //不断从队列中取出当前入度为0的任务，获取其所有子分支的类型，使其入度减一
        //判断当前该子分支的入度减一后是否为0，如果是则入队列
        while (!taskDeque.isEmpty()){
            //取出任务
            Class<? extends AppStartTask> appStartTaskClassType = taskDeque.poll();
            //从taskHashMap根据class快速获取AppStartTask，存入appStartTaskList保证最终有序
            appStartTaskList.add(taskHashMap.get(appStartTaskClassType));
            // Example: A has no dependencies, B depends on A, and C depends on A and B, giving
            // in-degrees 0, 1 and 2. Polling A drops B to 0, which enqueues it, and C to 1.
            // Polling B drops C to 0. The result is A, B, C.
            for(Class<? extends AppStartTask> taskClazz:taskChildHashMap.get(appStartTaskClassType)){
                hashMap.get(taskClazz).setInDegree(hashMap.get(taskClazz).getInDegree()-1);
                //入度为0时，说明所有父分支都完成了
                if(hashMap.get(taskClazz).getInDegree()==0){
                    taskDeque.offer(taskClazz);
                }
            }
        }
        // Tasks caught in a cycle never reach in-degree 0, so they are never added to the result.
        // For example, if B depends on C and C on B, neither is output, the sizes differ, and the
        // exception is thrown.
        if(appStartTaskList.size()!=startTaskList.size()){
            throw new RuntimeException("出现环了");
        }
        return  appStartTaskList;
    }
}
