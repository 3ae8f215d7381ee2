package com.syradex.one.utils;

import java.util.regex.Pattern;

public class UrlEncoderUtils {

    private static final Pattern ESCAPE = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * True when the text holds at least one %XX escape, e.g. "a%20b".
     */
    public static boolean hasUrlEncoded(String text) {
        return text != null && ESCAPE.matcher(text).find();
    }
}
