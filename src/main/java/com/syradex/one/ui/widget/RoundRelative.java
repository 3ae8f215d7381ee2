/*
 * A RelativeLayout whose background is a RoundBackground built from its own XML attributes; the
 * setters recolour that drawable in place.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout on a rounded background (see RoundBackground) whose colours can change later.
 */
public class RoundRelative extends RelativeLayout {

    /**
     * Kept so that later colour changes reach the drawable that is actually set as the background.
     */
    private final RoundBackground mBackground;

    public RoundRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new RoundBackground(context, attrs);
        setBackground(mBackground);
    }

    public void setSolidColor(int color) {
        mBackground.setColor(color);
    }

    public void setStrokeColor(int color) {
        mBackground.setStrokeColor(color);
    }
}
