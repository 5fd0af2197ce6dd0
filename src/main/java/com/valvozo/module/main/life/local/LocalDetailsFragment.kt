/*
 * Shows a shop's detail page, with a header built from route arguments and two lists of offers.
 * The arguments land in public fields before the view is built. onViewCreated then fills the
 * header, attaches one recycler source per list, registers observers, and asks the view model to
 * load data by id and shopId. The view model publishes typeTwoItems to the coupon list and
 * typeOneItems to the group list, and each section hides itself when its list is null or empty.
 */
package com.valvozo.module.main.life.local

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentLocalDetailsBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.viewBinding

/**
 * 本地生活领劵详情页
 */
@Route(path = "/valvozo/module/life/local/details",name = "本地生活领劵详情页")
class LocalDetailsFragment:ValvozoBaseFragment(R.layout.valvozo_fragment_local_details) {
    @JvmField
    @Autowired(name = "id",desc = "类目")
    @Keep
    var id:String = ""

    @JvmField
    @Autowired(name = "shopId",desc = "店铺id")
    @Keep
    var shopId:String = ""

    @JvmField
    @Autowired(name = "shopImg",desc = "店铺图片")
    @Keep
    var shopImg:String = ""

    @JvmField
    @Autowired(name = "shopName",desc = "店铺名称")
    @Keep
    var shopNmae:String = ""

    @JvmField
    @Autowired(name = "shopAddr",desc = "店铺地址")
    @Keep
    var shopAddr:String = ""

    @JvmField
    @Autowired(name = "topPrice",desc = "最高省")
    @Keep
    var topPrice:String = ""

    /**
     * This value chooses which of the two rating bars is shown and also supplies the score text.
     */
    @JvmField
    @Autowired(name = "shopPower",desc = "店铺评分")
    @Keep
    var shopPower:Double = 0.0

    private val binding: ValvozoFragmentLocalDetailsBinding by viewBinding<ValvozoFragmentLocalDetailsBinding>()
    private val viewModel by viewModels<LocalDetailsViewModel>()

    /**
     * The lazy is kept in its own property, so couponSource is built once, on first use in
     * bindViews.
     */
    private val couponSourceLazy = lazy {
        Source.create(LinearLayoutHelper())
    }
    private val couponSource:Source<LinearLayoutHelper> by couponSourceLazy
    private val groupSourceLazy = lazy {
        Source.create(LinearLayoutHelper())
    }
    private val groupSource:Source<LinearLayoutHelper> by groupSourceLazy

    /**
     * Results come back only through the view model's typeOneItems and typeTwoItems streams, which
     * observeData has already subscribed to.
     */
    private fun loadData() {
        applyFragmentImmersion(this)
        viewModel.loadData(id,shopId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegated binding once and passes that single instance to each setup step.
        val binding = this.binding
        bindViews(binding,view)
        setClickListeners(binding)
        observeData(binding)
        loadData()
    }

    private fun bindViews(binding: ValvozoFragmentLocalDetailsBinding, view: View){
        binding.titleBar.title.text = "店铺详情"
        binding.header.shopName.text = shopNmae
        Glide.with(this).load(shopImg).apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    ExtensionsUtils.dpValueToPx(5)
                )
            )
        ).into(binding.header.image)
        // The comparison is strict. For example, 4.5 shows ratingHigh at 4.5, while exactly 4.0
        // shows ratingLow. INVISIBLE keeps the hidden bar's space in the layout.
        if (shopPower > 4.0){
            binding.header.ratingLow.visibility = View.INVISIBLE
            binding.header.ratingHigh.visibility = View.VISIBLE
            binding.header.ratingHigh.rating = shopPower.toFloat()
        }else{
            binding.header.ratingLow.visibility = View.VISIBLE
            binding.header.ratingHigh.visibility = View.INVISIBLE
            binding.header.ratingLow.setRating(shopPower.toFloat())
        }
        // This shows Double.toString, so 4.5 reads "4.5" and the default reads "0.0".
        binding.header.score.text = shopPower.toString()
        binding.header.topPrice.text = topPrice
        binding.header.address.text = shopAddr
        // Each recycler gets its own SourceManager, each holding one source.
        SourceManager.create(requireContext()).attach(binding.couponRecycler).addSource(couponSource)
        SourceManager.create(requireContext()).attach(binding.groupRecycler).addSource(groupSource)
    }

    private fun observeData(binding: ValvozoFragmentLocalDetailsBinding){
        // A null or empty list hides the coupon header and section with GONE and leaves the
        // source's earlier items in place. Otherwise the items replace the source contents and a
        // refresh is triggered.
        viewModel.typeTwoItems.observeViewLifecycle {
            if (it == null || it.isEmpty()){
                binding.header.couponHeader.visibility = View.GONE
                binding.couponLayout.visibility = View.GONE
            }else{
                binding.header.couponHeader.visibility = View.VISIBLE
                binding.couponLayout.visibility = View.VISIBLE
                couponSource.replace(it)
                couponSource.notifyDataSetChanged()
            }
        }
        // typeOneItems drives the group section with the same show, hide and replace rules.
        viewModel.typeOneItems.observeViewLifecycle {
            if (it == null || it.isEmpty()){
                binding.header.groupHeader.visibility = View.GONE
                binding.groupLayout.visibility = View.GONE
            }else{
                binding.header.groupHeader.visibility = View.VISIBLE
                binding.groupLayout.visibility = View.VISIBLE
                groupSource.replace(it)
                groupSource.notifyDataSetChanged()
            }
        }
    }

    private fun setClickListeners(binding: ValvozoFragmentLocalDetailsBinding){
        binding.titleBar.back.setOnClickListener {
            // This leaves for the root of the back stack rather than going back one screen.
            popToRoot()
        }
    }
}
