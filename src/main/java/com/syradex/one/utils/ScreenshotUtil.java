/*
 * Renders a view that has already been laid out into a PNG in the shared Pictures directory, then
 * reports the outcome in a toast. The single static method does all of this on the caller's
 * thread. Any exception thrown along the way, from creating the bitmap to writing the file, ends
 * in the failure toast instead of reaching the caller.
 */
package com.syradex.one.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {

    /**
     * Draws the view (on white) into a PNG in the public Pictures folder, tells the media scanner
     * about it and toasts the outcome. The view must already be laid out.
     */
    public static void saveScreenshotFromView(View view, Activity activity) {
        try {
            // A view that has not been laid out has a width or height of 0, and createBitmap then
            // throws IllegalArgumentException; the catch below turns that into the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts fully transparent, so filling it with white first
            // gives the see-through parts of the view a white background in the PNG.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);

            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The method aborts only when the folder is absent and mkdirs also fails, and it does
            // so before any file is opened.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The millisecond timestamp in the name keeps one screenshot from overwriting the
            // next, unless two are taken in the same millisecond.
            File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 does not change the output; the
                // finally block closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            bitmap.recycle();

            // Scanning the new path lets the device's gallery list the image; with a null callback
            // the result of the scan is not awaited.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            UIUtils.showToast("图片已保存到相册");
        } catch (Exception e) {
            UIUtils.showToast("图片保存失败");
        }
    }
}
