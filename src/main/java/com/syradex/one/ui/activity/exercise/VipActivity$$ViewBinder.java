/*
 * Connects an activity's layout views to its fields and its click handling. bind looks up each
 * view id in source through the finder and stores the view in the matching field, cast to the
 * field's type; the title include is kept as a plain View. It also attaches debounced click
 * listeners that all forward to target.onViewClicked. unbind clears those fields again.
 */
package com.syradex.one.ui.activity.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class VipActivity$$ViewBinder<T extends com.syradex.one.ui.activity.exercise.VipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that failure message.
    view = finder.findRequiredView(source, R.id.rv_month, "field 'rvMonth'");
    target.rvMonth = finder.castView(view, R.id.rv_month, "field 'rvMonth'");
    view = finder.findRequiredView(source, R.id.rv_level, "field 'rvLevel'");
    target.rvLevel = finder.castView(view, R.id.rv_level, "field 'rvLevel'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The submit button is both a field and a click source, so its listener is set on the same
    // view just stored in the field.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_des, "field 'tvTypeDes'");
    target.tvTypeDes = finder.castView(view, R.id.tv_type_des, "field 'tvTypeDes'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
    target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");
    view = finder.findRequiredView(source, R.id.include_title, "field 'top'");
    target.top = view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    // Close and back are only click sources, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.rvMonth = null;
    target.rvLevel = null;
    target.btnSubmit = null;
    target.tvTypeDes = null;
    target.tvTypeTitle = null;
    target.top = null;
    target.mFlContent = null;
  }
}
