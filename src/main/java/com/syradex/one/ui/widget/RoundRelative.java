package com.syradex.one.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.syradex.one.R;

/**
 * A RelativeLayout on a rounded background, set up like RoundButton (app:rb_solidColor,
 * app:rb_strokeColor, app:rb_strokeWidth, app:rb_radius).
 */
public class RoundRelative extends RelativeLayout {

    private final GradientDrawable mBackground = new GradientDrawable();
    private final int mStrokeWidth;

    public RoundRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelative);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundRelative_rb_strokeWidth, 0);
        mBackground.setColor(a.getColor(R.styleable.RoundRelative_rb_solidColor, Color.TRANSPARENT));
        mBackground.setStroke(mStrokeWidth, a.getColor(R.styleable.RoundRelative_rb_strokeColor, Color.TRANSPARENT));
        mBackground.setCornerRadius(a.getDimension(R.styleable.RoundRelative_rb_radius, 0));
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
