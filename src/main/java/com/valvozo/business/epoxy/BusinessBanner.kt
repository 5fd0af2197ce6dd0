/*
 * Wraps a looping Banner in a ConstraintLayout and feeds it pages from an Epoxy controller.
 * Inflating the layout in init must come before any access to banner or the background image,
 * which are looked up lazily. setBannerData pushes models into the controller, whose build
 * listener re-randomizes scroll and loop timing. bindLifecycle or updatePlayback start and stop
 * playback. Page callbacks from the inner ViewPager2 go through InnerPageChangeListener, which
 * turns adapter positions into real ones before calling the caller's listener.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.bumptech.glide.Glide
import com.valvozo.business.R
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.view.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.zx.common.utils.createWeakReference
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.finder.Predicate
import com.zx.common.utils.finder.ViewFinder
import kotlin.random.Random

/**
 * 实现无线轮播ui、布局、功能
 */
class BusinessBanner @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Resolved on first use, which must come after the inflate in init, or findViewById returns
   * null.
   */
  private val bannerLazy = lazy { findViewById<Banner<*, *>>(R.id.banner) }
  private val banner: Banner<*, *> get() = bannerLazy.value
  /**
   * Public so callers can reach the adapter, but models should go through setBannerData, which
   * feeds the pager via the DelegateAdapter set in init.
   */
  val controller = SimpleEpoxyController()
  private var autoTurning = true
  private var dotsSelectColor = Color.WHITE
  private var dotsUnselectedColor = Color.parseColor("#aaffffff")
  private val backgroundImageLazy = findViewLazy<ImageView>(R.id.image)
  private val backgroundImage: ImageView get() = backgroundImageLazy.value
  private val indicator = CircleIndicator(context)
  /**
   * Kept so a later setPageChangeListener can unregister it from the pager before registering its
   * replacement.
   */
  private var pageChangeListener: InnerPageChangeListener? = null
  /**
   * Converts the pager's current adapter item to an index among the real pages.
   */
  val currentPosition: Int get() = toRealPosition(banner.currentItem)
  private var playing = true
  /**
   * Remembered so the next bindLifecycle can remove it before adding a new one.
   */
  private var lifecycleObserver: LifecycleObserver? = null

  init {
    View.inflate(context, R.layout.layout_epoxy_banner, this)
    banner.setOrientation(0)

    // Runs after every model build: scroll time is picked from 300 to 449 and loop time from 2500
    // to 3499, since the upper bound of nextInt and nextLong is exclusive.
    controller.addModelBuildListener { banner.apply { Random.apply { setScrollTime(nextInt(300, 450)); setLoopTime(nextLong(2500, 3500)) } } }
    (banner as Banner<*, DelegateAdapter<*>>).setAdapter(DelegateAdapter(controller.adapter))
    // 指示器设置，出错时只打印异常
    runCatching {
      // If any call here throws, the rest of the indicator settings in this block are skipped.
      banner.setIndicator(indicator)
      banner.setIndicatorSpace(8.dpValueToPx())
      banner.setIndicatorNormalColor(Color.parseColor("#33000000"))
      banner.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.brandColor1))
      banner.setIndicatorRadius(4.dpValueToPx())
      banner.setIndicatorMargins(IndicatorConfig.Margins(15.dpValueToPx()))
    }.onFailure { it.printStackTrace() }

    // 内部的 RecyclerView 不获取焦点
    ViewFinder.findViewInTree(this, RecyclerView::class.java, Predicate { true })
      ?.apply {
        isFocusableInTouchMode = false
        isFocusable = false
      }
  }

  /**
   * bind lifecycle to enable auto-playing
   */
  fun bindLifecycle(owner: LifecycleOwner?) {
    // The old observer is removed from the owner passed now, so binding the same owner twice does
    // not stack start/stop callbacks.
    lifecycleObserver?.run {
      owner?.lifecycle?.removeObserver(this)
    }
    val observer = object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        banner.start()
      }

      override fun onPause(owner: LifecycleOwner) {
        banner.stop()
      }
    }
    // With a null owner nothing is observed, yet the new observer is still stored for the next
    // call's removal.
    owner?.lifecycle?.addObserver(observer)
    lifecycleObserver = observer
  }

  /**
   * Jumps without animation to adapter item 1 and selects the first dot directly, so the indicator
   * is right without waiting for a page callback.
   */
  fun resetPosition() {
    banner.setCurrentItem(1, false)
    indicator.onPageSelected(0)
  }

  /**
   * 暂时没用
   */
  @JvmOverloads
  fun setKey(key: String? = null) {
    this.key = key
  }

  private var key: String? = null

  /**
   * Passes true to BannerUtils so the position is mapped as for a looping adapter, using the
   * banner's real item count.
   */
  fun toRealPosition(position: Int): Int {
    return BannerUtils.getRealPosition(
      true,
      position,
      banner.realCount
    )
  }

  /**
   * A null listener still registers a wrapper; it just forwards nothing.
   */
  @JvmOverloads
  fun setPageChangeListener(listener: BusinessBannerPageChangeListener? = null) {
    pageChangeListener?.run {
      banner.viewPager2.unregisterOnPageChangeCallback(this)
    }
    pageChangeListener = InnerPageChangeListener(this, listener)
    banner.viewPager2.registerOnPageChangeCallback(pageChangeListener as InnerPageChangeListener)
  }

  override fun setBackground(background: Drawable?) {
    super.setBackground(background)
  }

  override fun setBackgroundColor(color: Int) {
    super.setBackgroundColor(color)
  }

  fun setBackgroundImage(drawable: Drawable?) {
    backgroundImage.setImageDrawable(drawable)
  }

  fun setBackgroundImageRes(@DrawableRes resId: Int) {
    backgroundImage.setImageResource(resId)
  }

  /**
   * Glide.with(this) ties the request to this view, and the image lands in the background
   * ImageView, not in the layout's own background.
   */
  fun setBackgroundImageUrl(url: String?) {
    Glide.with(this)
      .load(url)
      .into(backgroundImage)
  }

  override fun setBackgroundResource(resId: Int) {
    super.setBackgroundResource(resId)
  }

  /**
   * Tints this layout's own background, not the background image.
   */
  fun setBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
  }

  /**
   * 暂时没用
   */
  @JvmOverloads
  fun setBannerAutoTurning(canAutoTurning: Boolean = true) {
    autoTurning = canAutoTurning
  }

  @JvmOverloads
  fun setBannerData(data: List<EpoxyModel<*>> = ArrayList()) {
    this.controller.setModels(data)
  }

  /**
   * 暂时没用
   */
  @JvmOverloads
  fun setDotsIndicatorSelectColor(@ColorInt color: Int = Color.WHITE) {
    dotsSelectColor = color
  }

  /**
   * 暂时没用
   */
  @JvmOverloads
  fun setDotsIndicatorUnselectedColor(@ColorInt color: Int = Color.parseColor("#aaffffff")) {
    dotsUnselectedColor = color
  }

  /**
   * Only the banner child's params change. A null option keeps them as they are, but reassigning
   * them still requests a layout. The params must be ConstraintLayout params, or the cast throws.
   */
  fun setLayout(option: DesignImageLayoutOptionBean?) {
    val child: View = banner
    val lp = child.layoutParams as LayoutParams
    option?.applyTo(lp)
    child.layoutParams = lp
  }

  /**
   * 本轮播图只认识播放(0)、暂停(1)状态，其他状态忽略
   */
  fun updatePlayback(playback: Int) {
    when (playback) {
      0 -> {
        banner.start()
        playing = true
      }
      1 -> {
        banner.stop()
        playing = false
      }
      else -> {
      }
    }
  }

  /**
   * Holds the banner and listener weakly so the pager's callback keeps neither alive. Once either
   * is collected, events are dropped. Callers must therefore keep their own reference to the
   * listener.
   */
  class InnerPageChangeListener(
    banner: BusinessBanner,
    listener: BusinessBannerPageChangeListener?
  ) : ViewPager2.OnPageChangeCallback() {
    private val bannerRef = createWeakReference(banner)
    private val listenerRef = createWeakReference(listener)

    /**
     * Positions are mapped with toRealPosition before forwarding. Offsets and scroll state pass
     * through unchanged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      val banner = bannerRef.get() ?: return
      listenerRef.get()?.onPageScrolled(
        banner,
        banner.toRealPosition(position),
        positionOffset,
        positionOffsetPixels
      )
    }

    override fun onPageSelected(position: Int) {
      val banner = bannerRef.get() ?: return
      listenerRef.get()?.onPageSelected(banner, banner.toRealPosition(position))
    }

    override fun onPageScrollStateChanged(state: Int) {
      val banner = bannerRef.get() ?: return
      listenerRef.get()?.onScrollStateChanged(banner, state)
    }
  }

  /**
   * Open base class with empty defaults, so subclasses override only the events they need.
   */
  open class BusinessBannerPageChangeListener {
    open fun onPageScrolled(
      banner: BusinessBanner,
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    open fun onPageSelected(banner: BusinessBanner, position: Int) {}
    open fun onScrollStateChanged(banner: BusinessBanner, state: Int) {}
  }
}
