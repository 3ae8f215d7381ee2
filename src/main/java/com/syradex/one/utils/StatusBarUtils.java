/*
 * Configures the status bar of an activity or fragment through ImmersionBar: color or
 * transparency, dark or light font, an anchor view that takes the bar's place, and full screen.
 * Each helper builds one chain and ends it with init, which applies the settings.
 * getStatusBarHeight reads the system status bar dimension by reflection and returns 0 if that
 * lookup fails.
 */
package com.syradex.one.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;

import java.lang.reflect.Field;

public class StatusBarUtils {
    private static final String TAG = "StatusBarUtils";

    /**
     * 设置状态栏样式
     * statusBarColorResId 状态栏颜色
     * isDarkFont 是否为深色字体
     * statusView  锚点 view
     *
     * @param fragment
     * @param statusView
     */
    public static void setFragmentStatusBarStyle(Fragment fragment, View statusView, @ColorRes int statusBarColorResId, boolean isDarkFont) {
        // The float is the status bar alpha ImmersionBar applies where dark font cannot be shown:
        // 0.2 with dark font, 1 otherwise.
        ImmersionBar.with(fragment)
                .statusBarColor(statusBarColorResId)
                .statusBarDarkFont(isDarkFont, isDarkFont ? 0.2f : 1f)
                .statusBarView(statusView)
                .init();
    }

    /**
     * Same as above, but the caller gives the alpha used with the dark-font setting.
     */
    public static void setFragmentStatusBarStyle(Fragment fragment, View statusView, @ColorRes int statusBarColorResId, boolean isDarkFont, float alpha) {
        ImmersionBar.with(fragment)
                .statusBarColor(statusBarColorResId)
                .statusBarDarkFont(isDarkFont, alpha)
                .statusBarView(statusView)
                .init();
    }

    /**
     * 设置状态栏透明，但是状态栏字体是深色的
     *
     * @param fragment
     */
    public static void setFragmentStatusBarTransparentStyle(Fragment fragment) {
        // The bar is transparent, so content shows beneath it, with dark font and a 0.2 alpha.
        ImmersionBar.with(fragment)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * 设置状态栏透明，但是状态栏字体是深色的
     *
     * @param currentActivity
     */
    public static void setActivityStatusBarTransparentStyle(Activity currentActivity) {
        ImmersionBar.with(currentActivity)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public static void setRecommendProductStatusBarAndToolBarStyle(Activity currentActivity, View bg_mask, View tool_bar, int alpha) {
        // mutate gives each view its own drawable state, so this alpha change does not affect
        // other views sharing the same background. Alpha is on the Drawable 0–255 scale; 128 is
        // about half opaque.
        bg_mask.getBackground().mutate().setAlpha(alpha);
        tool_bar.getBackground().mutate().setAlpha(alpha);
        ImmersionBar.with(currentActivity)
                .fullScreen(true)
                .statusBarView(bg_mask)
                .statusBarDarkFont(true, 0.3f)
                .navigationBarEnable(false)
                .init();
    }

    /**
     * 设置状态栏为白色（带透明度），状态栏字体是深色的
     *
     * @param currentActivity
     */
    public static void setActivityStatusBarTransparentStyle(Activity currentActivity, float alpha) {
        // Gives a white bar at the given alpha, with fitsSystemWindows so content starts below the
        // bar instead of under it.
        ImmersionBar.with(currentActivity)
                .statusBarColor(R.color.white, alpha)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    public static void initStatusBarParam(Activity activity) {
        ImmersionBar.with(activity).init();
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param resColorId   状态栏的颜色
     * @param isDarkFont 状态栏的字体颜色，暗黑色&白色
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int resColorId, boolean isDarkFont) {
        ImmersionBar.with(activity)
                .statusBarColor(resColorId)
                .statusBarDarkFont(isDarkFont, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param resColorId
     * @param isDarkFont
     * @param alpha
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int resColorId, boolean isDarkFont, int alpha) {
        // The int alpha is widened to the float parameter of statusBarDarkFont.
        ImmersionBar.with(activity)
                .statusBarColor(resColorId)
                .statusBarDarkFont(isDarkFont, alpha)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param resColorId
     * @param statusView
     */
    public static void setStatusBarStyle(Activity activity, @ColorRes int resColorId, View statusView) {
        ImmersionBar.with(activity)
                .statusBarColor(resColorId)
                .statusBarDarkFont(true)
                .statusBarView(statusView)
                .init();
    }


    /**
     * 设置全屏样式
     *
     * @param activity
     */
    public static void setFullScreenStyle(Activity activity) {
        ImmersionBar.with(activity).fullScreen(true).init();
    }


    /**
     * 获取状态栏高度。。
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        int result = 0;
        Object obj = null;
        Field field;
        try {
            // Reads the id of the internal status_bar_height dimension by reflection and converts
            // it to pixels for this context. Any failure returns 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 界面销毁的时候调用
     */
    public static void destroy(Activity activity) {
    }

}
