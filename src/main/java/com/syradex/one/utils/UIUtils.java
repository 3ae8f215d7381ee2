package com.syradex.one.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.syradex.one.app.MyApp;

public class UIUtils {
    public static Toast mToast;

    /**
     * 吐司显示
     *
     * @param resId id
     */
    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * 吐司显示
     *
     * @param msg
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示
     *
     * @param msg      吐司文字
     * @param duration 显示时长
     */
    public static void showToast(String msg, int duration) {
        // One Toast is shared, so quick repeated calls replace the text instead of stacking. The
        // duration only takes effect when the Toast is first created, and later calls keep that
        // first duration.
        if (mToast == null) {
            mToast = Toast.makeText(UIUtils.getContext(), "", duration);
        }
        // 修改当前吐司位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示
     *
     * @param msg      吐司文字
     */
    public static void showToastSafely(final String msg) {

        // The Toast is created and shown on the main thread, so this method can be called from any
        // thread. It shows the shared Toast at the top with a 200 px offset, whereas showToast
        // centers it.
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(UIUtils.getContext(), "", Toast.LENGTH_SHORT);
                }
                // 修改当前吐司位置
                mToast.setGravity(Gravity.TOP, 0, 200);
                mToast.setText(msg);
                mToast.show();
            }
        });
    }


    /**
     * 获取全局 Context
     *
     * @return
     */
    public static Context getContext() {
        return MyApp.getContext();
    }

    /**
     * 获取 Resources 对象
     *
     * @return
     */
    public static Resources getResource() {
        return getContext().getResources();
    }

    /**
     * 读取String字符串
     *
     * @param resId id
     * @return 字符串
     */
    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /**
     * 读取String字符串
     *
     * @param resId  string id
     * @param values format 内容
     * @return 字符串
     */
    public static String getString(int resId, Object... values) {
        return getResource().getString(resId, values);
    }

    /**
     * 读取String 数组
     *
     * @param resId string array id
     * @return array
     */
    public static String[] getStringArr(int resId) {
        return getResource().getStringArray(resId);
    }

    /**
     * 读取color
     *
     * @param resId color id
     * @return
     */
    public static int getColor(int resId) {
        return getResource().getColor(resId);
    }

    /**
     * 获取包名
     *
     * @return
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 获取主线程的 handler
     *
     * @return
     */
    public static Handler getMainThreadHandler() {
        return MyApp.getMainHandler();
    }

    /**
     * 获取主线程 id
     *
     * @return
     */
    public static long getMainThreadId() {
        return MyApp.getMainThreadId();
    }

    /**
     * 安全的执行一个 task
     *
     * @param task
     */
    public static void postTaskSafely(Runnable task) {
        // On the main thread the task runs at once. On any other thread it is posted and runs
        // later.
        int curThreadId = android.os.Process.myTid();
        if (curThreadId == getMainThreadId()) {
            task.run();
        } else {
            getMainThreadHandler().post(task);
        }
    }

    /**
     * 延迟执行任务
     *
     * @param task
     * @param delayMils
     */
    public static void postTaskDelay(Runnable task, int delayMils) {
        // The delay is in milliseconds. A posted task can be canceled with removeTask using the
        // same Runnable instance.
        getMainThreadHandler().postDelayed(task, delayMils);
    }

    /**
     * 解除任务
     *
     * @param task
     */
    public static void removeTask(Runnable task) {
        getMainThreadHandler().removeCallbacks(task);
    }


    /**
     * dp2px
     *
     * @param dp
     * @return
     */
    public static int dip2Px(int dp) {
        float density = getResource().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * density + .5f);
    }

    /**
     * px2dp
     *
     * @param px
     * @return
     */
    public static int px2dip(int px) {
        float density = getResource().getDisplayMetrics().density;
        // For example, 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
        return (int) (px / density + .5f);
    }

    /**
     * sp2px
     *
     * @return
     */
    public static int sp2px(int sp) {
        // Unlike dip2Px, this also applies the user's font scale.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResource().getDisplayMetrics()) + 0.5f);
    }


    /**
     * 隐藏输入框
     *
     * @param v
     */
    public static void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) UIUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the window that v belongs to.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
