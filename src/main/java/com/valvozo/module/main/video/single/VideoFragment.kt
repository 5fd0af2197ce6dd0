/*
 * Plays a single video whose url, title, cover, auto-play flag and full-screen orientation come
 * from the route arguments bound to the annotated fields. onCreate writes the requested
 * orientation into Jzvd's shared FULLSCREEN_ORIENTATION. onViewCreated sets up the player and
 * loads its poster, and onActivityCreated may then start playback. onDestroyView releases all
 * videos and puts back the orientation that was current when the fragment was built. Back presses
 * and pauses are handed to Jzvd's static helpers.
 */
package com.valvozo.module.main.video.single

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.R
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.main.video.JZMediaIjk

@Route(path = "/valvozo/module/main/video/single", name = "单视频播放页面")
class VideoFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_single_video) {

    @Keep
    @Autowired(name = "autoPlay", desc = "是否进入页面自动播放,默认不播放(false)")
    @JvmField
    var autoPlay: Boolean = false

    @Keep
    @Autowired(name = "url", desc = "播放视频链接")
    @JvmField
    var url: String = ""

    @Keep
    @Autowired(name = "title", desc = "播放视频标题")
    @JvmField
    var title: String = ""

    @Keep
    @Autowired(name = "thumbUrl", desc = "播放视频的封面")
    @JvmField
    var thumbUrl: String = ""//播放视频的封面

    @Keep
    @Autowired(name = "screenOrientation", desc = "视频横屏播放还是竖屏播放，横屏0，竖屏6,默认竖屏")
    @JvmField
    var screenOrientation: Int = Jzvd.FULLSCREEN_ORIENTATION

    /**
     * Lazy because the view exists only after creation; requireView throws if this is first read
     * while no view is attached.
     */
    private val player: Lazy<View> = lazy { requireView().findViewById<View>(R.id.player) }
    private val getPlayer: JzvdStd?
        get() = player.value as JzvdStd?

    private var defaultOrientation: Int = Jzvd.FULLSCREEN_ORIENTATION

    override fun onBackPressedSupport(): Boolean = Jzvd.backPress()

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated has called setUp, so the player already has its url when
        // playback starts.
        if (autoPlay) {
            getPlayer?.startVideoAfterPreloading()
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        ImmersionBar.with(this)
                .titleBar(R.id.layout_top)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 1.0f)
                .navigationBarColor(R.color.valvozo_white, 1.0f)
                .navigationBarDarkIcon(true, 1.0f)
                .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This static value is shared by every Jzvd player, which is why onDestroyView resets it.
        Jzvd.FULLSCREEN_ORIENTATION = screenOrientation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Jzvd.releaseAllVideos()
        Jzvd.FULLSCREEN_ORIENTATION = defaultOrientation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the poster is loaded, because the poster image view belongs to the
        // player that is set up here.
        getPlayer?.setUp(url, title, JzvdStd.SCREEN_NORMAL, JZMediaIjk::class.java)
        getPlayer?.let { player ->
            player.posterImageView?.let { image ->
                Glide.with(this)
                        .load(url.takeIf { thumbUrl.isNullOrBlank() } ?: thumbUrl)
                        .apply(RequestOptions.fitCenterTransform())
                        .into(image)

            }
        }
    }
}
