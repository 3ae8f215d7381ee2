// Stand-in for the JPush Android SDK (cn.jpush.android; the served io.github.jpush artifact is a
// server-side SDK): only the members this app calls, written from its callers. Push is a service
// that is not rebuilt.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives nothing, since no push service sends anything; a broadcast that arrives is ignored.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
