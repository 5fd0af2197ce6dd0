/*
 * Mutable settings read by ImageBrowserActivity: the start index, a loader that puts one image
 * item into an ImageView, the image items, and the indicator style. Defaults are index 0, no
 * loader, an empty list and the number indicator.
 */
package com.zx.common.browser.model;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * What the image browser shows: the images, the one shown first, how each is loaded, and the page indicator.
 */
public class ImageBrowserConfig {
    public enum IndicatorType {
        /** 1/8 */
        INDICATOR_NUMBER,
        /** a row of dots */
        INDICATOR_CIRCLE
    }

    private int position;
    /**
     * Called with the context, one item of the image list and the target ImageView; items are
     * Object, so a loader can accept urls or other sources.
     */
    private Function3<Context, Object, ImageView, Unit> imageEngine;
    /**
     * Starts empty, so a browser with no images set shows zero pages.
     */
    private ArrayList<Object> imageList = new ArrayList<>();
    private IndicatorType indicatorType = IndicatorType.INDICATOR_NUMBER;

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public Function3<Context, Object, ImageView, Unit> getImageEngine() { return imageEngine; }

    public void setImageEngine(Function3<Context, Object, ImageView, Unit> imageEngine) { this.imageEngine = imageEngine; }

    public ArrayList<Object> getImageList() { return imageList; }

    /**
     * Keeps the given list itself, so later changes to it by the caller reach the browser.
     */
    public void setImageList(ArrayList<Object> imageList) { this.imageList = imageList; }

    public IndicatorType getIndicatorType() { return indicatorType; }

    public void setIndicatorType(IndicatorType indicatorType) { this.indicatorType = indicatorType; }
}
