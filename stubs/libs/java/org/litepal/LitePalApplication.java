// Stand-in for LitePal (org.litepal, not served for the support library): only the members this
// app calls, written from its callers.
package org.litepal;

import android.content.Context;

/**
 * The app only hands LitePal its context; no database call is made anywhere.
 */
public class LitePalApplication {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context;
    }
}
