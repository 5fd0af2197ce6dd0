/*
 * Shows a short-video fragment and posts type on the LiveEventBus channel named by event after
 * enough throttled counts. All the work runs in the callback object handed to c_2.a().b in
 * onCreate. Its method c places the supplied fragment in dk_container, a raises eventCount, and e
 * posts and then resets the count.
 */
package com.fenvevan.yangpijuan.android.ad

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zx.common.utils.launchMain
import f.l.a.b.c_2
import f.l.a.b.f_2
import kotlin.jvm.JvmField

/**
 * 点客短视频
 */
@Route(name = "点客小视频", path = "/ad/dk/shortvideo")
class DkShortVideoAdActivity : YpjBaseActivity() {

    /**
     * Largest total counted so far; totals at or below it are ignored.
     */
    private var lastCount = 0
    private var lastTime = 0L
    private var eventCount = 0
    private var roundCount = 0

    @Keep
    @JvmField
    @Autowired(name = "type", desc = "广告类型")
    var type: String = ""

    @Keep
    @JvmField
    @Autowired(name = "event", desc = "回调事件")
    var event: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dk_activity_shortvideo)
        c_2.a().b(this, object : f_2 {
            override fun a(id: String, total: Int) {
                // Counts a new value at most once every 2 to 4 seconds
                if (lastCount < total) {
                    val curTime = System.currentTimeMillis()
                    // A total that arrives too early is dropped without updating lastCount, so the
                    // same or a larger total can still be counted on a later call.
                    if (curTime - lastTime > (2 + Math.random() * 3).toInt() * 1000) {
                        lastCount = total
                        lastTime = curTime
                        eventCount++
                    }
                }
            }

            override fun b(total: Int, v: String?) {

            }

            override fun c(e: Fragment?) {
                this@DkShortVideoAdActivity.launchMain {
                    // e!! throws if the fragment is null; commitAllowingStateLoss lets the replace
                    // go through even after the activity's state is saved.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.dk_container, e!!).commitAllowingStateLoss()
                }
            }

            override fun d() {

            }

            override fun e(id: String, position: Int, count: Int) {
                // The bar rises by two each round: the first post needs an eventCount of 3, the
                // second 5 and the third 7.
                if (eventCount > 2 + roundCount * 2) {
                    LiveEventBus.get(event, String::class.java).post(type)
                    roundCount++
                    eventCount = 0
                }
            }

            override fun f() {

            }
        })
    }
}
