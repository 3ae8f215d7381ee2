/*
 * Extends the player's completion view with one extra inflated button and lets the caller attach
 * its click handler.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syradex.one.R;

import xyz.doikki.videocontroller.component.CompleteView;

/**
 * The player's "finished" view with a "next lesson" button under the replay button.
 */
public class MyCompleteView extends CompleteView {

    private final View mNext;

    public MyCompleteView(Context context) {
        super(context);
        // The button joins the container that holds the replay icon, found through that icon's id.
        ViewGroup replayBox = (ViewGroup) findViewById(R.id.iv_replay).getParent();
        // Inflated against that parent for its layout params, then added by hand; the button has
        // no listener until setNextClick runs.
        mNext = LayoutInflater.from(context).inflate(R.layout.widget_complete_next, replayBox, false);
        replayBox.addView(mNext);
    }

    public void setNextClick(View.OnClickListener click) {
        mNext.setOnClickListener(click);
    }
}
