/*
 * Binds a coupon row from LocalDto, showing its image, title, struck-through market price, final
 * price and up to two description labels. A tap is handled in the companion. A logged-out user is
 * sent to the login route, and a disabled coupon ignores the tap. An enabled coupon first tries
 * couponPageUrl as an intent URI, checked against the package manager. If that is missing, has no
 * handler or throws, it falls back to a plain view intent on couponUrl.
 */
package com.valvozo.item

import com.zx.common.utils.dpValueToPx
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.dto.LocalDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ActivityStackManager

class LocalCouponItem : AbstractSelfItemLinker<LocalDto>() {

    override fun bind(bundle: SourceBundle<LocalDto>) {
        bundle.holder.itemView.setOnClickListener { onCouponClick(bundle,this,it) }
        val img = bundle.getView<ImageView>(R.id.valvozo_local_detail_coupon_img)
        // Glide is bound to the ImageView itself, so the request follows that view's lifecycle;
        // the image gets 5dp rounded corners.
        Glide.with(img).load(bundle.data.dealImage).apply(RequestOptions.bitmapTransform(RoundedCorners(5.dpValueToPx()))).into(img)
        bundle.getView<TextView>(R.id.valvozo_local_detail_coupon_detail).text = bundle.data.dealTitle

        bundle.getView<TextView>(R.id.valvozo_local_detail_coupon_original).apply {
            text = "美团价 ¥${bundle.data.marketPrice}"
            // Assigning flags replaces the paint's existing flags, leaving only strike-through and
            // anti-aliasing.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        bundle.getView<TextView>(R.id.valvozo_local_detail_coupon_price).text =  bundle.data.finalPrice
        bundle.getView<TextView>(R.id.valvozo_local_detail_coupon_reduce).apply {
            // Entry 0 of couponDescription fills this label and entry 1 fills the next one. A null
            // list or a missing entry hides the label. For example, a list with one entry shows
            // this label and hides the discount label.
            val reduce = bundle.data.couponDescription?.getOrNull(0)
            reduce?.let {
                text = it
                visibility = View.VISIBLE
            } ?: apply {
                visibility = View.GONE
            }

        }
        bundle.getView<TextView>(R.id.valvozo_local_detail_coupon_discount).apply {
            val discount = bundle.data.couponDescription?.getOrNull(1)
            discount?.let {
                text = it
                visibility = View.VISIBLE
            } ?: apply {
                visibility = View.GONE
            }
        }

    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun type(bundle: InitialBundle<LocalDto>): Int {
        return R.layout.valvozo_layout_item_local_detail_coupon
    }

    companion object {
        fun onCouponClick(bundle: SourceBundle<LocalDto>, item: LocalCouponItem, view: View) {
            if (Business.isUserLoggedIn()) {
                // A disabled coupon falls through both branches, so the tap has no effect.
                if (bundle.data.isEnabled) {
                    var success = false
                    // Any exception from parsing, resolving or launching is swallowed, which
                    // leaves success false and triggers the fallback.
                    try {
                        bundle.data.couponPageUrl?.apply {
                            if (isNotEmpty()) {
                                // URI_INTENT_SCHEME lets the string carry a full intent
                                // description, including its action, data and extras.
                                val intent: Intent = Intent.parseUri(this, Intent.URI_INTENT_SCHEME)
                                // Adding the browsable category and clearing component and
                                // selector keep the intent from naming a specific component. It
                                // can then only reach activities that accept browsable links.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // MATCH_DEFAULT_ONLY matches only activities that declare the
                                // default category. A null result means no such handler exists, so
                                // success stays false.
                                val resolves: ResolveInfo? = ActivityStackManager.packageManager.resolveActivity(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY)
                                if (resolves != null) {
                                    ActivityStackManager.startIntent(intent)
                                    success = true
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                    // Fall back to opening the coupon link with a plain view intent
                    if (!success) {
                        // Failures here are also ignored, so a tap that neither intent can handle
                        // does nothing visible.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(bundle.data.couponUrl)
                            ActivityStackManager.startIntent(intent)
                        } catch (e: Throwable) {
                        }

                    }
                }
            } else {
                // Logged-out users are routed to login whatever the coupon's enabled state.
                Business.go("/ui/valvozo/login")
            }
        }
    }
}
