// Stand-in for zzhoujay's RichText 3.x (not served by any registry): what a rendered text keeps cached.
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
