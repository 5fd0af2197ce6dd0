/*
 * Four constants with no data; allTypes returns them as a new array in declaration order.
 */
package com.valvozo.business.bean;

public enum ImageViewOptionType {
    Banner,
    SingleImage,
    SingleList,
    Card;

    public static final ImageViewOptionType[] allTypes() {
        return new ImageViewOptionType[]{Banner, SingleImage, SingleList, Card};
    }
}
