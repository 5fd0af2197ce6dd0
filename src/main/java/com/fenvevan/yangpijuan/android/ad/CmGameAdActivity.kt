/*
 * Hosts a GameView and turns the game SDK's local broadcasts into reward events. Each time the
 * reported play time passes a threshold in minutes, it posts type on the LiveEventBus channel
 * named by event. The receiver is registered at the end of onCreate and unregistered at the end of
 * onDestroy, so its threshold state lasts only as long as the activity.
 */
package com.fenvevan.yangpijuan.android.ad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.framework.support.ActivityHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cmcm.cmgame.GameView
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import f.c.a.a_2
import kotlin.jvm.JvmField

/**
 * 豹趣小游戏
 */
@Route(name = "豹趣小游戏", path = "/ad/cm/game")
class CmGameAdActivity : YpjBaseActivity() {

    private lateinit var mBroadcastReceiver: BroadcastReceiver
    /**
     * Minutes of play that must be exceeded before the next post; starts at 1.
     */
    private var threshold = 1

    @Keep
    @JvmField
    @Autowired(name = "type", desc = "广告类型")
    var type: String = ""

    /**
     * Name of the LiveEventBus channel the receiver posts type on.
     */
    @Keep
    @JvmField
    @Autowired(name = "event", desc = "回调事件")
    var event: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cm_activity_game)
        val gameView = findViewById<GameView>(R.id.gameView)
        gameView.inflate(this)
        registerGameReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        a_2.l()
        a_2.p(null)
        a_2.o()
        a_2.k()
        a_2.j()
        a_2.m()
        a_2.n()
        unregisterGameReceiver()
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.onResume(this)
    }

    private fun registerGameReceiver() {
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val state = intent.getStringExtra("game_state") // game start
                if (state == "start") {
                    // A new game keeps a threshold of 1 if no post has moved it yet. Otherwise it
                    // draws a fresh threshold from 1 to 4, since Math.random() * 4 truncates to
                    // 0..3.
                    threshold = if (threshold != 1) {
                        Math.random().times(4).toInt() + 1
                    } else 1
                }
                // 当前小游戏的专注时长
                val play = intent.getLongExtra("play_time", 0) // 单位ms
                // Posts the event once the play time passes the current minute threshold, then moves the threshold on
                if (play > threshold * 60000) {
                    // The next threshold is the elapsed whole minutes plus 2 to 5. For example,
                    // 185000 ms gives 3 + 2 + (0..3), which is 5 to 8 minutes.
                    threshold = (play/60000).toInt() + 2 + Math.random().times(4).toInt()
                    LiveEventBus.get(event, String::class.java).post(type)
                }
            }
        }
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(mBroadcastReceiver, IntentFilter("cmgamesdk_game_state"))
    }

    private fun unregisterGameReceiver() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        // Needs registerGameReceiver to have run first, as mBroadcastReceiver is lateinit.
        broadcastManager.unregisterReceiver(mBroadcastReceiver)
    }
}
