/*
 * Builds suspend click handlers for a share dialog, each ignoring the clicked TextView. The three
 * GoodsBean handlers pass the share or save operation to launchInLifecycleOnce on the image view,
 * then dismiss the dialog. dismissAction only dismisses.
 */
package com.valvozo.shopping.bean

import android.view.View
import android.widget.TextView
import com.zx.common.dialog.FactoryParams
import com.zx.common.utils.launchInLifecycleOnce

@Suppress("FunctionName")
internal fun shareToFriendAction(
    image: View,
    dialog: FactoryParams,
    bean: GoodsBean
): suspend (TextView) -> Unit = { _: TextView ->
    image.launchInLifecycleOnce {
        bean.shareImageToFriend()
    }
    dialog.dismiss()
}

@Suppress("FunctionName")
internal fun shareToTimeLineAction(
    image: View,
    dialog: FactoryParams,
    bean: GoodsBean
): suspend (TextView) -> Unit = { _: TextView ->
    image.launchInLifecycleOnce {
        bean.shareImageToTimeLine()
    }
    dialog.dismiss()
}

@Suppress("FunctionName")
internal fun saveImageAction(
    image: View,
    dialog: FactoryParams,
    bean: GoodsBean
): suspend (TextView) -> Unit = { _: TextView ->
    image.launchInLifecycleOnce {
        bean.saveImage()
    }
    dialog.dismiss()
}

/**
 * Closes the dialog without starting any GoodsBean work.
 */
@Suppress("FunctionName")
internal fun dismissAction(
    dialog: FactoryParams
): suspend (TextView) -> Unit = { _: TextView ->
    dialog.dismiss()
}
