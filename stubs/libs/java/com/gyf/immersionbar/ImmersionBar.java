// Stand-in for ImmersionBar (its served builds are androidx-only): only the members this app
// calls, written from its callers.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling through the Window APIs (API 21+; older systems keep their bar). The content
 * is laid out under a transparent or coloured status bar; fitsSystemWindows(true) pads it below
 * the bar, statusBarView gives a view of the caller's the bar's height and colour instead.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    /** How far the bar colour is blended toward black. */
    private float mStatusBarAlpha;
    private boolean mDarkFont;
    private View mStatusBarView;
    private boolean mFullScreen;
    private boolean mNavigationBarEnable = true;
    private boolean mFits;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        return statusBarColor(statusBarColor, 0f);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor, float alpha) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mStatusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Before API 23 there are no dark status bar icons: the bar is darkened by statusAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        if (isDarkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mStatusBarAlpha = statusAlpha;
        }
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    /** Lays the content out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        mNavigationBarEnable = navigationBarEnable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen && mNavigationBarEnable) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        int color = ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, mStatusBarAlpha);
        int statusBarHeight = getStatusBarHeight(mActivity);
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            lp.height = statusBarHeight;
            mStatusBarView.setLayoutParams(lp);
            mStatusBarView.setBackgroundColor(color);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(color);
        }
        mActivity.findViewById(android.R.id.content).setPadding(0, mFits ? statusBarHeight : 0, 0, 0);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
