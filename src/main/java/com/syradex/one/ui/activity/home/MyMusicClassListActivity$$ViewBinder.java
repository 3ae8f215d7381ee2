/*
 * Connects MyMusicClassListActivity to the shared course-list layout. bind stores the grid,
 * content frame and title views in the activity and points the close and back views at
 * onViewClicked, which finishes the screen. unbind sets the three view fields back to null.
 */
package com.syradex.one.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class MyMusicClassListActivity$$ViewBinder<T extends MyMusicClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyCourse'");
    target.rvMyCourse = finder.castView(view, R.id.rv_my_course, "field 'rvMyCourse'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The two click listeners are debounced, so repeated taps within a short interval reach
    // onViewClicked once.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
  }

  @Override public void unbind(T target) {
    target.rvMyCourse = null;
    target.mFlContent = null;
    target.tvTitle = null;
  }
}
