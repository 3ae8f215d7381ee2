package com.syradex.one.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player under the app's own name, for the layout of the old
 * ui/activity/NMVideoPlayActivity.
 */
public class MyJZVideoPlayerStandard extends JzvdStd {

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
