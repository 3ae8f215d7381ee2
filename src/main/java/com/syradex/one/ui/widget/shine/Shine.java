package com.syradex.one.ui.widget.shine;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import java.util.List;

/**
 * Shows the texts (one per line) in a ShineTextView and lets them shine in: the view fades from
 * invisible to fully visible over duration, after startDelay.
 */
public class Shine {

    private final long mDuration;
    private final long mStartDelay;
    private final List<String> mTexts;
    private ValueAnimator mAnimator;

    public Shine(long duration, long startDelay, List<String> texts) {
        mDuration = duration;
        mStartDelay = startDelay;
        mTexts = texts;
    }

    public void start(final ShineTextView view) {
        cancel();
        view.setText(TextUtils.join("\n", mTexts));
        view.setAlpha(0f);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.setStartDelay(mStartDelay);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** True from start() until the fade has ended or was cancelled, start delay included. */
    public boolean isAnimating() {
        return mAnimator != null && mAnimator.isStarted();
    }

    /** Stops the animation and leaves the text fully shown. */
    public void cancel() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }
}
