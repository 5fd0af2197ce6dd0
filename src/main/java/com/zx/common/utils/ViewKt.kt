/*
 * Holds view extension helpers: holder wrappers, lookup by id, a multi-click listener, padding
 * from Dimension values, a lifecycle-bound coroutine launch, and rendering of a view or layout
 * into a Bitmap. layoutToBitmap inflates a layout and passes it to viewToBitmap, which measures
 * and lays out the view when needed, runs the configured hooks through suspendOnMain, draws the
 * view, and for a fixed size rescales using fitSize. The owner-based helpers return null when the
 * view has no lifecycle owner.
 */
package com.zx.common.utils

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

fun fitSize(width: Int, height: Int): Size {
	return computeFitSize(width, height);
}

fun <T : View> T.toNoNullHolder(): NoNullActionViewHolder<T> {
	return NoNullActionViewHolder<T>(this)
}

fun <T : View?> T.toNullableHolder(): NullableActionViewHolder<T> {
	return NullableActionViewHolder<T>(this)
}

fun <T : View> View.findNullableHolder(@IdRes id: Int): NullableActionViewHolder<T?> {
	return NullableActionViewHolder<T?>(findViewById<T?>(id))
}

/**
 * Compares the image aspect (height over width) with the screen aspect (width over height). For
 * example, on a 1080x1920 screen the screenScale is 0.5625; a 3000x1500 image has imageScale 0.5,
 * skips case 1 because 3000 > 1920, and counts as wider, so targetHeight = 1920*0.5 = 960 and the
 * result is Size(1920, 960, 1920).
 */
private fun computeFitSize(width: Int, height: Int): Size {
	val screenWidth = ExtensionsUtils.getScreenWidth()
	val screenHeight = ExtensionsUtils.getScreenHeight()
	val screenScale = screenWidth * 1f / screenHeight
	//source image scale
	val imageScale =
		height * 1f / width
	
	//1.two image both smaller than input size
	if (width <= screenHeight && height <= screenWidth) {
		val contentScale =
			if (imageScale <= screenScale) screenHeight else screenWidth;
		return Size(width, height, contentScale);
	}
	
	//2.two image are same scale
	if (imageScale == screenScale) {
		return Size(screenHeight, screenWidth, screenHeight)
	}
	
	//3.image is wider
	if (imageScale < screenScale) {
		val targetHeight = (screenHeight * imageScale).toInt();
		return Size(screenHeight, targetHeight, screenHeight);
	}
	
	//4.image is heigher
	val targetWidth = (screenWidth / imageScale).toInt();
	return Size(targetWidth, screenWidth, screenWidth);
}

/**
 * The click state is stored in the view's tag under R.id.click_count_info, so it lasts across
 * listener calls. A click within timeout ms of the stored timestamp adds one; otherwise the count
 * restarts at 1. The timestamp is refreshed only on clicks that do not fire.
 */
fun View.setCountClick(count: Int, timeout: Long = 500, action: (View) -> Unit) {
	setOnClickListener { view ->
		var clickCountInfo = getTag(R.id.click_count_info) as? ClickInfo
		if (clickCountInfo == null) {
			clickCountInfo = ClickInfo()
		}
		if ((System.currentTimeMillis() - clickCountInfo.timestamp) <= timeout) {
			clickCountInfo.count += 1
		} else {
			clickCountInfo.count = 1
		}
		// Firing clears the tag, so the next click starts a new sequence. For example, with count
		// 3 and timeout 500, a stored count of 2 followed by a click 300 ms later reaches 3 and
		// fires.
		if (clickCountInfo.count >= count) {
			setTag(R.id.click_count_info, null)
			action(view)
		} else {
			clickCountInfo.timestamp = System.currentTimeMillis()
			setTag(R.id.click_count_info, clickCountInfo)
		}
	}
}

/**
 * The lookup runs and is cached on first access of the Lazy, and a missing id throws at that
 * point.
 */
fun <T : View> View.findViewLazy(@IdRes id: Int): Lazy<T> {
	return lazy {
		findViewOrThrow<T>(id)
	}
}


val View.viewLifecycle: ViewLifecycle
	get() {
		return ViewLifecycle.getOrCreate(this)
	}


val View.lifecycleOwner: LifecycleOwner?
	get() {
		return viewLifecycle.getLifecycleOwner()
	}


val View.viewScope: CoroutineScope?
	get() {
		return lifecycleOwner?.lifecycleScope
	}


/**
 * Returns null without running block when no lifecycle owner exists.
 */
fun View.launchInLifecycle(
	block: suspend CoroutineScope.() -> Unit
): Job? {
	return lifecycleOwner?.launchMain(block)
}


fun View.launchInLifecycleOnce(
	block: suspend CoroutineScope.() -> Unit
): Job? {
	return lifecycleOwner?.launchMain(block)
}

fun View.withViewLifecycle(action: ViewLifecycle.() -> Unit) {
	viewLifecycle.run(action)
}

/**
 * ViewCompat.requireViewById throws IllegalArgumentException when no matching view is found.
 */
fun <T : View> View.findViewOrThrow(@IdRes id: Int): T {
	return ViewCompat.requireViewById(this, id)
}

fun View.setPaddingDimensions(left: Dimension, top: Dimension, right: Dimension, bottom: Dimension) {
	this.setPadding(
		left.valueAs<Int>(DimensionUnit.PX),
		top.valueAs<Int>(DimensionUnit.PX),
		right.valueAs<Int>(DimensionUnit.PX),
		bottom.valueAs<Int>(DimensionUnit.PX)
	)
}


/**
 * Inflates against the top activity's content root with attachToRoot false, so the view gets that
 * parent's layout params but is not added to it. With no activity, it inflates with no parent, and
 * viewToBitmap then creates the layout params.
 */
suspend fun layoutToBitmap(@LayoutRes layout: Int, initializer: suspend ViewBitmapConfigBuilder.() -> Unit): Bitmap? {
	return suspendOnBackground {
		val topActivity = ActivityStackManager.getTopActivity()
		val rootView = topActivity?.findViewById<ViewGroup?>(android.R.id.content)
		val layoutView = if (rootView != null) {
			LayoutInflater.from(rootView.context).inflate(layout, rootView, false)
		} else {
			LayoutInflater.from(ActivityStackManager.getApplicationContext()).inflate(layout, null);
		}
		viewToBitmap(layoutView, initializer)
	}
}

/**
 * Runs the whole render under config.timeoutMillis and returns null once that elapses. In every
 * branch the hooks run in the order initializer, beforeMeasure, afterMeasure, beforeLayout,
 * afterLayout, finalBlock.
 */
suspend fun viewToBitmap(view: View, initializer: suspend ViewBitmapConfigBuilder.() -> Unit): Bitmap? {
	val builder = ViewBitmapConfigBuilder(view)
	builder.initializer()
	val config = builder.build()
	return withTimeoutOrNull(config.timeoutMillis) {
		suspendOnBackground {

			suspendOnMain {
				config.initializer(view)
			}

			var size: Size? = null;
			val originWidth = config.width;
			val originHeight = config.height;
			// A non-positive width or height means no fixed size, so the drawn bitmap is not
			// rescaled.
			if ((originHeight <= 0 || originWidth <= 0)) {
				if (!ViewCompat.isLaidOut(view)) {
					//1.in this case,we will measure view again so that view will have width and height
					val oldLayoutParams = view.layoutParams
					var targetWidth = originWidth
					var targetHeight = originHeight
					if (oldLayoutParams != null) {
						// Values of -1 and -2 pass through unchanged; only values below -2 take
						// the existing layout params.
						if (targetHeight < -2) {
							targetHeight = oldLayoutParams.height
						}
						if (targetWidth < -2) {
							targetWidth = oldLayoutParams.width
						}
					}

					// A negative target is measured exactly at a screen dimension: height uses
					// screen width, and width uses screen height.
					val hSpecValue = if (targetHeight < 0) {
						View.MeasureSpec.makeMeasureSpec(ExtensionsUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
					} else {
						View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
					}
					val wSpecValue = if (targetWidth < 0) {
						View.MeasureSpec.makeMeasureSpec(ExtensionsUtils.getScreenHeight(), View.MeasureSpec.EXACTLY)
					} else {
						View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)
					}
					if (oldLayoutParams == null) {
						// check if has layout params
						// if not init a default layoutParams
						view.layoutParams = ViewGroup.LayoutParams(View.MeasureSpec.getSize(wSpecValue), View.MeasureSpec.getSize(hSpecValue))
					} else {
						oldLayoutParams.height = View.MeasureSpec.getSize(hSpecValue)
						oldLayoutParams.width = View.MeasureSpec.getSize(wSpecValue)
						view.layoutParams = oldLayoutParams
					}
					// This first pass gives the view a size before beforeMeasure runs, and the
					// second pass applies any changes the hooks made.
					view.measure(wSpecValue, hSpecValue)
					view.layout(0, 0, view.measuredWidth, view.measuredHeight)

					suspendOnMain {
						config.beforeMeasure(view)
					}

					view.measure(wSpecValue, hSpecValue)

					suspendOnMain {
						config.afterMeasure(view)
					}

					suspendOnMain {
						config.beforeLayout(view)
					}

					view.layout(0, 0, view.measuredWidth, view.measuredHeight)

					suspendOnMain {
						config.afterLayout(view)
					}

				} else {

					//3.in this case,we just call these suspend lambda
					suspendOnMain {
						config.beforeMeasure(view)
						config.afterMeasure(view)
						config.beforeLayout(view)
						config.afterLayout(view)
					}
				}
			} else {
				//2.in this case,we set a fixed size for view
				val scaledSize = fitSize(originWidth, originHeight)
				// Only this branch sets size, which makes the drawn bitmap get scaled to
				// size.width by size.height.
				size = scaledSize
				if (ViewCompat.isLaidOut(view)) {
					//4.measure and layout has been handled
					suspendOnMain {
						config.beforeMeasure(view)
						config.afterMeasure(view)
						config.beforeLayout(view)
						config.afterLayout(view)
					}
				} else {
					//5.not measure,we will measure at first
					view.measure(
						View.MeasureSpec.makeMeasureSpec(scaledSize.scaledWidth, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(scaledSize.scaledHeight, View.MeasureSpec.EXACTLY)
					)
					view.layout(0, 0, scaledSize.scaledWidth, scaledSize.scaledHeight)
					suspendOnMain {
						config.beforeMeasure(view)
					}
					view.measure(
						View.MeasureSpec.makeMeasureSpec(scaledSize.scaledWidth, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(scaledSize.scaledHeight, View.MeasureSpec.EXACTLY)
					)

					suspendOnMain {
						config.afterMeasure(view)
					}

					suspendOnMain {
						config.beforeLayout(view)
					}

					view.layout(0, 0, scaledSize.scaledWidth, scaledSize.scaledHeight)

					suspendOnMain {
						config.afterLayout(view)
					}

				}
			}

			suspendOnMain {
				config.finalBlock(view)
			}
			// drawToBitmap throws IllegalStateException if the view is still not laid out.
			var bitmap = view.drawToBitmap(config = config.bitmapConfig)
			if (size != null) bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
			bitmap
		}
	}

}
