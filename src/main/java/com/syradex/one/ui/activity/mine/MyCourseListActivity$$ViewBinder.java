/*
 * Connects MyCourseListActivity to its layout. bind looks up the list and content views by id,
 * casts them into the activity's fields, and routes taps on the close and back views to
 * onViewClicked. unbind clears the two view fields.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class MyCourseListActivity$$ViewBinder<T extends com.syradex.one.ui.activity.mine.MyCourseListActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so
    // the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyCourse'");
    target.rvMyCourse = finder.castView(view, R.id.rv_my_course, "field 'rvMyCourse'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on close or back reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rvMyCourse = null;
    target.mFlContent = null;
  }
}
