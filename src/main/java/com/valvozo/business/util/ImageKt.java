/*
 * Returns true only for a non-null wrapper whose getTemporary() is false.
 */
package com.valvozo.business.util;

public final class ImageKt {
    public static final boolean isUsableImage(ImageFileWrapper imageFileWrapper) {
        return imageFileWrapper != null && !imageFileWrapper.getTemporary();
    }
}
