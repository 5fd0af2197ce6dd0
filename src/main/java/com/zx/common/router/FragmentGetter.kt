/*
 * Resolves a Uri to a BaseFragment by running it through ordered stages of pluggable transfers,
 * any of which may stop the chain with a real fragment. UriTransfer entries rewrite the Uri first,
 * and UriFragmentTransfer entries are then offered it. If those entries all answer with an ignore
 * fragment, the Uri becomes an ARouter postcard held by this instance, which ArgTransfer entries
 * rewrite and ArgFragmentTransfer entries are offered. FragmentTransfer entries may replace the
 * result of each producing stage, and the router builds the fragment only when every stage
 * ignores.
 */
package com.zx.common.router

import android.net.Uri
import com.alibaba.android.arouter.core.isTypeActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.base.BaseFragment
import com.zx.common.utils.suspendOnMain

/**
 *  @description 获取Fragment的调用类
 *  @param initial
 *  注意！当uri不能被Fragment处理的时候，例如进入的是ActivityPath。用createFragment()方式手动生成Fragment。
 */
class FragmentGetter(val initial: suspend FragmentGetter.() -> Unit = {}) : Arg(Postcard()) {
    // Set after the first postcard build, so later calls to checkArgsInit return this unchanged
    // and the arg transfers run only once per instance.
    private var checked = false
    private val uriTransfers = ArrayList<UriTransfer>()
    private val uriFragmentTransfers = ArrayList<UriFragmentTransfer>()
    private val argTransfers = ArrayList<ArgTransfer>()
    private val argFragmentTransfers = ArrayList<ArgFragmentTransfer>()
    private val fragmentTransfers = ArrayList<FragmentTransfer>()

    /**
     * 作用:转换Arg
     * @param  transfers
     */
    private suspend fun transformArg(target: Arg, transfers: List<ArgTransfer>): Arg {
        var arg = target
        for (init in transfers) {
            // Each transfer receives the previous one's output, so list order matters.
            arg = init.transform(arg)
        }
        return arg
    }

    /**
     * 作用:转换Uri为Fragment
     * @param  transfers
     */
    private suspend fun transformUriToFragment(target: Uri, transfers: List<UriFragmentTransfer>): BaseFragment {
        var fragment: BaseFragment = IgnoreFragment()
        for (init in transfers) {
            fragment = init.transform(target)
            // The first non-ignore answer wins and later transfers are not called; an empty or
            // all-ignoring list returns an IgnoreFragment, which the caller reads as "go on to the
            // next stage".
            if (!isIgnoreFragment(fragment)) break
        }
        return fragment
    }

    /**
     * 作用:转换Arg为Fragment
     * @param  transfers
     */
    private suspend fun transformArgToFragment(target: Arg, transfers: List<ArgFragmentTransfer>): BaseFragment {
        var fragment: BaseFragment = IgnoreFragment()
        for (init in transfers) {
            fragment = init.transform(target)
            if (!isIgnoreFragment(fragment)) break
        }
        return fragment
    }

    /**
     * 作用:转换Fragment为Fragment
     * @param  transfers
     */
    private suspend fun transformFragment(target: BaseFragment, transfers: List<FragmentTransfer>): BaseFragment {
        var fragment = target
        transfers.forEach {
            val result = it.transform(fragment)
            // Every transfer runs here, and an ignore result keeps the current fragment; e.g. F1
            // through [A returns ignore, B returns F2] ends as F2.
            if (!isIgnoreFragment(result)) fragment = result
        }
        return fragment
    }


    fun addUriFragmentTransfer(uriFragmentTransfer: UriFragmentTransfer) {
        uriFragmentTransfers.add(uriFragmentTransfer)
    }

    /**
     * 作用:检查并且初始化参数内容。如果需要在中件中使用PostCard的内容，需要提前执行此代码。
     */
    private suspend fun checkArgsInit(uri: Uri, transfers: List<ArgTransfer>): Arg {
        if (checked) return this
        val postcard = ARouter.getInstance().build(uri)
        // Copies the built route into this instance's own postcard; putAll overwrites extras that
        // have the same keys.
        this.postcard.extras.putAll(postcard.extras)
        this.postcard.path = postcard.path
        this.postcard.group = postcard.group
        this.postcard.uri = postcard.uri
        checked = true
        return transformArg(this, transfers)
    }


    /**
     * 作用:如果使用自定义方法生成了fragment需要在退出路由时对fragment进行处理
     */

    private suspend fun checkResult(uri: Uri, r: BaseFragment): BaseFragment = suspendOnMain {
        // A fragment that itself implements a transfer or router interface is asked for its final
        // form; the first matching branch wins, so a fragment that is both a UriFragmentTransfer
        // and an IFragmentRouter is handled only as the former.
        when (r) {
            is UriFragmentTransfer -> r.transform(uri)
            is ArgFragmentTransfer-> r.transform(checkArgsInit(uri, argTransfers))
            is FragmentTransfer -> r.transform(r)
            is IFragmentRouter<*> -> r.createFragment(null)
            else -> r
        }
    }

    /**
     * 作用:初始化的过程，获取Fragment的方法
     * @param transferList  需要转化的列表
     * @param instantiate   是否需要实例化
     */
    private suspend fun getFragment(
        uri: Uri,
        instantiate: Boolean,//是否是实例化
        transferList: List<UriTransfer>,//静态初始化。
        uriFragmentTransfer: List<UriFragmentTransfer>,//Fragment处理队列。
        argTransfer: List<ArgTransfer>,//静态初始化。
        argFragmentTransfer: List<ArgFragmentTransfer>,//Fragment处理队列。
        fragmentTransfer: List<FragmentTransfer>//Fragment处理队列。
    ): BaseFragment {
        // The initial block runs at the start of every call, before any transfer list is read.
        initial.invoke(this)
        val targetUri = transformUri(uri, transferList)
        //准备阶段先进行一次处理。直接将Fragment转换为其他类型。
        var r = suspendOnMain { transformFragment(transformUriToFragment(targetUri, uriFragmentTransfer), fragmentTransfer) }
        //将Fragment拦截
        if (!isIgnoreFragment(r)) {
            return checkResult(targetUri, r)
        }
        //检查内容并且初始化。
        val postcard = checkArgsInit(targetUri, argTransfer)
        //准备阶段再进行一次处理。直接将Fragment转换为其他类型。
        r = suspendOnMain { transformFragment(transformArgToFragment(postcard, argFragmentTransfer), fragmentTransfer) }
        //将Fragment拦截
        if (!isIgnoreFragment(r)) {
            return checkResult(targetUri, r)
        }
        //转换获取PostCard之后再来处理。
        postcard.initialize()
        // A missing postcard after initialize yields the empty fragment instead of an error.
        val pc = postcard.postcard ?: return createEmptyFragment()
        //当为Activity的类型才能打开。
        if (isTypeActivity(pc)) {
            // Activity routes return a placeholder ActivityFragment; createFragment runs only when
            // instantiate is true, and its result is discarded.
            if (instantiate) postcard.createFragment()
            return suspendOnMain { ActivityFragment() }
        } else {
            //首先通过路由转换，将Path转换为我们可以使用的对象，首先拦截一波
            r = suspendOnMain { postcard.createFragment() as? BaseFragment ?: createEmptyFragment() }
            //调用完之后用真实的path再来处理一次。
            return checkResult(targetUri, r)
        }
    }

    /**
     * 作用:用最简单的方法去获取FRagment。
     */
    suspend fun getFragmentSimple(uri: Uri, instantiate: Boolean): BaseFragment {
        // Uses this instance's own lists for every stage.
        return getFragment(uri, instantiate,
            uriTransfers, uriFragmentTransfers, argTransfers,
            argFragmentTransfers, fragmentTransfers)
    }

    /**
     * 静态转换
     * @param  transfers
     */
    private suspend fun transformUri(target: Uri, transfers: List<UriTransfer>): Uri {
        var uri = target
        for (init in transfers) {
            // Chained like transformArg: each UriTransfer gets the previous Uri.
            uri = init.transform(uri)
        }
        return uri
    }

}
