/*
 * Shows the outcome screen after a red-packet payment, where the isSuccess flag decides the
 * layout, title, image, texts and which buttons react. onCreateView inflates one of two layouts
 * from the flag, then onViewCreated fills the views and binds clicks, so isSuccess must be set
 * before onCreateView runs. The view fields are lazy lookups on requireView(), so they work only
 * once a view exists.
 */
package com.valvozo.life.module.mthb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.life.R
import com.zx.common.utils.getColor

@Route(path = "/life/mthb/pay/result")
class MeiTuanRedPacketPayResultFragment : BusinessFragment() {
    /**
     * Filled under the route key "isSuccess"; if nothing sets it, the default false gives the
     * failure screen.
     */
    @Autowired(name = "isSuccess")
    @Keep
    @JvmField
    var isSuccess: Boolean = false

    /**
     * Each lookup is resolved once on first access and then cached; reading one with no view
     * attached throws from requireView().
     */
    val titleView: LeftBackCenterTextTitleView by lazy { requireView().findViewById(R.id.titleView) }
    val imageView: ImageView by lazy { requireView().findViewById(R.id.image) }
    val resultText: TextView by lazy { requireView().findViewById(R.id.tvResult) }
    val descText: TextView by lazy { requireView().findViewById(R.id.tvDesc) }
    val backButton: View by lazy { requireView().findViewById(R.id.btnBack) }
    /**
     * leftButton and rightButton are read only when isSuccess is false, and backButton only when
     * it is true.
     */
    val leftButton: View by lazy { requireView().findViewById(R.id.btnLeft) }
    val rightButton: View by lazy { requireView().findViewById(R.id.btnRight) }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not just once, so the title background is set again each time
        // the screen returns.
        titleView.setBackgroundColor(getColor(R.color.backGroundColor1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base result is ignored; the returned view is always one of the two payment layouts.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            if (isSuccess) {
                R.layout.life_fragment_mthb_pay_result_success
            } else {
                R.layout.life_fragment_mthb_pay_result_failure
            }, container, false
        )
    }

    /**
     * The title and resultText get the same status string, for example "支付失败" when isSuccess is
     * false.
     */
    fun initView() {
        titleView.setTitle(buildString {
            if (isSuccess) {
                append("支付已完成")
            } else {
                append("支付失败")
            }
        })
        imageView.setImageResource(
            if (isSuccess) {
                R.drawable.valvozo_withdrawal_successful
            } else {
                R.drawable.valvozo_withdrawal_failure
            }
        )
        resultText.text = buildString {
            if (isSuccess) {
                append("支付已完成")
            } else {
                append("支付失败")
            }
        }
        descText.text = buildString {
            if (isSuccess) {
                append("稍后可在“我的订单”进行查看购买记录，或登录美团外卖-红包账户进行查看和使用。")
            } else {
                append("支付失败，有疑问请联系客服。")
            }
        }
    }

    /**
     * Only the buttons of the inflated variant are looked up, so each layout needs only its own
     * button ids.
     */
    fun bindClickListeners() {
        if (isSuccess) {
            backButton.setOnClickListener {
                titleView.goBack()
            }
        } else {
            leftButton.setOnClickListener {
                titleView.goBack()
            }
            rightButton.setOnClickListener {
                // The clicked view is passed along with the route path to open the
                // customer-service screen.
                Business.go(it, "/valvozo/module/main/me/activity/service")
            }
        }
    }
}
