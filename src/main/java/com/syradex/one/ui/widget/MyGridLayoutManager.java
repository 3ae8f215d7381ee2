package com.syradex.one.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the course and album lists. With auto-measure on and nested scrolling off, a grid
 * inside a scrolling parent takes the height of all its rows.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
