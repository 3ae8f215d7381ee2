// Stand-in for chaychan UIKit (not served for the support library): only the members this app
// calls, written from its callers.
package com.chaychan.uikit;

import android.content.Context;

public class UIUtils {

    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
