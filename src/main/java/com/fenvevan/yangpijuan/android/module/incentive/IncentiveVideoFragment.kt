/*
 * Shows a reward-video screen in one of three variants chosen by the route argument `type`:
 * "accelerate", "t_jlsp_supsign", or the sign-in default for null or any other value. onCreateView
 * picks the layout, then onViewCreated attaches the view model's loading and toast handling, sets
 * the title, back button and logo image in initViews, starts loading the video, and wires the
 * button and result observer in registerListener. A tap asks the view model to show the video. Any
 * emitted result closes the page, and a true one first posts "type@scene" on the LiveEventBus
 * channel named by `event`.
 */
package com.fenvevan.yangpijuan.android.module.incentive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.business.component.attachLoadingAndToast
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseFragment
import com.zx.common.aspect.annotations.Debounce

@Route(path = "/ui/valvozo/incentive/video")
class IncentiveVideoFragment : YpjBaseFragment() {

    /**
     * Route argument naming the LiveEventBus channel for the success message; when null, nothing
     * is posted.
     */
    @Keep
    @Autowired(name = "event")
    @JvmField
    var event: String? = null

    /**
     * Route argument that picks the layout, title, image and isSign flag; only two values are
     * special.
     */
    @Keep
    @Autowired(name = "type")
    @JvmField
    var type: String? = null

    /**
     * Only used after the "@" in the success message, so a null scene yields the text "null"
     * there.
     */
    @Keep
    @Autowired(name = "scene")
    @JvmField
    var scene: String? = null

    private val viewModel: IncentiveViewModel by viewModels()

    /**
     * Assigned in initViews, which must run before registerListener reads it.
     */
    private lateinit var btn: TextView

    private lateinit var logo: ImageView

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.valvozo_white, 1.0f)
            .statusBarDarkFont(true, 1.0f)
            .navigationBarColor(R.color.valvozo_white, 1.0f)
            .navigationBarDarkIcon(true, 1.0f)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // For example, type null or "sign" gives the sign-in layout.
        val layoutId = when (type) {
            "accelerate" -> {
                R.layout.ypj_fragment_accelerate_incentive_video
            }
            "t_jlsp_supsign" -> {
                R.layout.ypj_fragment_supsign_incentive_video
            }
            else -> {
                R.layout.ypj_fragment_sign_incentive_video
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachLoadingAndToast(viewModel)
        initViews(view)
        registerListener()
    }

    private fun initViews(view: View) {
        val titleView = view.findViewById<TextView>(R.id.valvozo_activity_title)
        titleView.text = if (type == "accelerate") {
            "审核加速"
        } else if (type == "t_jlsp_supsign") {
            "看视频补签"
        } else {
            "签到奖励"
        }

        view.findViewById<ImageView>(R.id.valvozo_activity_back)
            .setOnClickListener { closePage() }

        btn = view.findViewById(R.id.valvozo_incentive_start)

        logo = view.findViewById<ImageView>(R.id.valvozo_incentive_logo)
        val resId = if (type == "accelerate") {
            R.drawable.ypj_accelerate_stimulate_background
        } else if (type == "t_jlsp_supsign") {
            R.drawable.ypj_supsign_background
        } else {
            R.drawable.ypj_stimulate_background
        }
        Glide.with(logo.context).load(resId).into(logo)

        // Loading starts as soon as the views are set up, before any tap on btn triggers
        // showRewardVideo.
        viewModel.loadRewardVideo()
    }

    private fun registerListener() {
        // Plain sign-in reward when the type is neither accelerate nor make-up sign-in
        val isSign = type != "accelerate" && type != "t_jlsp_supsign"
        btn.setOnClickListener(object : View.OnClickListener {
            @Debounce(value = 1000)
            override fun onClick(view: View) {
                viewModel.showRewardVideo(isSign)
            }
        })
        // Bound to viewLifecycleOwner so the observer is dropped with the view and not doubled
        // when the view is recreated.
        viewModel.rewardResult.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    // On success, notify the requested event with "type@scene"
                    val eventMsg = event?.let {
                        "$type@$scene"
                    }
                    if (eventMsg != null) {
                        // event is a mutable property and cannot be smart-cast, and eventMsg is
                        // non-null only if event was non-null when read above.
                        LiveEventBus.get(event!!, String::class.java).post(eventMsg)
                    }
                }
                // Runs for false results too, so the page closes whether or not the reward
                // succeeded.
                closePage()
            }
        })
    }
}
