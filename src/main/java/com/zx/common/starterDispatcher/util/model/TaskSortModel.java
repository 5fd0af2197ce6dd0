package com.zx.common.starterDispatcher.util.model;

/**
 * In-degree of one task while the tasks are sorted.
 */
public class TaskSortModel {
    private int inDegree;

    public TaskSortModel(int inDegree) {
        this.inDegree = inDegree;
    }

    public int getInDegree() {
        return inDegree;
    }

    public void setInDegree(int inDegree) {
        this.inDegree = inDegree;
    }
}
