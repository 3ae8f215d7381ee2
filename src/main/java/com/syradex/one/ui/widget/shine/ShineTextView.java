/*
 * A plain AppCompatTextView subclass with the constructor that XML inflation calls, giving Shine
 * its own view type to animate.
 */
package com.syradex.one.ui.widget.shine;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view that Shine animates.
 */
public class ShineTextView extends AppCompatTextView {

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
