/*
 * Connects the login-register screen's views to its fields and its click handler. bind looks up
 * each required view in source by id, casts it to the field's type and stores it on target. Five
 * views forward their clicks to the single onViewClicked, which tells them apart by id. Three of
 * those five (iv_back, tv_back and tv_agreement) are never stored. unbind nulls the four stored
 * fields, so it belongs after bind, once the views are no longer needed.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        target.etMobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        // One View variable is reused for every view that gets a listener, whether or not it is
        // also stored in a field.
        View view;
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // Debouncing drops a click that follows another too quickly, so a double tap on next does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.isAgreement = finder.castView(finder.findRequiredView(source, R.id.is_agreement, "field 'isAgreement'"), R.id.is_agreement, "field 'isAgreement'");
        view = finder.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onViewClicked'");
        target.ivClearMobile = finder.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only get a listener, which is why their descriptions mention a method
        // but no field.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(final T target) {
        target.etMobile = null;
        target.btnNext = null;
        target.isAgreement = null;
        target.ivClearMobile = null;
    }
}
