/*
 * Wraps Glide to load an image from a path string or a resource id into an ImageView. Each helper
 * builds a RequestOptions for placeholders, error images and shape, then starts the request with
 * the given context. The variants cover a default placeholder, a caller-chosen holder, a circle
 * crop, rounded corners given in dp, and rounding only the corners picked by the
 * RoundeCornersTransform flags.
 */
package com.syradex.one.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syradex.one.R;
import com.syradex.one.ui.widget.RoundeCornersTransform;

public class GlideUtils {

    /**
     * 设置通用图片
     *
     * @param context
     * @param imgPath
     * @param imageView
     */
    public static void load(Context context, String imgPath, ImageView imageView) {
        // Only a placeholder is set here; no error drawable is given, unlike the holder variants
        // below.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_music_image);
        Glide.with(context).load(imgPath).apply(options).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_music_image);
        Glide.with(context).load(resId).apply(options).into(imageView);
    }
    /**
     * 设置通用图片
     *
     * @param context
     * @param imgPath
     * @param imageView
     */
    public static void load(Context context, String imgPath, ImageView imageView, int holder) {
        // A holder of -1 means no placeholder or error image at all. Any other value is used as
        // both the placeholder and the error drawable.
        if (holder == -1) {
            Glide.with(context).load(imgPath).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(holder);
            options.error(holder);
            Glide.with(context).load(imgPath).apply(options).into(imageView);
        }
    }

    /**
     * Same -1 rule as the path variant above, applied to a local resource id.
     */
    public static void load(Context context, int resId, ImageView imageView, int holder) {
        if (holder == -1) {
            Glide.with(context).load(resId).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(holder);
            options.error(holder);
            Glide.with(context).load(resId).apply(options).into(imageView);
        }
    }

    //圆形图片
    public static void loadRound(Context context, String imgPath, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // circleCrop crops the image to a circle after centerCrop, and the circle default image
        // shows while the request is loading.
        options.placeholder(R.mipmap.ic_circle_default).centerCrop().circleCrop();
        Glide.with(context).load(imgPath).apply(options).into(imageView);
    }

    //圆角图片
    public static void loadRoundCorner(Context context, String imgPath, int angle, ImageView imageView) {
        // angle is in dp and is converted to pixels first: 8 dp on a density of 3.0 gives a 24 px
        // radius. If the load fails, the music holder image is shown.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dip2Px(angle))).error(R.mipmap.music_holder);
        Glide.with(context).load(imgPath).apply(RequestOptions.centerCropTransform()).apply(options).into(imageView);
    }

    public static void loadRoundCorner(Context context, int resourceId, int angle, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dip2Px(angle))).error(R.mipmap.music_holder);
        Glide.with(context).load(resourceId).apply(RequestOptions.centerCropTransform()).apply(options).into(imageView);
    }

    //圆顶角图片
    public static void loadRoundCornerTop(Context context, int resourceId, int roundCorner, ImageView imageView) {
        // The radius is converted from dp as in the other rounded variants. The four flags choose
        // which corners are rounded; here the first two are on and the last two are off.
        RoundeCornersTransform transform = new RoundeCornersTransform(context, UIUtils.dip2Px(roundCorner));
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = RequestOptions.bitmapTransform(transform).error(R.mipmap.music_holder);
        Glide.with(context).load(resourceId).apply(RequestOptions.centerCropTransform()).apply(options).into(imageView);
    }
}
