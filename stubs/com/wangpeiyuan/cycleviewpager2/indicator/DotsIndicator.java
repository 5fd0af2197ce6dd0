// Stand-in for CycleViewPager2 (wangpeiyuan, not served by any registry): a row of dots, the current
// page's dot in the selected colour.
package com.wangpeiyuan.cycleviewpager2.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotsIndicator extends View implements Indicator {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int dotsPadding;
    private int direction = HORIZONTAL;
    private int selectedColor = Color.WHITE;
    private int unSelectedColor = Color.GRAY;
    private int pageSize;
    private int currentPage;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = Math.round(3 * getResources().getDisplayMetrics().density);
        dotsPadding = radius * 2;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setDotsPadding(int dotsPadding) {
        this.dotsPadding = dotsPadding;
        requestLayout();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onChanged(int pageSize, int currentPage) {
        this.pageSize = pageSize;
        this.currentPage = pageSize == 0 ? 0 : currentPage % pageSize;
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = pageSize == 0 ? 0 : position % pageSize;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = pageSize * radius * 2 + Math.max(0, pageSize - 1) * dotsPadding;
        int thickness = radius * 2;
        int w = direction == VERTICAL ? thickness : length;
        int h = direction == VERTICAL ? length : thickness;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPage ? selectedColor : unSelectedColor);
            float along = radius + i * (radius * 2 + dotsPadding);
            if (direction == VERTICAL) canvas.drawCircle(radius, along, radius, paint);
            else canvas.drawCircle(along, radius, radius, paint);
        }
    }
}
