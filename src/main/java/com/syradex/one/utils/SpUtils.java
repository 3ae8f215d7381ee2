/*
 * Wraps one SharedPreferences file for typed values, Gson-serialized objects and a per-user map of
 * video play positions. Objects are stored as JSON strings under a key made from their class name
 * or Type string, so a reader must use the same class or Type as the writer. The play-position map
 * is cached in a static field after the first read and tied to the user id stored at that moment;
 * removeVideoMap drops the cache so the next call reloads it. Single puts write with commit, while
 * clearAll uses apply.
 */
package com.syradex.one.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.Map;

public class SpUtils {
    /**
     * Both names hold the same file name, so clearAll() with no name clears the same file the put
     * methods write.
     */
    public static final String DEFAULT_SP_NAME = "localstorage";
    public static final String CONFIG_FILE_NAME = "localstorage";

    public static void putBoolean(String key, boolean value) {
        Context context = UIUtils.getContext();
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Context context = UIUtils.getContext();
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }


    //保存int信息
    public static void putInt(String key, int value) {
        UIUtils.getContext()
                .getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    //获取int信息
    public static int getInt(String key, int defValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        Context context = UIUtils.getContext();
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        Context context = UIUtils.getContext();
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static <T> T getObject(Context context, Class<T> cls) {
        String key = getKey(cls);
        String jsonText = getString(key, null);
        // Missing or empty JSON returns null, and so does JSON that Gson cannot parse into cls.
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            return new Gson().fromJson(jsonText, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For generic types, such as a list of a bean class, pass the same Type to putObject and
     * getObject, since the key is the Type's string form.
     */
    public static <T> T getObject(Type type) {
        String key = getKey(type);
        String jsonText = getString(key, null);
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            return new Gson().fromJson(jsonText, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(Object object) {
        // The key comes from the runtime class, so an object saved here must be read back with its
        // exact concrete class.
        Class<?> cls = object.getClass();
        String key = getKey(cls);
        Gson gson = new Gson();
        String jsonText = gson.toJson(object);
        putString(key, jsonText);
    }

    public static void putObject(Object object, Type type) {
        String key = getKey(type);
        Gson gson = new Gson();
        String jsonText = gson.toJson(object);
        putString(key, jsonText);
    }

    public static void removeObject(Context context, Class<?> cls) {
        String key = getKey(cls);
        remove(context, key);
    }

    public static void removeObject(Context context, Type type) {
        String key = getKey(type);
        remove(context, key);
    }


    public static String getKey(Class<?> cls) {
        return cls.getName();
    }

    public static String getKey(Type type) {
        return type.toString();
    }


    public static void remove(Context context, String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    //保存string信息
    public static void putString(String key, String value) {
        Context context = UIUtils.getContext();
        final SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    //获取string信息
    public static String getString(String key, String defValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void clearAll() {
        clearAll("");
    }

    public static void clearAll(String prefName) {
        // A null or empty name falls back to the default file.
        if (TextUtils.isEmpty(prefName)) {
            prefName = DEFAULT_SP_NAME;
        }
        UIUtils.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 缓存播放的内容
     */
    private static Map<String, Object> videoMap;

    /**
     * 获取保存的位置
     */
    public static int getVideoPosition(String id) {
        int position = 0;
        try {
            videoMap = getVideoMap();
            // A missing id, or any failure while parsing, returns 0. A position saved as 1500
            // comes back from the map as 1500.0, and numberFormat strips it to "1500" before
            // parseInt.
            if (videoMap != null && videoMap.containsKey(id)) {
                KLog.i("播放信息列表:" + JsonUtils.toJson(videoMap));
                //由于map里面存入的是double
                position = Integer.parseInt(StringUtils.numberFormat(videoMap.get(id).toString()));
            }
            KLog.i("获取播放信息:" + id + "position:" + position);
        } catch (Exception e) {
            Log.e("getVideoPosition", e.getMessage());
        }
        return position;
    }

    /**
     * 保存当前播放添加到sp中
     * 需要区分用户id
     */
    public static void saveVideoPlayPosition(String id, int position) {
        try {
            KLog.i("保存播放信息:" + id + "position:" + position);
            String userId = getString("$APP_USER_ID", "");
            // Nothing is saved when no user is logged in. Otherwise the whole map is rewritten as
            // JSON under a key that ends with the user id.
            if (!TextUtils.isEmpty(userId)) {
                String mapKey = "$APP_user_video_pay" + userId;
                videoMap = getVideoMap();
                videoMap.put(id, position);
                String list = JsonUtils.toJson(videoMap);
                KLog.i("信息列表:" + list);
                putString(mapKey, list);
            }
        } catch (Exception e) {
            Log.e("saveVideoPlayPosition", e.getMessage());
        }
    }


    /**
     * 获取播放位置记录
     */
    private static Map<String, Object> getVideoMap() {
        // The first call builds the cache from the stored JSON, or an empty Hashtable if none is
        // stored. Later calls return the cache without rereading it, even if the stored user id
        // has changed since.
        if (videoMap == null) {
            String mapKey = "$APP_user_video_pay" + getString("$APP_USER_ID", "");
            String list = getString(mapKey, "");
            KLog.i("获取播放信息列表:" + mapKey + "list:" + list);
            if (TextUtils.isEmpty(list)) {
                videoMap = new Hashtable<>();
            } else {
                videoMap = JsonUtils.fromJson(list, Hashtable.class);
            }
        }
        return videoMap;
    }

    public static void removeVideoMap() {
        videoMap = null;
    }
}
