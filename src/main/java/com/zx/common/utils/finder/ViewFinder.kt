/*
 * Searches a view hierarchy for the first view that is an instance of a given class and passes a
 * predicate. The search starts at a root view or at an activity's decor view and goes level by
 * level. All direct children of a group are tested before any grandchildren, and child ViewGroups
 * are queued for the next level, so a shallower match wins over a deeper one.
 */
package com.zx.common.utils.finder

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * View查找器，用于在activity或view中查找满足条件的View
 */
object ViewFinder {

    /**
     * 递归查找activity中属于目标类 [clazz]，且满足 [filter] 的第一个 View。
     */
    @JvmStatic
    fun <T : View> findViewInActivity(
        activity: Activity?,
        clazz: Class<T>,
        filter: Predicate<T>,
    ): T? {
        activity ?: return null
        val decorView = activity.window.decorView
        // If the decor view is not a ViewGroup, the safe cast gives null and the search returns
        // null.
        return findViewInTree(decorView as? ViewGroup, clazz, filter)
    }

    /**
     * 递归查找view在目标类 [clazz] 中，且满足 [filter] 的第一个 View。
     */
    @JvmStatic
    fun <T : View> findViewInTree(
        root: View?,
        clazz: Class<T>,
        filter: Predicate<T>,
    ): T? {
        root ?: return null
        // The unchecked cast is reached only after isInstance has succeeded.
        if (clazz.isInstance(root) && filter.test(root as T)) {
            return root
        }

        // 如果不是ViewGroup，无需递归
        return (root as? ViewGroup)?.let {
            findViewInGroup(it, clazz, filter)
        }
    }

    /**
     * 递归查找viewGroup在目标类 [targetClass] 中，且满足 [inViewPredicate] 的第一个 View。
     */
    @JvmStatic
    fun <T : View> findViewInGroup(
        vg: ViewGroup,
        targetClass: Class<T>,
        inViewPredicate: Predicate<T>,
    ): T? {
        // 如果自身被目标类匹配上则直接返回
        if (targetClass.isInstance(vg) && inViewPredicate.test(vg as T)) return vg

        // The child ViewGroups gathered here form the first queued level handed to
        // findViewInGroups.
        val children = mutableListOf<ViewGroup>()

        // 遍历一级子节点，优先把同层的 View 节点匹配完，同层 ViewGroup 放入队列
        val childCount = vg.childCount
        if (childCount > 0) {
            for (i in 0..<childCount) {
                val child = vg.getChildAt(i)
                if (targetClass.isInstance(child) && inViewPredicate.test(child as T)) {
                    return child
                }
                if (child is ViewGroup) {
                    children.add(child)
                }
            }
        }

        // 广度优先递归
        return if (children.isEmpty()) null else findViewInGroups(children, mutableListOf(), 0, targetClass, inViewPredicate)
    }

    /**
     * 递归遍历所有子节点匹配 View 节点。
     * @param viewGroups     当前层的节点列表（若匹配成功直接返回）
     * @param nextLevelGroup 下一层的节点列表
     * @param index          广度查找索引
     * @param targetClass    目标视图类型
     * @param filter         过滤条件，在 [targetClass] 的基础上再过滤一层，默认使用 [ViewFinder.alwaysTrue]
     */
    @JvmStatic
    fun <T : View> findViewInGroups(
        viewGroups: List<ViewGroup>,
        nextLevelGroup: MutableList<ViewGroup>,
        index: Int,
        targetClass: Class<T>,
        filter: Predicate<T> = Predicate { alwaysTrue(it) },
    ): T? {
        // An empty level means no deeper groups remain, so the search ends with null.
        if (viewGroups.isEmpty()) return null

        // Once every group at this level is processed, the queued children become the new level
        // and a fresh queue is started. Each processed group adds one recursive call, so stack
        // depth grows with the number of ViewGroups visited.
        if (index >= viewGroups.size) {
            // 当前层查完了，遍历下一层
            return findViewInGroups(
                viewGroups = nextLevelGroup,
                nextLevelGroup = mutableListOf(),
                index = 0,
                targetClass = targetClass,
                filter = filter,
            )
        }

        // 查找中，获取当前 ViewGroup 并查找
        val vg = viewGroups[index]
        // 如果 vg 本身满足条件，直接返回
        if (targetClass.isInstance(vg)) {
            if (filter.test(vg as T)) {
                return vg
            }
        }

        // 遍历一级子节点，优先把同层的 View 节点匹配完，同层 ViewGroup 放入队列
        val childCount = vg.childCount
        if (childCount > 0) {
            // For a group whose children are A (View), B (ViewGroup) and C (View), the children
            // are tested in the order A, B, C, and only B is queued for the next level.
            for (i in 0..<childCount) {
                val child = vg.getChildAt(i)
                if (targetClass.isInstance(child)) {
                    if (filter.test(child as T)) {
                        return child
                    }
                }
                if (child is ViewGroup) {
                    // 加入下一层队列
                    nextLevelGroup.add(child)
                }
            }
        }

        // 匹配不上，递归当前 ViewGroup 的下一个兄弟 ViewGroup
        return findViewInGroups(viewGroups, nextLevelGroup, index + 1, targetClass, filter)
    }

    /**
     * 默认过滤条件
     */
    @JvmStatic
    fun alwaysTrue(view: View): Boolean {
        // Default predicate for findViewInGroups. It accepts every view, so only the class check
        // decides.
        return true
    }
}
