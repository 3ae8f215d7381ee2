/*
 * Binds the four views of MyTestListActivity's layout onto its fields and sends clicks on the
 * close icon and the back text to the activity's onViewClicked; unbind clears the same four
 * fields. Each id is looked up in source, so bind has to run after the activity's content view is
 * set.
 */
package com.syradex.one.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.syradex.one.R;

public class MyTestListActivity$$ViewBinder<T extends MyTestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the given description if the id is
    // absent, so a layout without rv_my_course stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyTest'");
    target.rvMyTest = finder.<PowerfulRecyclerView>castView(view, R.id.rv_my_course, "field 'rvMyTest'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.<FrameLayout>castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.<ImageView>castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on close reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.<TextView>castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.rvMyTest = null;
    target.mFlContent = null;
    target.ivClose = null;
    target.tvBack = null;
  }
}
