/*
 * Reads four custom attributes once into a GradientDrawable and keeps the stroke width, so that
 * afterwards only the colours change.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.syradex.one.R;

/**
 * The rounded background of RoundButton and RoundRelative: app:rb_solidColor, app:rb_strokeColor,
 * app:rb_strokeWidth and app:rb_radius set it up.
 */
class RoundBackground extends GradientDrawable {

    private final int mStrokeWidth;

    RoundBackground(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundBackground);
        // Missing attributes fall back to no stroke, a transparent fill and stroke, and square
        // corners.
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundBackground_rb_strokeWidth, 0);
        setColor(a.getColor(R.styleable.RoundBackground_rb_solidColor, Color.TRANSPARENT));
        setStroke(mStrokeWidth, a.getColor(R.styleable.RoundBackground_rb_strokeColor, Color.TRANSPARENT));
        setCornerRadius(a.getDimension(R.styleable.RoundBackground_rb_radius, 0));
        // The TypedArray must be recycled only after every value above has been read.
        a.recycle();
    }

    /** Only shows where app:rb_strokeWidth is set. */
    void setStrokeColor(int color) {
        // setStroke always takes a width, so the width read at construction is reused.
        setStroke(mStrokeWidth, color);
    }
}
