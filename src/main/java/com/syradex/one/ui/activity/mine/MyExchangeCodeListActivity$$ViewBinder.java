/*
 * Connects MyExchangeCodeListActivity to its layout. bind looks up each required view by id and
 * stores these in the activity's fields: the list, the content frame, the close and back views,
 * two tab indicators and two tab labels. It attaches debouncing click listeners for close, back
 * and the two tab rows, and all of them call onViewClicked. unbind clears every field that bind
 * set.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class MyExchangeCodeListActivity$$ViewBinder<T extends com.syradex.one.ui.activity.mine.MyExchangeCodeListActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is bound to the rv_my_course id, so this screen's layout must use that id for
    // its recycler view.
    view = finder.findRequiredView(source, R.id.rv_my_course, "field 'rvMyExchangeCode'");
    target.rvMyExchangeCode = finder.castView(view, R.id.rv_my_course, "field 'rvMyExchangeCode'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    // Close and back are both stored in fields and wired for clicks, and one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The indicators are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.v_indicator_01, "field 'vIndicator01'");
    target.vIndicator01 = view;
    view = finder.findRequiredView(source, R.id.v_indicator_02, "field 'vIndicator02'");
    target.vIndicator02 = view;
    view = finder.findRequiredView(source, R.id.tv_study_code, "field 'tvStudyCode'");
    target.tvStudyCode = finder.castView(view, R.id.tv_study_code, "field 'tvStudyCode'");
    view = finder.findRequiredView(source, R.id.tv_test_code, "field 'tvTestCode'");
    target.tvTestCode = finder.castView(view, R.id.tv_test_code, "field 'tvTestCode'");
    // The two tab rows get click listeners only, with no field; onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.ll_exchange_study, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exchange_test, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners attached in bind stay on the views; only the eight fields are set to null.
   */
  @Override public void unbind(T target) {
    target.rvMyExchangeCode = null;
    target.mFlContent = null;
    target.ivClose = null;
    target.tvBack = null;
    target.vIndicator01 = null;
    target.vIndicator02 = null;
    target.tvStudyCode = null;
    target.tvTestCode = null;
  }
}
