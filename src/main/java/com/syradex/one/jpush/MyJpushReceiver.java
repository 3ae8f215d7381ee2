/*
 * JPush message receiver subclass with no overrides, so the base receiver's handling applies
 * unchanged.
 */
package com.syradex.one.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyReceiver";
}
