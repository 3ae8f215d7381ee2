/*
 * Glide transformation that centre-crops the bitmap, then draws it through a rounded-rectangle
 * path whose radius is zero at each unselected corner. The radius and the corner flags together
 * define equality, hashCode and the disk cache key, so Glide reuses a cached result only when it
 * was made with the same settings.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image and rounds only the corners chosen with
 * setNeedCorner (all four by default). The radius is in px.
 */
public class RoundeCornersTransform extends BitmapTransformation {

    /**
     * The class name keeps this transformation's keys apart from those of other transformations.
     */
    private static final String ID = RoundeCornersTransform.class.getName();

    private final int mRadius;
    private boolean mLeftTop = true;
    private boolean mRightTop = true;
    private boolean mLeftBottom = true;
    private boolean mRightBottom = true;

    public RoundeCornersTransform(Context context, int radiusPx) {
        mRadius = radiusPx;
    }

    /**
     * Call this before handing the transform to Glide, because the flags feed equality and the
     * cache key.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mLeftTop = leftTop;
        mRightTop = rightTop;
        mLeftBottom = leftBottom;
        mRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A later bitmapTransform replaces an earlier centerCrop option, so the crop is done here.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is switched on so that the area outside the path stays transparent.
        result.setHasAlpha(true);

        float lt = mLeftTop ? mRadius : 0;
        float rt = mRightTop ? mRadius : 0;
        float rb = mRightBottom ? mRadius : 0;
        float lb = mLeftBottom ? mRadius : 0;
        Path path = new Path();
        // Radii come in x,y pairs clockwise from top-left; for example, radius 20 with only the
        // top corners gives {20,20,20,20,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped image, so filling the path both clips the image and draws
        // it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas from the result before the result is returned.
        canvas.setBitmap(null);
        // centerCrop can hand back the input itself; only a separate intermediate bitmap goes back
        // to the pool, since the input is not this method's to recycle.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private int corners() {
        // Packs the flags into bits 1, 2, 4 and 8: only the top corners give 3, and all four give
        // 15.
        return (mLeftTop ? 1 : 0) | (mRightTop ? 2 : 0) | (mLeftBottom ? 4 : 0) | (mRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundeCornersTransform)) {
            return false;
        }
        RoundeCornersTransform other = (RoundeCornersTransform) o;
        return mRadius == other.mRadius && corners() == other.corners();
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(mRadius, corners()));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + "," + corners()).getBytes(CHARSET));
    }
}
