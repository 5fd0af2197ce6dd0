// Stand-in for SuperTextView (chenBingX, JitPack only, not served by any registry): a TextView whose
// background is a rounded shape (corner, per-corner switches, solid colour, stroke, two-colour
// gradient "shader") and which shows a state drawable where its mode puts it, reporting clicks on it.
// A layout gives these through the library's stv_ attributes (res/values/stubs.xml).
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Paints the shape by installing it as the view background; the library instead leaves the
 * background alone and draws the solid and the stroke itself in onDraw.
 */
public class SuperTextView extends TextView {
    private float corner;
    private boolean leftTopCornerEnable;
    private boolean rightTopCornerEnable;
    private boolean leftBottomCornerEnable;
    private boolean rightBottomCornerEnable;
    private int solid;
    private int strokeColor;
    private float strokeWidth;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private boolean showState;
    private Drawable drawable;
    private int drawableWidth;
    private int drawableHeight;
    /** left, top, right, bottom, center (the library's default), fill, leftTop, rightTop, leftBottom, rightBottom */
    private int drawableMode = 4;
    private OnDrawableClickedListener onDrawableClickedListener;
    private final GradientDrawable shape = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDisplayMetrics().density;
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0f);
        solid = a.getColor(R.styleable.SuperTextView_stv_solid, 0);
        strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, strokeWidth);
        strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, 0);
        shaderEnable = a.getBoolean(R.styleable.SuperTextView_stv_shaderEnable, false);
        shaderStartColor = a.getColor(R.styleable.SuperTextView_stv_shaderStartColor, 0);
        shaderEndColor = a.getColor(R.styleable.SuperTextView_stv_shaderEndColor, 0);
        drawable = a.getDrawable(R.styleable.SuperTextView_stv_state_drawable);
        drawableWidth = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_state_drawable_width, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_state_drawable_height, 0);
        drawableMode = a.getInt(R.styleable.SuperTextView_stv_state_drawable_mode, drawableMode);
        showState = a.getBoolean(R.styleable.SuperTextView_stv_isShowState, false);
        // a view given no shape keeps the layout's own background
        boolean shaped = a.hasValue(R.styleable.SuperTextView_stv_solid) || a.hasValue(R.styleable.SuperTextView_stv_stroke_color) || shaderEnable;
        a.recycle();
        if (shaped) update();
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        return update();
    }

    public SuperTextView setLeftTopCornerEnable(boolean enable) {
        leftTopCornerEnable = enable;
        return update();
    }

    public SuperTextView setRightTopCornerEnable(boolean enable) {
        rightTopCornerEnable = enable;
        return update();
    }

    public SuperTextView setLeftBottomCornerEnable(boolean enable) {
        leftBottomCornerEnable = enable;
        return update();
    }

    public SuperTextView setRightBottomCornerEnable(boolean enable) {
        rightBottomCornerEnable = enable;
        return update();
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        return update();
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        return update();
    }

    public boolean isShaderEnable() {
        return shaderEnable;
    }

    public SuperTextView setShaderEnable(boolean enable) {
        shaderEnable = enable;
        return update();
    }

    public SuperTextView setShaderStartColor(int color) {
        shaderStartColor = color;
        return update();
    }

    public SuperTextView setShaderEndColor(int color) {
        shaderEndColor = color;
        return update();
    }

    public boolean isShowState() {
        return showState;
    }

    public SuperTextView setShowState(boolean showState) {
        this.showState = showState;
        invalidate();
        return this;
    }

    public SuperTextView setDrawable(int drawableRes) {
        return setDrawable(drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public SuperTextView setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
        return this;
    }

    public SuperTextView setOnDrawableClickedListener(OnDrawableClickedListener listener) {
        onDrawableClickedListener = listener;
        return this;
    }

    /** With no corner switched on, every corner is rounded, as in the library. */
    private SuperTextView update() {
        boolean all = !(leftTopCornerEnable || rightTopCornerEnable || leftBottomCornerEnable || rightBottomCornerEnable);
        float lt = all || leftTopCornerEnable ? corner : 0f;
        float rt = all || rightTopCornerEnable ? corner : 0f;
        float rb = all || rightBottomCornerEnable ? corner : 0f;
        float lb = all || leftBottomCornerEnable ? corner : 0f;
        shape.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        if (shaderEnable) {
            // The gradient always runs top to bottom here, whereas the library's stv_shaderMode
            // can also run it bottom to top or sideways.
            shape.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            shape.setColors(new int[]{shaderStartColor, shaderEndColor});
        } else {
            // a plain setColor would leave the gradient an earlier shader set in the drawable's paint
            shape.setColors(new int[]{solid, solid});
        }
        shape.setStroke(strokeColor == 0 ? 0 : Math.round(strokeWidth), strokeColor);
        setBackground(shape);
        return this;
    }

    private boolean drawableShown() {
        return showState && drawable != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawableShown()) {
            boolean fill = drawableMode == 5;
            int w = fill ? getWidth() : drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getHeight();
            int h = fill ? getHeight() : drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            // where the mode puts it on each axis: 0 start, 1 centre, 2 end
            int left = (getWidth() - w) * ("0121110202".charAt(drawableMode) - '0') / 2;
            int top = (getHeight() - h) * ("1012110022".charAt(drawableMode) - '0') / 2;
            drawable.setBounds(left, top, left + w, top + h);
            drawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onDrawableClickedListener != null && drawableShown()
                && drawable.getBounds().contains((int) event.getX(), (int) event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_UP) onDrawableClickedListener.onDrawable1Clicked(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDrawableClickedListener {
        void onDrawable1Clicked(SuperTextView stv);

        /**
         * This stub never calls this method because it has only one state drawable; the library
         * calls it for taps on its second state drawable.
         */
        void onDrawable2Clicked(SuperTextView stv);
    }
}
