// Stand-in for zzhoujay's RichText 3.x (not served by any registry): the options of one rich text and
// the builder that renders it into a TextView (HTML through the platform's parser; images are not
// fetched).
package com.zzhoujay.richtext;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.zzhoujay.richtext.callback.ImageFixCallback;

public final class RichTextConfig {
    final String source;
    boolean autoFix = true;
    boolean autoPlay;
    ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    ImageFixCallback imageFixCallback;
    int width;
    int height;
    CacheType cacheType = CacheType.all;

    private RichTextConfig(String source) {
        this.source = source;
    }

    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        /**
         * None of the options set above reach the rendering: the source goes straight through
         * HtmlCompat's legacy mode, so the fix callback is never called and no size, scale or
         * cache setting applies.
         */
        public RichText into(TextView textView) {
            String source = config.source == null ? "" : config.source;
            textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
            return new RichText(config);
        }
    }
}
