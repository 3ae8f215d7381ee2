// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void initCrashHandler(Context context) {
    }

    public static void setAnalyticsReportPeriod(Context context, int period) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
