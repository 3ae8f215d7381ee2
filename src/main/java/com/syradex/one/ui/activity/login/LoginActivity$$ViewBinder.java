/*
 * Binder for LoginActivity. bind looks up seven views by id, writes them into the activity's
 * package-visible fields and attaches debounced listeners to three of them; unbind clears the same
 * seven fields. Every lookup is required, so a layout missing one of these ids fails inside bind
 * rather than later with a null field.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

/**
 * Binds the login views into the activity fields. Clicks on the code button, the login button and
 * the code-login link are routed to onViewClicked.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView returns a plain View. castView converts it to the field's declared
        // type, so a layout widget of an incompatible type fails here with the field name in the
        // message.
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'mPwd'");
        target.mPwd = finder.castView(view, R.id.et_pwd, "field 'mPwd'");
        view = (View) finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCode'");
        target.mAuthCode = finder.castView(view, R.id.et_auth_code, "field 'mAuthCode'");
        // This view is both stored in a field and given a listener, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.tv_auth_code, "field 'mBtnGetAuthCode' and method 'onViewClicked'");
        target.mBtnGetAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mBtnGetAuthCode'");
        // Debounced, so rapid taps on the code button call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_auth_code, "field 'mLLAuthCode'");
        target.mLLAuthCode = finder.castView(view, R.id.ll_auth_code, "field 'mLLAuthCode'");
        view = (View) finder.findRequiredView(source, R.id.ll_pwd, "field 'mLLPwd'");
        target.mLLPwd = finder.castView(view, R.id.ll_pwd, "field 'mLLPwd'");
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_auth_code_login, "field 'mTvAuthCodeLogin' and method 'onViewClicked'");
        target.mTvAuthCodeLogin = finder.castView(view, R.id.tv_auth_code_login, "field 'mTvAuthCodeLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned; the three click listeners stay on their views and
     * still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.mPwd = null;
        target.mAuthCode = null;
        target.mBtnGetAuthCode = null;
        target.mLLAuthCode = null;
        target.mLLPwd = null;
        target.mBtnLogin = null;
        target.mTvAuthCodeLogin = null;
    }
}
