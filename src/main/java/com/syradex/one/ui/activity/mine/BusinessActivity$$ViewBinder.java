/*
 * Connects BusinessActivity to its layout. bind resolves each required view by id and stores four
 * of them in the activity's fields. It routes clicks on iv_close and btn_click through debouncing
 * listeners to onViewClicked. unbind clears the same four fields and leaves the listeners on the
 * views.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class BusinessActivity$$ViewBinder<T extends com.syradex.one.ui.activity.mine.BusinessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
        target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'viewClose' and method 'onViewClicked'");
        // viewClose is declared as a plain View, so the found view is assigned without a castView
        // call.
        target.viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_con, "field 'tvCon'");
        target.tvCon = finder.castView(view, R.id.tv_con, "field 'tvCon'");
        // btn_click gets only a listener, because the activity never reads it as a field.
        view = finder.findRequiredView(source, R.id.btn_click, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; iv_close keeps its click listener.
        target.mFlContent = null;
        target.viewClose = null;
        target.tvNumber = null;
        target.tvCon = null;
    }
}
