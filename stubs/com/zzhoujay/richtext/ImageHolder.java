// Stand-in for zzhoujay's RichText 3.x (not served by any registry): one image of a rich text and its
// shown size.
package com.zzhoujay.richtext;

public class ImageHolder {
    private final String source;
    private int width;
    private int height;

    public ImageHolder(String source) {
        this.source = source;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }

    public static class SizeHolder {
        private int width;
        private int height;

        public SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
