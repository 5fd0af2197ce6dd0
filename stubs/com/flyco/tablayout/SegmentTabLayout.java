// Stand-in for FlycoTabLayout (not served by any registry): a segmented row of text tabs; a tap picks
// a tab and tells the OnTabSelectListener. The picked tab is filled with the indicator colour, inside an
// outline of it, in the library's default colours (tl_indicator_color #222831, white selected text).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private int currentTab;
    private OnTabSelectListener listener;
    private final int indicatorColor = Color.parseColor("#222831");
    private final float corner = 4 * getResources().getDisplayMetrics().density;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(corner);
        bar.setStroke(Math.round(getResources().getDisplayMetrics().density), indicatorColor);
        setBackground(bar);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty array simply leaves no tabs here, whereas the library throws IllegalStateException
     * for null or empty titles.
     */
    public void setTabData(String[] titles) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? Color.WHITE : indicatorColor);
            GradientDrawable fill = new GradientDrawable();
            fill.setCornerRadius(corner);
            fill.setColor(indicatorColor);
            tab.setBackground(i == currentTab ? fill : null);
        }
    }
}
