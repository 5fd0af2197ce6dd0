/*
 * Runs an order list screen's filter panel, where the user picks a date range and a platform in an
 * overlay and applies both with a confirm button. Edits are staged: while the panel is open only
 * pendingPlatformIndex and the two date text fields change. The confirm handler copies them into
 * platformIndex, startTime and endTime, posts them on an event bus as "start@end@code" and
 * rewrites the summary line. Platform labels start from the built-in lists and are replaced by
 * whatever the view model's platform list delivers. onViewCreated must call initView before
 * bindListeners, because the listeners use platformViews and timePicker, which initView creates.
 */
package com.valvozo.module.main.me.orders

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentOrdersBaseBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.getColor
import com.zx.common.utils.getDrawable
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class ValvozoBaseOrdersFragment @JvmOverloads constructor(
    @LayoutRes layoutId: Int = R.layout.valvozo_fragment_orders_base
) : ValvozoBaseFragment(layoutId) {
    private val binding by viewBinding<ValvozoFragmentOrdersBaseBinding>()

    init {
        // Runs in the initializer, so the interceptor is registered when the fragment is
        // constructed, before any lifecycle callback.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    val viewModel: PlatformFilterViewModel by viewModels()

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    /**
     * While the filter overlay is visible, back only hides it and reports the event as handled;
     * otherwise the base class decides.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility == View.VISIBLE) {
            binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility = View.GONE
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    val orderStatusNames = arrayOf("所有订单", "待入账", "已入账", "已失效")

    /**
     * Parallel to platformNames: the same index names the same platform, with "all" pairing with
     * the first name. observePlatforms clears and refills both lists together, so their sizes must
     * stay equal.
     */
    val platformCodes: ArrayList<String> = arrayListOf(
        "all",
        Platform.TB.code,
        Platform.TM.code,
        Platform.JD.code,
        Platform.PDD.code,
        Platform.JHS.code,
        Platform.ELM.code,
        Platform.MT.code,
        Platform.WPH.code,
        Platform.JY.code,
        Platform.KDJ.code,
        Platform.MTHB.code,
        Platform.MTTG.code,
        Platform.SNYG.code,
        Platform.KLHG.code,
        Platform.TLJ.code,
        Platform.DIDA.code,
        Platform.KQ.code,
    )

    private val platformNames: ArrayList<String> = arrayListOf(
        "全部",
        "淘宝",
        "天猫",
        "京东",
        "拼多多",
        "聚划算",
        "饿了么",
        "美团",
        "唯品会",
        "一键加油",
        "肯德基",
        "美团会员",
        "美团团购",
        "苏宁易购",
        "考拉海购",
        "礼金订单",
        "嘀嗒",
        "卡券",
    )

    /**
     * The same pattern formats the date text fields and parses them back in the picker and confirm
     * handlers, so the fields must always hold text in this format.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Tells the single shared timePicker callback which field receives the picked date; each
     * field's click handler sets it before showing the picker.
     */
    private var settingStartTime = true
    /**
     * 60*60*24*90 = 7,776,000 still fits in an Int, and multiplying by 1000L widens to Long,
     * giving 7,776,000,000 ms, or 90 days. It is computed once, so "default" is relative to when
     * the fragment was created.
     */
    private val defaultStartTime = Date(System.currentTimeMillis() - 60 * 60 * 24 * 90 * 1000L)
    var startTime = defaultStartTime
    var endTime = Date(System.currentTimeMillis())
    /**
     * The platform highlighted in the open panel; platformIndex only takes this value when confirm
     * is pressed.
     */
    private var pendingPlatformIndex = 0
    var platformIndex = 0
    private lateinit var platformViews: ArrayList<TextView>

    private lateinit var timePicker: TimePickerView

    open fun initView() {
        platformViews = arrayListOf(
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform1,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform2,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform3,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform4,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform5,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform6,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform7,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform8,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform9,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform10,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform11,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform12,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform13,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform14,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform15,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform16,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform17,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform18,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform19,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform20,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform21,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform22,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform23,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform24,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform25,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform26,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform27,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform28,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform29,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform30,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform31,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform32,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform33,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform34,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform35,
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform36,
        )
        // Labels and shows one view per platform name before the initial selection is styled.
        refreshPlatformViews()
        // The picker is built once, and its allowed range is fixed to startTime and endTime as
        // they are now, the default 90 days ending today. Later confirms do not change that range.
        // The callback rejects dates after the current moment and writes only the text field; the
        // Date fields wait for confirm.
        timePicker = TimePickerBuilder(requireContext()) { date, _ ->
            if (date.time > System.currentTimeMillis()) {
                toast("无效的查询时间")
            } else {
                if (settingStartTime) {
                    binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.text = dateFormat.format(date)
                } else {
                    binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.text = dateFormat.format(date)
                }
            }
        }.setRangDate(
            Calendar.getInstance().apply { time = startTime },
            Calendar.getInstance().apply { time = endTime }
        ).build()

        ExtensionsUtils.setDrawableStroke(binding.valvozoOrdersTitleLayout.valvozoOrdersTitleLayout.background, 0.5f, Color.parseColor("#BDBDBD"))
        ExtensionsUtils.setDrawableBg(binding.valvozoOrdersTitleLayout.valvozoOrdersTitleLayout.background, Color.parseColor("#FFFFFF"))
        ExtensionsUtils.setDrawableBg(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.background, Color.parseColor("#EEEEEE"))
        ExtensionsUtils.setDrawableBg(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.background, Color.parseColor("#EEEEEE"))
        ExtensionsUtils.setDrawableStroke(binding.valvozoFragmentOrdersFilter.valvozoOrderFilterToggle.background, 1f, Color.parseColor("#BDBDBD"))
        ExtensionsUtils.setDrawableBg(binding.valvozoFragmentOrdersFilter.valvozoOrderFilterToggle.background, Color.parseColor("#FFFFFF"))
        ExtensionsUtils.setDrawableBg(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchConfirm.background, getColor(R.color.tagColor4))
        // Only the end field is filled here. The title click that opens the panel writes both
        // fields from the applied dates first.
        binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.text = dateFormat.format(System.currentTimeMillis())

        binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility = View.GONE
        updateFilterText()

        // force is needed because pendingPlatformIndex already equals the index, and without it
        // the early return would skip the initial styling.
        selectPlatform(pendingPlatformIndex, true)
    }

    /**
     * Stages a platform and restyles every view: the chosen one is highlighted, and all others get
     * the plain background. Out-of-range indexes are ignored, and so is re-selecting the staged
     * index unless force is true.
     */
    fun selectPlatform(pIndex: Int, force: Boolean = false) {
        if (pIndex < 0 || pIndex >= platformViews.size || (!force && pIndex == pendingPlatformIndex)) return
        pendingPlatformIndex = pIndex

        platformViews.forEachIndexed { index, view ->
            if (index == pIndex) {
                view.setTextColor(Color.parseColor("#FD742A"))
                view.background = getDrawable(R.drawable.valvozo_shape_bg_btn_stroke_radius_40)
                ExtensionsUtils.setDrawableBg(view.background, Color.parseColor("#FDF4E9"))
                ExtensionsUtils.setDrawableStroke(view.background, 1f, getColor(R.color.tagColor4))
            } else {
                view.setTextColor(Color.parseColor("#282828"))
                view.background = getDrawable(R.drawable.valvozo_shape_bg_btn_solid_radius_40)
                ExtensionsUtils.setDrawableBg(view.background, Color.parseColor("#EEEEEE"))
            }
        }
    }

    /**
     * initView fills platformViews and timePicker, which bindListeners uses, so the order of these
     * calls matters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindListeners()
        observePlatforms()
        // Loading starts after the observer is registered, so the result is seen whenever it
        // arrives.
        viewModel.loadPlatforms()
    }

    open fun observePlatforms() {
        // A null or empty result keeps the current lists. Otherwise codes and names are rebuilt in
        // step from each entry's platform and desc, and both must be present.
        viewModel.platformsLiveData.observeViewLifecycle { platforms ->
            if (platforms.isNullOrEmpty()) return@observeViewLifecycle
            platformCodes.clear()
            platformNames.clear()
            if (platforms != null) {
                for (dto in platforms) {
                    platformCodes.add(dto.platform!!)
                    platformNames.add(dto.desc!!)
                }
            }
            refreshPlatformViews()
            // If the new list is shorter than the staged index, for example index 20 with 10
            // platforms, the staged choice moves back to the first entry.
            if (pendingPlatformIndex >= platformCodes.size) selectPlatform(0)
            // The applied index is reset the same way, and the summary is rewritten so it never
            // reads past the end of platformNames.
            if (platformIndex >= platformCodes.size) {
                platformIndex = 0
                updateFilterText()
            }
        }
    }

    open fun bindListeners() {
        binding.valvozoOrdersTitleLayout.valvozoOrdersBack.setOnClickListener {
            popToRoot()
        }

        // Opening the panel reloads both fields and the highlight from the applied values,
        // discarding edits that were never confirmed. The same click closes the panel when it is
        // already visible.
        binding.valvozoOrdersTitleLayout.root.setOnClickListener {
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.text = dateFormat.format(startTime)
            binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.text = dateFormat.format(endTime)
            selectPlatform(platformIndex)
            binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility = if (binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Listeners are attached to all 36 views, including those hidden by refreshPlatformViews;
        // each click only stages its index.
        platformViews.forEachIndexed { index, valvozoOrderSearchPlatform ->
            valvozoOrderSearchPlatform.setOnClickListener {
                selectPlatform(index)
            }
        }

        binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(view: View?) {
                // The flag is set before show so the callback writes this field, and the picker
                // opens on the date currently shown in the field.
                settingStartTime = true
                timePicker.setDate(Calendar.getInstance().apply { time = dateFormat.parse(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.text?.toString()) })
                timePicker.show()
            }
        })

        binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(view: View?) {
                // Same as the start field, with the callback directed at the end field instead.
                settingStartTime = false
                timePicker.setDate(Calendar.getInstance().apply { time = dateFormat.parse(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.text?.toString()) })
                timePicker.show()
            }
        })

        binding.valvozoFragmentOrdersFilter.valvozoOrderSearchConfirm.setOnClickListener {
            // Commits the staged platform and both dates, parsed from the fields and not from the
            // picker.
            platformIndex = pendingPlatformIndex
            startTime = dateFormat.parse(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeStart.text?.toString())
            endTime = dateFormat.parse(binding.valvozoFragmentOrdersFilter.valvozoOrderSearchTimeEnd.text?.toString())

            // If the start field is later than the end field, the two dates are swapped so the
            // posted range always runs from earlier to later.
            if (startTime.time > endTime.time) {
                val t = startTime
                startTime = endTime
                endTime = t
            }

            "${dateFormat.format(startTime)}@${dateFormat.format(endTime)}@${platformCodes[platformIndex]}".let {
                // Payload is "start@end@code" with yyyy-MM-dd dates and the code at the applied
                // index, for example ending in "@all" for the first entry.
                LiveEventBus.get("event_refresh_orders_page_list", String::class.java).post(it)
            }

            binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility = View.GONE

            updateFilterText()
        }
        // Tapping the summary line runs the title's handler, so it opens or closes the panel with
        // fresh values.
        binding.valvozoOrdersSearchRange.valvozoOrdersSearchRange.setOnClickListener {
            binding.valvozoOrdersTitleLayout.root.performClick()
        }
        // Tapping the overlay itself hides it without applying the staged edits.
        binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.setOnClickListener {
            binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.visibility = View.GONE
        }
        binding.valvozoFragmentOrdersFilter.valvozoOrderFilterToggle.setOnClickListener {
            // The toggle forwards to the overlay's click, so it also just hides the panel.
            binding.valvozoFragmentOrdersFilter.valvozoOrdersFilterLayout.performClick()
        }
    }

    /**
     * Hides every view past the number of names, then labels and shows the first ones. With 18
     * names, views 19 to 36 are hidden, and names beyond the 36th are never shown.
     */
    private fun refreshPlatformViews() {
        platformViews.forEachIndexed { index, valvozoOrderSearchPlatform ->
            if (index >= platformNames.size) {
                valvozoOrderSearchPlatform.visibility = View.GONE
            }
        }
        platformNames.forEachIndexed { index, name ->
            if (index < platformViews.size) {
                platformViews[index].setText(name)
                platformViews[index].visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dates are shown with dots instead of dashes. The fixed 90-day phrase is used only when the
     * applied start is the default start day and the applied end is today, compared as day
     * strings; otherwise the text is "start—end".
     */
    private fun updateFilterText() {
        val startTime = dateFormat.format(startTime).replace("-", ".")
        val endTime = dateFormat.format(endTime).replace("-", ".")
        val dateString: String = if ((startTime == dateFormat.format(defaultStartTime).replace("-", ".") && endTime == dateFormat.format(System.currentTimeMillis()).replace("-", "."))) {
            "最近90天"
        } else {
            "$startTime—$endTime"
        }
        val platformNameString = platformNames[platformIndex]
        // Names that already contain the order word are shown as they are; all others get it
        // appended, so the word never appears twice.
        if (platformNameString.contains("订单")) {
            binding.valvozoOrdersSearchRange.valvozoOrdersSearchRange.text = "筛选条件：$dateString ${platformNames[platformIndex]}"
        } else {
            binding.valvozoOrdersSearchRange.valvozoOrdersSearchRange.text = "筛选条件：$dateString ${platformNames[platformIndex]} 订单"
        }
    }
}
