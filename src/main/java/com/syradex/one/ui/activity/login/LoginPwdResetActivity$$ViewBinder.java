/*
 * Binds the phone-entry screen's views into a LoginPwdResetActivity and sends its clicks to it.
 * Each view is found by id on the source. The clear, next, close and back views get debouncing
 * listeners that all call onViewClicked, which tells them apart by id, and unbind nulls the six
 * fields.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class LoginPwdResetActivity$$ViewBinder<T extends com.syradex.one.ui.activity.login.LoginPwdResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When an id is missing, findRequiredView fails with the quoted field name, so the layout must
    // keep these ids.
    target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onViewClicked'");
    target.ivClearMobile = finder.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTitle = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvPageName = finder.castView((View) finder.findRequiredView(source, R.id.tv_page_name, "field 'tvPageName'"), R.id.tv_page_name, "field 'tvPageName'");
    // Close and back are not stored in fields, because they only need a listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.etMobile = null;
    target.ivClearMobile = null;
    target.btnNext = null;
    target.viewTop = null;
    target.viewTitle = null;
    target.tvPageName = null;
  }
}
