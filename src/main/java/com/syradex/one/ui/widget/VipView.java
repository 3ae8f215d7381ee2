package com.syradex.one.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.syradex.one.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * VIP付费视图: covers the whole player for a lesson that has to be bought first, with a buy button.
 * It stays shown whatever the player does.
 */
public class VipView extends FrameLayout implements IControlComponent {

    private final View mPay;

    public VipView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_vip_view, this, true);
        mPay = findViewById(R.id.widget_vip_pay);
        setBackgroundColor(Color.BLACK);
        // Taps on the overlay do not reach the player below.
        setClickable(true);
    }

    /** Left padding, so the content clears a notch the same way the title bar does. */
    public void setPaddingLeft(int paddingLeft) {
        setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setClick(View.OnClickListener click) {
        mPay.setOnClickListener(click);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
