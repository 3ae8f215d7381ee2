package com.syradex.one.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.syradex.one.R;

/**
 * A button on a rounded background: app:rb_solidColor, app:rb_strokeColor, app:rb_strokeWidth and
 * app:rb_radius set it up, setSolidColor and setStrokeColor change its colours later.
 */
public class RoundButton extends AppCompatButton {

    private final GradientDrawable mBackground = new GradientDrawable();
    private final int mStrokeWidth;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundButton_rb_strokeWidth, 0);
        mBackground.setColor(a.getColor(R.styleable.RoundButton_rb_solidColor, Color.TRANSPARENT));
        mBackground.setStroke(mStrokeWidth, a.getColor(R.styleable.RoundButton_rb_strokeColor, Color.TRANSPARENT));
        mBackground.setCornerRadius(a.getDimension(R.styleable.RoundButton_rb_radius, 0));
        a.recycle();
        setBackground(mBackground);
    }

    public void setSolidColor(int color) {
        mBackground.setColor(color);
    }

    /** Only shows where app:rb_strokeWidth is set. */
    public void setStrokeColor(int color) {
        mBackground.setStroke(mStrokeWidth, color);
    }
}
