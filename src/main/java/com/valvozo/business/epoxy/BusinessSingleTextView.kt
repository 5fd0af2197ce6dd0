/*
 * Wraps AppCompatTextView with setters a binding layer can call again and again; most return early
 * when the value is missing or already in effect. Setters with default arguments default to the
 * view's current value, so a call with no argument changes nothing. Line spacing is held in two
 * public vars and only reaches the view when reapplyLineSpacing runs.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Size
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.zx.common.utils.AutoSize
import kotlin.jvm.JvmOverloads

class BusinessSingleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
  /**
   * Both vars start from the view's values at construction; set them, then call
   * reapplyLineSpacing.
   */
  var spaceExtra = lineSpacingExtra
  var spacingMultiplier = lineSpacingMultiplier

  fun reapplyLineSpacing() {
    // setLineSpacing runs only on a difference, e.g. spaceExtra 4f against a current extra of 0f
    // applies it, while equal values skip the call.
    if (spaceExtra != lineSpacingExtra || spacingMultiplier != lineSpacingMultiplier) {
      setLineSpacing(spaceExtra, spacingMultiplier)
    }
  }

  override fun setTypeface(tf: Typeface?) {
    super.setTypeface(tf)
  }

  fun setMsg(msg: CharSequence?) {
    // A null message is shown as empty text rather than being passed on.
    text = msg ?: ""

  }

  @JvmOverloads
  fun setAutoSize(autoSize: AutoSize = AutoSize.DEFAULT.from(this)) {
    // A value equal to the view's default AutoSize is not applied, which makes the no-argument
    // call a no-op.
    if (autoSize == AutoSize.DEFAULT.from(this)) return
    autoSize.applyTo(this)
  }


  override fun setOnClickListener(l: OnClickListener?) {
    super.setOnClickListener(l)
  }

  @JvmOverloads
  fun setOptionalBackgroundColor(@ColorInt backgroundColor: Int? = null) {
    backgroundColor ?: return
    setBackgroundColor(backgroundColor)
  }

  override fun setTextSize(size: Float) {
    // A size of 0 is ignored and keeps the current size; this one-argument form takes sp, and the
    // two-argument setTextSize is not guarded.
    if (0F == size) return
    super.setTextSize(size)
  }

  override fun setTextColor(color: Int) {
    super.setTextColor(color)
  }

  @JvmOverloads
  fun setMaxLinesIfChanged(@IntRange(from = 1, to = Int.MAX_VALUE.toLong()) maxLines: Int = TextViewCompat.getMaxLines(
    this
  )) {
    // Skips setMaxLines when the view already has this many lines.
    if (TextViewCompat.getMaxLines(this) == maxLines) return
    setMaxLines(maxLines)
  }

  @JvmOverloads
  fun setTextGravity(@GravityInt gravity: Int = this.gravity) {
    if (gravity == this.gravity) return
    this.gravity = gravity
  }

  override fun setGravity(@GravityInt gravity: Int) {
    super.setGravity(gravity)
  }

  @JvmOverloads
  fun setPaddingBottom(@Px paddingBottom: Int = this.paddingBottom) {
    // The parameter shadows the property, so only the bottom padding changes and the other three
    // keep their current values; the other padding setters follow the same pattern.
    setPadding(
      paddingLeft, paddingTop, paddingRight, paddingBottom
    )
  }

  @JvmOverloads
  fun setPaddingLeft(@Px paddingLeft: Int = this.paddingLeft) {
    setPadding(
      paddingLeft, paddingTop, paddingRight, paddingBottom
    )
  }

  @JvmOverloads
  fun setPaddingRight(@Px paddingRight: Int = this.paddingRight) {
    setPadding(
      paddingLeft, paddingTop, paddingRight, paddingBottom
    )
  }

  @JvmOverloads
  fun setLayoutSize(layoutSize: Size = Size(
    this.width, this.height
  )) {
    // width and height are the laid-out sizes, 0 before the first layout, so Size(0, 0) returns
    // early then; Size(-1, 120) never matches a real width and is always written.
    if (layoutSize.width == this.width && layoutSize.height == this.height) return
    layoutParams = layoutParams.apply {
      this.height = layoutSize.height
      this.width = layoutSize.width
    }
  }

  @JvmOverloads
  fun setPaddingTop(@Px paddingTop: Int = this.paddingTop) {
    setPadding(
      paddingLeft, paddingTop, paddingRight, paddingBottom
    )
  }


}
