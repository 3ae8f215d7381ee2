// Stand-in for the JPush Android SDK (cn.jpush.android; the served io.github.jpush artifact is a
// server-side SDK): only the members this app calls, written from its callers. Push is a service
// that is not rebuilt, so nothing is registered or received; each call is logged under "JPush".
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPush";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }
}
