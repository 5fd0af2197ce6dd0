/*
 * Binds row items (`ItemLinker` implementations) to hand-built DTOs in a `RecyclerView` inside a
 * bare Robolectric activity and checks what each row shows. Every list is measured and laid out at
 * a fixed 1080×1920 px, so its rows exist as children as soon as it is shown. `rebound` binds one
 * row twice to check that the second value clears what the first one set. Tests whose items use
 * `ActivityStackManager` initialise it first, and DTOs with many optional fields are built from
 * JSON with Gson.
 */
package com.valvozo.item

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valvozo.R
import com.valvozo.dto.FansDto
import com.valvozo.dto.LocalDto
import com.valvozo.dto.MatchTopDto
import com.valvozo.dto.MsgDto
import com.valvozo.dto.RankingDto
import com.valvozo.dto.RecordItemDto
import com.valvozo.dto.SignRecordDto
import com.x930073498.recycler.Bundle
import com.x930073498.recycler.ItemLinker
import com.x930073498.recycler.Source
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemRowsTest {

    /**
     * Puts all of [data] in one `Bundle` of [linker] inside a fresh `Source`, so child i binds
     * data[i] as long as the rows fit the 1920 px height.
     */
    private fun <T> rows(linker: ItemLinker<T>, vararg data: T): RecyclerView =
        show(Source.create().add(Bundle.create(linker, *data)))

    private fun show(source: Source<*>): RecyclerView {
        // `setup()` takes the activity through create, start and resume, so `setContentView`
        // attaches the list to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = source.adapter
            activity.setContentView(this)
            // An explicit measure and layout creates the rows now, so `getChildAt` finds them
            // before any frame has run.
            relayout()
        }
    }

    private fun RecyclerView.relayout() {
        // Exact specs give the list a fixed size that does not depend on the activity's window.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** One row bound to [first], then the same row bound again to [then], as a recycled row is. */
    private fun <T> rebound(linker: ItemLinker<T>, first: T, then: T): View {
        val source = Source.create().add(Bundle.create(linker, first))
        val list = show(source)
        val row = list.getChildAt(0)
        // The data is swapped for a bundle of [then] only, and the adapter is told to bind its
        // rows again.
        source.replace(Bundle.create(linker, then)).notifyDataSetChanged()
        list.relayout()
        // The identity check proves the row was reused rather than inflated anew, so anything left
        // over from [first] would still be on it.
        assertTrue(list.getChildAt(0) === row)
        return row
    }

    /**
     * Reads the text of view [id] in child [row]; a missing row or view fails with an exception.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun signRecordRowsShowNameTimeAndSignedAmount() {
        val list = rows(MeSignRecordItem(), SignRecordDto(5.0, "2026-01-02", "签到"), SignRecordDto(1.5, "2026-01-03", "任务"))
        // Both records fit the list, so each one becomes a laid-out child.
        assertEquals(2, list.childCount)
        assertEquals("签到", list.text(0, R.id.valvozo_sign_title))
        // The income column puts a plus sign before the amount, so 1.5 shows as "+1.5".
        assertEquals("+1.5", list.text(1, R.id.valvozo_sign_income))
    }

    @Test
    fun withdrawRecordShowsRefundOfAFailedWithdrawAndHidesEmptyTax() {
        val record = RecordItemDto(80.0, 20.0, 7, "2026-01-02", null, 0, "acc", "Ann", null, null, null, "成功", "支付宝")
        // Item type 1 shows the 20.0 as a credit with the refund label and the 80.0 as the
        // balance.
        val list = rows(MeRecordItem(1), record)
        assertEquals("+20.0", list.text(0, R.id.valvozo_withdraw_record_amount))
        assertEquals("提现失败退款", list.text(0, R.id.valvozo_withdraw_status))
        assertEquals("余额：80.0", list.text(0, R.id.valvozo_withdraw_record_balance))
        // A record with no tax leaves the tax view GONE instead of showing an empty label.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.valvozo_withdraw_record_tax).visibility)
    }

    @Test
    fun matchRowsShowTheFirstThreeRanksAsPicturesAndTheRestAsNumbers() {
        // Each test runs with a new application, so the stack manager is set up for it before any
        // row binds.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val gson = Gson()
        // Ranks 1 and 4 fall on either side of the top three, and the masked phones end in the
        // rank: 138****0001 and 138****0004.
        val ranks = listOf(1, 4).map { gson.fromJson("""{"top":$it,"phone":"138****000$it","totalFans":"9","isSelf":0}""", MatchTopDto::class.java) }
        val list = rows(MatchTopItem(1), *ranks.toTypedArray())
        // Rank 1 hides its number view, while rank 4 shows "4" as text.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.valvozo_match_list_ranking_order_num).visibility)
        assertEquals("4", list.text(1, R.id.valvozo_match_list_ranking_order_num))
        assertEquals("138****0001", list.text(0, R.id.valvozo_match_list_ranking_name))
    }

    @Test
    fun aShopWithoutARatingShowsNoRatingNumber() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // The JSON has no rating field at all, so the DTO's rating is whatever Gson leaves for a
        // missing field.
        val shop = Gson().fromJson("""{"shopId":"s1","shopName":"小店","cateName":"美食","regionName":"朝阳","distance":"1km","topPrice":"省5元"}""", LocalDto::class.java)
        val list = rows(LocalShopItem("1"), shop)
        assertEquals("", list.text(0, R.id.valvozo_local_shop_rating_num))
    }

    @Test
    fun aFanWithoutAVisibleWechatInARecycledRowCopiesNothingInTheFansAndTheFilteredLists() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val gson = Gson()
        // A `wechatStatus` of 1 and 0 gives one fan whose WeChat is visible and one whose WeChat
        // is not.
        val (shown, hidden) = listOf(1, 0).map { gson.fromJson("""{"nickName":"f$it","lifeText":"l","wechat":"wx$it","wechatStatus":$it,"validFlag":1}""", FansDto::class.java) }
        // The row is bound first to the visible fan, then to the hidden one, and the copy listener
        // from the first binding must be gone; the filtered-fans item gets the same check.
        assertFalse(rebound(MeFansItem(), shown, hidden).findViewById<View>(R.id.valvozo_fans_life).hasOnClickListeners())
        assertFalse(rebound(FilterFansItem(false), shown, hidden).findViewById<View>(R.id.valvozo_fans_filter_life).hasOnClickListeners())
    }

    @Test
    fun aRankingRowWithoutARankShowsNoRankOfTheRowBeforeIt() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val gson = Gson()
        // With an empty prefix the top field is left out, so the second DTO has no rank at all.
        val (ranked, unranked) = listOf("\"top\":5,", "").map { gson.fromJson("""{$it"nickName":"Ann","fansDesc":"9"}""", RankingDto::class.java) }
        val row = rebound(MeRankingItem(1), ranked, unranked)
        // The number view shown for rank 5 must be hidden again once the row holds the unranked
        // entry.
        assertEquals(View.GONE, row.findViewById<View>(R.id.valvozo_ranking_order_num).visibility)
    }

    @Test
    fun anExpiredMessageInARecycledRowOpensNoLink() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val gson = Gson()
        // Only `isExpired` differs between the two messages; the link is the same.
        val (live, expired) = listOf(0, 1).map { gson.fromJson("""{"title":"t$it","content":"c","linkUrl":"/static/html/mt.html","isExpired":$it}""", MsgDto::class.java) }
        val row = rebound(MsgItem(0), live, expired)
        // The click listener set for the live message must not survive the rebind to the expired
        // one.
        assertFalse(row.hasOnClickListeners())
    }
}
