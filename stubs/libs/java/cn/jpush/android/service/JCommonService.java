// Stand-in for the JPush Android SDK (cn.jpush.android; the served io.github.jpush artifact is a
// server-side SDK): only the members this app calls, written from its callers. Push is a service
// that is not rebuilt.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that offers no binding and does no work.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
