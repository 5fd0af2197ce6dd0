/*
 * Collects image-browser settings into an ImageBrowserConfig and opens ImageBrowserActivity to
 * show them. Callers get an instance from create, chain the setters, then call show. Show does
 * nothing for an empty image list. Otherwise it asks ActivityStackManager to finish any open
 * ImageBrowserActivity, hands the config over through a static setter on the activity, and starts
 * it. The start uses a scale-up animation from the given view, or the custom enter animation when
 * there is no view. If the animated start throws IllegalArgumentException, it falls back to a
 * plain start.
 */
package com.zx.common.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.common.R
import com.zx.common.utils.ActivityStackManager

/**
 * The constructor is private, so instances come only from create.
 */
class ImageBrowser private constructor(private val context: Context) {

    private val config = ImageBrowserConfig()

    /**
     * 当前点的是哪一张图片
     */
    fun setPosition(position: Int): ImageBrowser {
        config.setPosition(position)
        return this
    }

    /**
     * 设置显示图片的图片加载引擎
     */
    fun setImageEngine(imageEngine: (context: Context, url: Any, target: ImageView) -> Unit): ImageBrowser {
        config.setImageEngine(imageEngine)
        return this
    }

    /**
     * 设置显示所有图片
     */
    fun setImageList(imageList: ArrayList<Any>): ImageBrowser {
        config.setImageList(imageList)
        return this
    }


    /**
     * 设置页码样式
     * 数字式：1/8
     * 小点点式 ：。。。。-
     */
    fun setIndicatorType(indicatorType: ImageBrowserConfig.IndicatorType): ImageBrowser {
        config.setIndicatorType(indicatorType)
        return this
    }


    fun show(view: View?) {
        if (config.getImageList().size <= 0) {
            return
        }

        // 保证只有一个图片浏览Activity
        ActivityStackManager.finishActivity(ImageBrowserActivity::class.java)
        // The config reaches the activity through this static setter rather than Intent extras, so
        // it must be set before the start.
        ImageBrowserActivity.setConfig(config)
        val intent = Intent(context, ImageBrowserActivity::class.java)
        startActivityWithAnimation(context, view, intent)
    }

    companion object {

        /**
         * 如果执行失败了，那么还是会按照默认的开启一样执行
         */
        private fun startActivityWithAnimation(
                context: Context,
                view: View?,
                intent: Intent
        ) {
            // Without a view, an Activity context starts with browser_enter_anim and no exit
            // animation, while other contexts start through ContextCompat with no transition.
            if (view == null) {
                if (context is Activity) {
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.browser_enter_anim, 0)
                } else {
                    ContextCompat.startActivity(context, intent, null)
                }
                return
            }

            // 动画效果
            val compat: ActivityOptionsCompat = ActivityOptionsCompat
                // 这个是从缩放中间进入
                .makeScaleUpAnimation(
                    view,
                    view.width / 2,
                    view.height / 2,
                    0,
                    0
                )

            // The scale-up grows from the centre of the view at zero size, e.g. a 200x100 view
            // starts at (100, 50).
            try {
                // 有参数的开启Activity 不能直接活动Activity上下文 需要使用ContextCompat包装下
                // 这里传递--兼容包中的参数传递出去
                ContextCompat.startActivity(context, intent, compat.toBundle())
            } catch (e: IllegalArgumentException) {
                // The activity is started plainly here, with the enter animation applied only when
                // the context is an Activity.
                e.printStackTrace()
                // 捕获动画异常并直接启动意图
                context.startActivity(intent)
                // 跳转 --activity中提供的方法
                (context as? Activity)?.overridePendingTransition(
                    R.anim.browser_enter_anim,
                    0
                )
            }
        }


        ////////////////////////初始化开始//////////////////////////////


        /**
         * 存储上下文
         */
        fun create(context: Context): ImageBrowser {
            return ImageBrowser(context)
        }

        ////////////////////////初始化结束//////////////////////////////

    }

}
