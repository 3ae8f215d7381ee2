// Stand-in for KLog (com.socks.library, not served from Maven Central): only the members this app
// calls, written from its callers.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logger over android.util.Log. init(false) switches all output off.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static final int JSON_INDENT = 4;

    private static boolean sShowLog = true;

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, join(objects));
    }

    public static void i(Object msg) {
        print(Log.INFO, DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, join(objects));
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, join(objects));
    }

    public static void json(String json) {
        json(DEFAULT_TAG, json);
    }

    /**
     * Text that parses as a JSON object or array is logged indented; anything else as it is.
     */
    public static void json(String tag, String json) {
        if (!sShowLog) {
            return;
        }
        String text = json;
        if (!TextUtils.isEmpty(json)) {
            String trimmed = json.trim();
            try {
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(JSON_INDENT);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(JSON_INDENT);
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        print(Log.DEBUG, tag, String.valueOf(text));
    }

    private static String join(Object... objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    /**
     * Writes only the given tag and message, with no caller location; KLog itself adds the calling
     * file, line and method to each entry.
     */
    private static void print(int priority, String tag, String msg) {
        if (!sShowLog) {
            return;
        }
        Log.println(priority, TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, msg);
    }
}
