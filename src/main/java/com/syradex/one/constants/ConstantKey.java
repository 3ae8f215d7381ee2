/*
 * String keys, each value starting with a dollar sign, used to store values and to pass data
 * between pages. Code that reads a key matches on the string value, not on the field name, so
 * changing a value loses access to anything already stored under the old string.
 */
package com.syradex.one.constants;

public class ConstantKey {
    // 全局
    public static final String APP_TOKEN = "$APP_TOKEN";
    public static final String APP_USER_ID = "$APP_USER_ID";
    // 开通课装
    public static final String COURSE_LIST = "$course_list";
    // app
    public static final String APP_USERNAME = "$APP_USERNAME";
    /**
     * Values in this file mix upper and lower case, and string keys are case-sensitive, so each
     * value must be used exactly as written.
     */
    public static final String APP_PWD = "$app_pwd";
    public static final String APP_MOBILE = "$app_mobile";
    public static final String APP_EXERCISE_TIME = "$exercise_time";
    public static final String PROPS = "$props";

    // main-host
    public static final String HOME_PAGE_DATA_CACHE = "$HOME_PAGE_DATA_CACHE";


    // 课装
    public static final String USER_COURSE_LIST = "$USER_COURSE_LIST";
    public static final String COURSE_ID = "$course_id";


    // music-home
    public static final String MUSIC_LIST_DATA = "$music_list_data";

    public static final String APP_VIDEO_PLAY_CYCLE = "$APP_video_play_cycle";

    public static final String ALBUM_ID = "$album_id";

    public static final String MUSIC_PLAY = "$music_play";

    public static final String MUSIC_URL = "$music_url";
    public static final String VIDEO_URL = "$video_url";
    public static final String HTML = "$html";


    public static final String APP_EXERCISE_ALERT = "$APP_EXERCISE_ALERT";

    public static final String APP_USER_VIDEO_PAY = "$APP_user_video_pay";

    // class 中用作跨页面传递数据
    public static final String CLASS_ID = "$class_id";
    public static final String CLASS_REDEEM_ID = "$class_redeem_id";
    /**
     * The value here is "$class_body" rather than a form of the field name, so search for the
     * string when tracing where this entity is passed.
     */
    public static final String CLASS_ENTITY = "$class_body";
    public static final String CLASS_NAME = "$class_name";
    public static final String CLASS_REDEEM_TYPE = "$class_redeem_type";


    // user 中用作跨页面传递数据
    public static final String USER_INFO = "$USER_INFO";

    public static final String DIFFICULTY_ID = "$difficulty_id";
    public static final String TEST_TYPE = "$test_type";
    // 支付类型
    public static final String PYA_TYPE  = "$pay_type";

    public static final String TITLE = "$title";
}
