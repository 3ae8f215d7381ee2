// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
// Each call is logged under the tag "JAnalytics", so a run can see what the app set up and sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static final String TAG = "JAnalytics";

    public static void initCrashHandler(Context context) {
        Log.i(TAG, "initCrashHandler");
    }

    public static void setAnalyticsReportPeriod(Context context, int period) {
        Log.i(TAG, "setAnalyticsReportPeriod " + period);
    }

    public static void onEvent(Context context, Event event) {
        Log.i(TAG, "onEvent " + event);
    }
}
