/*
 * Draws a full track circle and, over it, an arc whose sweep is the progress percentage.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0..100).
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 6dp converted to px.
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws as 100 and -5 as 0; invalidate makes onDraw run again.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the stroke lies outside the oval, so the stroke width is taken off: a 100px square
        // with a 12px stroke gives radius 44, and 44 + 6 reaches the edge exactly.
        float radius = (Math.min(width, height) - mPaint.getStrokeWidth()) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(0x1A000000);
        canvas.drawOval(mOval, mPaint);
        // At 0 only the track shows; -90 starts the arc at twelve o'clock, and a progress of 25
        // sweeps 90 degrees clockwise.
        if (mProgress > 0) {
            mPaint.setColor(0xFFFF7E6F);
            canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        }
    }
}
