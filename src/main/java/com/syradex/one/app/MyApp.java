/*
 * Application startup that runs the base setup, turns off KLog output, starts LitePal, hooks
 * parallax back-swipe into activities, and starts JPush and JAnalytics crash handling with debug
 * mode off.
 */
package com.syradex.one.app;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.kongzue.dialog.v2.DialogSettings;
import com.syradex.one.app.base.BaseApp;
import com.socks.library.KLog;

import org.litepal.LitePalApplication;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        // The base class setup runs before any of the libraries below are started.
        super.onCreate();
        KLog.init(false);
        LitePalApplication.initialize(getApplicationContext());
        // ParallaxHelper is registered as activity lifecycle callbacks so that it sees each
        // activity the app creates.
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
        DialogSettings.style = 0;
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JAnalyticsInterface.initCrashHandler(this);
        JAnalyticsInterface.setAnalyticsReportPeriod(getApplicationContext(),10);
    }
}
