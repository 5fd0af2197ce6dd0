// Stand-in for zzhoujay's RichText 3.x (not served by any registry): entry point; from() starts a
// rich text (HTML by default), initCacheDir() names where the library would cache.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    private static File cacheDir;
    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "_rt");
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
