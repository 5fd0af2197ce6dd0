/*
 * Renders search results as Epoxy rows, or as a single placeholder row when there are no goods.
 * setResult replaces the goods and, for a new result set, arranges a scroll to the top once the
 * rebuilt models are applied. setPddError sets the error that the placeholder shows instead of the
 * plain empty state. Goods that arrive clear the error, so it can only appear alongside an empty
 * list.
 */
package com.valvozo.shopping.module.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.pushPlatform
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.ListData
import com.valvozo.shopping.bean.PddError
import com.valvozo.shopping.epoxy.EmptyLayoutModel_
import com.zx.common.utils.launchInLifecycle

class SearchListController : EpoxyController() {

    private var pddError: PddError? = null

    private val goodsList = arrayListOf<GoodsBean>()

    /**
     * An unauthorized error starts platform authorization inside the view's lifecycle; any other
     * error sends the user to the login route.
     */
    private fun onPddErrorClick(e: PddError, v: View) {
        if (e.isNotAuthorize) {
            v.launchInLifecycle {
                pushPlatform(Platform.PDD)
            }
        } else {
            Business.go(v, "/ui/valvozo/login")
        }
    }

    private fun createScrollListener(rv: RecyclerView) = object : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            // The listener removes itself first, so the scroll happens only after the build that
            // follows setResult and not on later rebuilds.
            removeModelBuildListener(this)
            rv.scrollToPosition(0)
        }
    }

    override fun buildModels() {
        if (goodsList.isEmpty()) {
            val padError = pddError
            if (padError != null) {
                EmptyLayoutModel_().also {
                    // The key folds in the message and both flags, so a changed error yields a
                    // different model.
                    it.setKey("padError${padError.msg}${padError.isNotAuthorize}${padError.isNotLogin}")
                    // An explicit message wins; otherwise the default prompt is picked by
                    // isNotAuthorize.
                    it.setText(padError.msg ?: if (padError.isNotAuthorize) "拼多多尚未授权，请点击图片进行授权" else "尚未登录，请点击图片进行登录")
                    it.setImageResource(R.drawable.valvozo_goods_no_data)
                    it.setBackgroundResource(R.color.backGroundColor1)
                    it.setClick { _, _, view, _ ->
                        onPddErrorClick(padError, view)
                    }
                }.addTo(this)
            } else {
                EmptyLayoutModel_().also {
                    it.setKey("empty")
                    it.setTextRes(R.string.NoGoods)
                    it.setImageResource(R.drawable.valvozo_goods_no_data)
                    it.setBackgroundResource(R.color.backGroundColor1)
                }.addTo(this)
            }
        } else {
            goodsList.map {
                it.toEpoxyModel()
            }.also { add(it) }
        }
    }

    fun setPddError(error: PddError?) {
        pddError = error
        requestModelBuild()
    }

    fun setResult(codeBean: ListData<GoodsBean>?, recyclerview: RecyclerView) {
        goodsList.clear()
        if (codeBean != null) {
            goodsList.addAll(codeBean.data)
            // The listener is registered before the requestModelBuild below, so it fires on that
            // build.
            if (codeBean.isNew) {
                addModelBuildListener(createScrollListener(recyclerview))
            }
            if (codeBean.data.isNotEmpty()) {
                // An empty or null result keeps any earlier error, so the error placeholder can
                // still show.
                pddError = null
            }
        }
        requestModelBuild()
    }

}
