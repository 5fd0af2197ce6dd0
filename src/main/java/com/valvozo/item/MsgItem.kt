/*
 * Fills a message row from a MsgDto and sets up its click behaviour. The content has literal
 * backslash-n pairs turned into line breaks, the time view's background is tinted grey, and the
 * picture is loaded with Glide only when a URL is present. The row opens linkUrl only when a link
 * exists and isExpired is 0. Any non-zero isExpired instead shows the mask and the expiry mark, so
 * a row never both opens a link and shows as expired.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.dto.MsgDto
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ExtensionsUtils

class MsgItem(var type:Int) : AbstractSelfItemLinker<MsgDto>() {
    override fun bind(bundle: SourceBundle<MsgDto>) {
        bundle.getView<TextView>(R.id.valvozo_msg_title).let {
            it.text = bundle.data.title
        }
        var tvDesc = bundle.getView<TextView>(R.id.valvozo_msg_desc)
        // The pattern "\\n" is the two characters backslash and n, not a newline, so content
        // arriving as "a\nb" in text is shown on two lines.
        tvDesc.text = bundle.data.content?.replace("\\n", "\n")
        bundle.getView<TextView>(R.id.valvozo_msg_time).let {
            // The time view's background is tinted on every bind, not only when the view is first
            // created.
            ExtensionsUtils.setDrawableBg(
                it.background,
                Color.parseColor("#E5E5E5")
            )
            it.text = bundle.data.createTime

        }
        bundle.getView<ImageView>(R.id.valvozo_msg_pic).let {
            // The picture is hidden when its URL is null or empty; otherwise it is made visible
            // and loaded into the view.
            if (bundle.data.pictureUrl.isNullOrEmpty()) {
                it.visibility = GONE
            } else {
                it.visibility = View.VISIBLE
                Glide.with(it).load(bundle.data.pictureUrl).into(it)
            }
        }
        // A link alone is not enough; the message must also be marked unexpired with isExpired
        // equal to 0.
        if (!bundle.data.linkUrl.isNullOrEmpty() && bundle.data.isExpired == 0){
            bundle.holder.itemView.setOnClickListener(object :View.OnClickListener{
                @Debounce(1000L)
                override fun onClick(v: View) {
                    v.startFragment(bundle.data.linkUrl)
                }
            })
        } else {
            // Android's setOnClickListener marks a view clickable even when given null, so
            // isClickable is reset afterwards. Together these stop a reused row from keeping a
            // listener that opens an earlier link.
            bundle.holder.itemView.setOnClickListener(null)
            bundle.holder.itemView.isClickable = false
        }
        var mask = bundle.getView<View>(R.id.valvozo_msg_mask)
        var mark = bundle.getView<ImageView>(R.id.valvozo_msg_activity_expire)
        // Any non-zero value counts as expired here, which matches the isExpired == 0 click
        // condition above.
        if (bundle.data.isExpired != 0){
            mask.visibility = VISIBLE
            mark.visibility = View.VISIBLE
        }else{
            mask.visibility = GONE
            mark.visibility = GONE
        }
    }

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)
    override fun type(bundle: InitialBundle<MsgDto>) = R.layout.valvozo_layout_item_msg
}
