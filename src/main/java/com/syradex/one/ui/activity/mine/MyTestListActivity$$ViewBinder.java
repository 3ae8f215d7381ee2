/*
 * Binds MyTestListActivity's list, content frame, close icon and back text from a layout source
 * into the activity's fields. Clicks on the close icon and the back text are sent to the
 * activity's onViewClicked. unbind later clears those same four fields.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class MyTestListActivity$$ViewBinder<T extends MyTestListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup stops binding with an error that names this field if the id is absent
        // from source.
        view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyTest'");
        target.rvMyTest = finder.castView(view, R.id.rv_my_course, "field 'rvMyTest'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
        target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so onViewClicked is not run twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.rvMyTest = null;
        target.mFlContent = null;
        target.ivClose = null;
        target.tvBack = null;
    }
}
