/*
 * Binder for LoginAuthCodeActivity. bind stores the phone field, the clear icon, the login button
 * and the close icon on the activity. It attaches debounced listeners to all of these except the
 * phone field, and to three links that have no field, all ending in onViewClicked. unbind nulls
 * the four stored fields.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class LoginAuthCodeActivity$$ViewBinder<T extends LoginAuthCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The phone field gets no click listener; the activity watches its text with a TextWatcher
        // in initListener.
        view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onViewClicked'");
        target.ivClearMobile = finder.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'");
        // Each DebouncingOnClickListener ignores repeats until it re-arms, so a double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This link and the two after it are looked up only to attach listeners, so they have no
        // field and nothing to null in unbind.
        view = (View) finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the four fields that bind assigned; the listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.etMobile = null;
        target.ivClearMobile = null;
        target.btnLogin = null;
        target.ivClose = null;
    }
}
