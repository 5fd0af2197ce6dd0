/*
 * Binds one GoodsImageShareDto cell in the share-goods image list, with ShareGoodsViewModel owning
 * all state changes. bind reads the selected and shouldDecode flags, loads the url with shared
 * Glide options, and sends check and image clicks to the view model. Each view is looked up
 * nullably, so a layout without one of the ids skips that part.
 */
package com.valvozo.item

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.dto.GoodsImageShareDto
import com.valvozo.module.main.home.share.ShareGoodsViewModel
import com.valvozo.util.CenterCropRoundCornerTransform
import com.valvozo.util.createCornerTransform
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SimpleAbstractTypeItemLinker
import com.x930073498.recycler.SourceBundle
import com.zx.common.aspect.annotations.Debounce

class GoodsImageShareItem(private val viewmodel:ShareGoodsViewModel
) : SimpleAbstractTypeItemLinker<GoodsImageShareDto>() {

    /**
     * The 4f corner transform is created once per linker and reused by every row through
     * requestOptions.
     */
    private val roundedCorners: CenterCropRoundCornerTransform = createCornerTransform(4f)

    /**
     * The same loading drawable serves as both the placeholder and the error image.
     */
    val requestOptions: RequestOptions =
        RequestOptions.fitCenterTransform().placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading).transform(roundedCorners)

    override fun bind(bundle: SourceBundle<GoodsImageShareDto>) {
        bundle.getView<Button>(R.id.btnCheck)?.let {
            // The click does not flip isSelected itself; it only calls toggleImageSelected, so the
            // button shows the new state once bind runs again with updated data.
            it.isSelected = bundle.data.selected
            it.setOnClickListener(object :View.OnClickListener{
                @Debounce(500)
                override fun onClick(view: View) {
                    viewmodel.toggleImageSelected(bundle.data)
                }

            })
        }
        bundle.getView<View>(R.id.tvFlag)?.let {
            // The flag shows only when shouldDecode is true and is GONE otherwise, so recycled
            // cells are reset.
            it.visibility = if (bundle.data.shouldDecode) View.VISIBLE else View.GONE
        }

        bundle.getView<ImageView>(R.id.image)?.let {
            // The Glide request is tied to the row's itemView rather than to the ImageView.
            Glide.with(bundle.holder.itemView)
                .load(bundle.data.url).apply(requestOptions).into(it)
            it.setOnClickListener(object :View.OnClickListener{
                @Debounce(500)
                override fun onClick(view: View) {
                    viewmodel.onImageClick(view,bundle.data)
                }
            })
        }
    }

    override fun getLayout(bundle: InitialBundle<GoodsImageShareDto>): Int {
        return R.layout.valvozo_layout_item_share_goods_images
    }

}
