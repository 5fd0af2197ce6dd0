/*
 * Glide transformation that center-crops a bitmap to the requested size, then redraws it with
 * rounded corners of the set radius. The radius is the only state: equals, hashCode and the disk
 * cache key all depend on it plus a fixed ID, so transforms with equal radius share cached
 * results.
 */
package com.valvozo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 *
 * 功能： 图片圆角化Glide辅助设置。
 */

public class CenterCropRoundCornerTransform extends CenterCrop {

    private static final String ID = "com.valvozo.util.CenterCropRoundCornerTransform";
    /**
     * Encoded once with Glide's key charset, so updateDiskCacheKey feeds the same bytes on every
     * call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    public int radius ;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;

    }

    /**
     * 将图片绘制为指定半径的圆角图片，目标Bitmap优先从BitmapPool中获取。
     * @param pool Bitmap池
     * @param bitmap 图片
     * @return Bitmap 处理后的图片内容
     */
    public final Bitmap roundCorners(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // 设置指定大小的BitMap
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        // Falls back to a fresh bitmap when the pool yields nothing of this size and config.
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The target has the source's size, so the shader maps pixels one to one, and only the
        // area inside the rounded rectangle gets painted.
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        // The same radius is used for x and y, giving circular corners; radius 8 rounds each
        // corner with an 8-pixel arc.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, bitmap);

    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform
                && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes, e.g. 8 becomes 00 00 00 08, so
        // different radii give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
