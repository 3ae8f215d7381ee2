/*
 * Connects MyCourseListActivity to its layout through ButterKnife. bind finds the list and the
 * content frame by id, casts them into the target's fields, and routes clicks on the close and
 * back views to the target's onViewClicked. unbind clears the two view fields.
 */
package com.syradex.one.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class MyCourseListActivity$$ViewBinder<T extends MyCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyCourse'");
    target.rvMyCourse = finder.castView(view, R.id.rv_my_course, "field 'rvMyCourse'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    // The "method" description is used only in the error that appears when iv_close is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The debouncing listener drops a click that comes immediately after another, so one double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on their views after these fields are cleared.
    target.rvMyCourse = null;
    target.mFlContent = null;
  }
}
