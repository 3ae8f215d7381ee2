package com.syradex.one.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown on a TextView that doubles as the resend button: disabled and showing the
 * seconds left while it runs, enabled again with "重新获取" when it ends.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * context is taken for the callers' signature; the timer needs only the TextView.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
