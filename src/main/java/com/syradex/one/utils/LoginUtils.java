/*
 * Handles login state. A user counts as logged in when the stored user id is non-empty, logout
 * wipes the preferences while keeping a few values, and a login screen can be opened from any
 * non-null context.
 */
package com.syradex.one.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;

public class LoginUtils {

    public static void doLogout() {
        boolean isLogin = isLogin();
        Log.i("doLogout", isLogin + "========");
        // These four values are read before clearAll and written back after it. This way they
        // survive logout, while everything else, including the user id, is removed.
        String phone = SpUtils.getString("$app_mobile", "");
        String pwd = SpUtils.getString("$app_pwd", "");
        long exercise = SpUtils.getLong("$APP_EXERCISE_ALERT", 0L);
        boolean isCycle = SpUtils.getBoolean("$APP_video_play_cycle", false);
        SpUtils.clearAll();

        // Drops the cached play-position map, so the next lookup reloads it for whichever user id
        // is stored at that time.
        SpUtils.removeVideoMap();
        SpUtils.putLong("$APP_EXERCISE_ALERT", exercise);
        SpUtils.putString("$app_pwd", pwd);
        SpUtils.putString("$app_mobile", phone);
        SpUtils.putBoolean("$APP_video_play_cycle", isCycle);

        // isLogin was read before the clear. When it is true, existing MainActivity instances are
        // killed and a fresh one is started from the current activity.
        if (isLogin) {
            // 先杀掉所有mainActivity
            NMBaseActivity.killActivity(MainActivity.class);
            // 跳转到主界面
            NMBaseActivity.getCurrentActivity().startActivity(new Intent(NMBaseActivity.getCurrentActivity(), MainActivity.class));
        }
        NMBaseActivity.finishAllMain();
    }

    //判断是否用户是否已经登录
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SpUtils.getString("$APP_USER_ID", ""));
    }


    /**
     * 跳转到用户登录界面
     *
     */
    public static void startLogin(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, LoginPwdActivity.class));
        }
    }
}
