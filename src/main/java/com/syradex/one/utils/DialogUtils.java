package com.syradex.one.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared loading dialog, and message dialogs with a single OK button.
 */
public class DialogUtils {

    private static ProgressDialog sLoading;

    public static void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    /**
     * Replaces any loading dialog that is still showing.
     */
    public static void showLoading(Context context, String msg) {
        hideLoading();
        if (context == null) {
            return;
        }
        sLoading = new ProgressDialog(context);
        sLoading.setMessage(msg);
        sLoading.setCanceledOnTouchOutside(false);
        sLoading.show();
    }

    /**
     * Does nothing when no loading dialog is showing.
     */
    public static void hideLoading() {
        if (sLoading != null && sLoading.isShowing()) {
            sLoading.dismiss();
        }
        sLoading = null;
    }

    public static void Success(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void Error(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void Warn(Context context, String msg) {
        showMessage(context, msg);
    }

    /**
     * A null context (no activity on screen) shows nothing.
     */
    private static void showMessage(Context context, String msg) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
