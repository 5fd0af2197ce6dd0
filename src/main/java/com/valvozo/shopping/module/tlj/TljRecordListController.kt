/*
 * Renders a list of records as Epoxy models and runs a network action when the user taps a row.
 * setRecord replaces the stored list, ends the initial state and requests a rebuild. buildModels
 * then shows one of three things: a blank placeholder, a no-records view, or one full-width item
 * model per record. The apply button and the row click each start a lifecycle-bound coroutine that
 * shows loading, calls the shopping API through Business.retryOnService and hides loading
 * afterwards.
 */
package com.valvozo.shopping.module.tlj

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TljRecordBean
import com.valvozo.shopping.epoxy.EmptyLayoutModel_
import com.valvozo.shopping.epoxy.tlj.RecordTljItemView
import com.valvozo.shopping.epoxy.tlj.RecordTljItemViewModel_
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.launchInLifecycleOnce
import com.zx.common.utils.suspendOnBackground

class TljRecordListController(
    val viewModel: TljRecordListViewModel
) : EpoxyController() {
    /**
     * Backing list that setRecord replaces wholesale and buildModels reads.
     */
    private val records = ArrayList<TljRecordBean>()

    /**
     * Stays true until the first setRecord call, even when that call passes null, so buildModels
     * can tell "not loaded yet" from "loaded but empty".
     */
    private var isInitState = true

    /**
     * Sends an appeal for the record's id, or an empty string when the id is null. On success the
     * returned result goes to viewModel.updateRecord; otherwise the response message is toasted.
     */
    private fun applay(view: View, record: TljRecordBean) {
        view.launchInLifecycleOnce {
            Business.showLoading(view)
            record.runCatching {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                // The !! throws if retryOnService yields null, and runCatching routes that to
                // handle() like any other failure.
                val response = Business.retryOnService(3, api) {
                    suspendOnBackground {
                        it.tljAppeal(record.id.orEmpty())
                    }
                }!!
                if (response.isSuccess()) {
                    response.result?.let { viewModel.updateRecord(it) }
                } else {
                    ToastUtil.showToast(response.message)
                }
            }.onFailure {
                it.handle()
            }
            // Runs after runCatching, so the loading indicator is hidden whether the request
            // succeeded or failed.
            Business.hideLoading(view)
        }
    }

    /**
     * Checks that the goods are still valid before opening the details page, so navigation happens
     * only on a successful check.
     */
    private fun jumpToGoodsDetails(view: View, record: TljRecordBean) {
        view.launchInLifecycleOnce {
            Business.showLoading(view)
            record.runCatching {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                val response = Business.retryOnService(3, api) { api ->
                    suspendOnBackground {
                        api.checkTljGoodsValid(record.goodsId)
                    }
                }!!
                if (response.isSuccess()) {
                    // The details route receives the platform code and the goods id as a string.
                    Business.go(view, "/shopping/tljGoodsInfo") {
                        it.putArg("platform", Platform.TB.code)
                        it.putArg("id", record.goodsId.toString())
                    }
                } else {
                    ToastUtil.showToast(response.message)
                }
            }.onFailure {
                it.handle()
            }
            Business.hideLoading(view)
        }
    }

    /**
     * Returns a model that always spans the whole row. Its two click handlers are separate: the
     * apply button triggers the appeal and the item click triggers the goods check.
     */
    private fun toTljRecordItemModel(index: String, record: TljRecordBean): RecordTljItemViewModel_ {
        return RecordTljItemViewModel_()
            .setKey(index)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .setTitle(record.goodsTitle)
            .setImage(record.mainPic)
            .setPrice(record.goodsPrice)
            .setRedPackage(record.hbPrice)
            .setTime(record.createTime)
            .setStatus(record.status)
            .setAppeal(record.isAppeal)
            .setApplyOnClickListener { _, view: RecordTljItemView, _, _ ->
                applay(view, record)
            }
            .setOnClickListener { _, view: RecordTljItemView, _, _ ->
                jumpToGoodsDetails(view, record)
            }
    }

    override fun buildModels() {
        if (records.isEmpty()) {
            // Before the first setRecord call show a blank placeholder instead of the "no data" view
            if (isInitState) {
                add(EmptyLayoutModel_().apply {
                    this.setKey("empty")
                    this.setText("")
                    this.setImageResource(0)
                    this.setBackgroundResource(R.color.backGroundColor2)
                })
            } else {
                add(EmptyLayoutModel_().apply {
                    this.setKey("empty")
                    this.setText("暂无记录")
                    this.setImageResource(R.drawable.valvozo_order_no_data)
                    this.setBackgroundResource(R.color.backGroundColor1)
                })
            }
        } else {
            // Maps a copy of the list, keying each model by the record's hashCode string.
            val models = records
                .toList()
                .map {
                    toTljRecordItemModel(it.hashCode().toString(), it)
                }
            add(models)
        }
    }

    /**
     * Null is treated like an empty list: the no-records view shows, not the blank placeholder.
     */
    fun setRecord(list: List<TljRecordBean>?) {
        records.clear()
        if (list != null) {
            records.addAll(list)
        }
        isInitState = false
        requestModelBuild()
    }

    override fun isStickyHeader(position: Int): Boolean {
        return false
    }
}
