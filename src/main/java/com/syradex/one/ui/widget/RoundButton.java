/*
 * A button whose background is a RoundBackground built from the same XML attributes; the setters
 * recolour that drawable in place.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button on a rounded background (see RoundBackground) whose colours can change later.
 */
public class RoundButton extends AppCompatButton {

    /**
     * Kept so that later colour changes reach the drawable that is actually in use.
     */
    private final RoundBackground mBackground;

    public RoundButton(Context context, AttributeSet attrs) {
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
