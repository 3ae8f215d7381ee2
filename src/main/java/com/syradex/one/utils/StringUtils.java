/*
 * Small text helpers: read trimmed text from a TextView or an Editable, replace null or empty
 * strings with a default, and strip trailing zeros from decimal strings.
 */
package com.syradex.one.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

public class StringUtils {

    private static final String TAG = "StringUtils";


    /**
     * 获取TextView上文字内容
     *
     * @param textView
     * @return
     */
    public static String getTextViewText(TextView textView) {
        // Empty text returns "". Otherwise surrounding whitespace is trimmed, so text made only of
        // spaces also ends up as "".
        String content = textView.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            return content.trim();
        }
        return "";
    }

    public static String getTextViewText(Editable textView) {
        String content = textView.toString();
        if (!TextUtils.isEmpty(content)) {
            return content.trim();
        }
        return "";
    }

    /**
     * 获取非null的string
     *
     * @param text
     * @return
     */
    public static String getNotNullString(String text) {
        return getNotNullString(text, "");
    }

    public static String getNotNullString(String text, String def) {
        if (TextUtils.isEmpty(text)) {
            return def;
        }
        return text;
    }


    /**
     * 去掉小数末尾多余的0
     */
    public static String numberFormat(double value) {
        return numberFormat(String.valueOf(value));
    }

    /**
     * 去掉小数末尾多余的0
     */
    public static String numberFormat(String value) {
        // Null or empty input gives "0".
        if (TextUtils.isEmpty(value)) return "0";
        try {
            // Only strings with a dot after the first character are changed. "12.500" becomes
            // "12.5", and "3.0" becomes "3." and then "3", while "100" and ".50" are left as they
            // are.
            if (value.indexOf(".") > 0) {
                //正则表达
                value = value.replaceAll("0+?$", "");//去掉多余的0
                value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return value;
        } catch (Exception e) {
            return "0";
        }
    }
}
