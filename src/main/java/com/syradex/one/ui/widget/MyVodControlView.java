/*
 * Adds an extra inflated button to the player's bottom bar and lets the caller attach its click
 * handler.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syradex.one.R;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The player's bottom bar with a "next lesson" button right after the play button.
 */
public class MyVodControlView extends VodControlView {

    private final View mNext;

    public MyVodControlView(Context context) {
        super(context);
        // The bar is looked up by id in the control's inflated layout, so that id must exist
        // there.
        ViewGroup bar = (ViewGroup) findViewById(R.id.bottom_container);
        mNext = LayoutInflater.from(context).inflate(R.layout.widget_vod_next, bar, false);
        // Index 1 inserts the button directly after the bar's first child and moves later children
        // one place along.
        bar.addView(mNext, 1);
    }

    public void setNextClick(View.OnClickListener click) {
        mNext.setOnClickListener(click);
    }
}
