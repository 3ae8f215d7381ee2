package com.syradex.one.app.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

/**
 * Keeps the application context, a main-thread Handler and the main thread id for code that has
 * no Context of its own.
 */
public class BaseApp extends Application {

    private static Context mContext;
    private static Handler mMainHandler;
    private static long mMainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mMainHandler = new Handler();
        mMainThreadId = Process.myTid();
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getMainHandler() {
        return mMainHandler;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }
}
