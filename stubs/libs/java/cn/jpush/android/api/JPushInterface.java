// Stand-in for the JPush Android SDK (cn.jpush.android; the served io.github.jpush artifact is a
// server-side SDK): only the members this app calls, written from its callers. Push is a service
// that is not rebuilt, so nothing is registered or received.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
