/*
 * Wires the password-confirm screen's views into the fields of a LoginPwdConfirmActivity instance
 * and sends its clicks back to it. bind runs once for a screen, and unbind drops the references
 * afterwards. Each lookup goes through the ButterKnife finder against the given source. Every
 * clickable view, whether or not it also fills a field, gets a debouncing listener that forwards
 * to the single onViewClicked method, which tells the views apart by id. The field names must
 * match the activity's package-visible fields, because the binder assigns them directly.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

/**
 * Typed on T so the same binder serves LoginPwdConfirmActivity and any subclass of it. ButterKnife
 * finds this binder by the activity's class name plus the $$ViewBinder suffix.
 */
public class LoginPwdConfirmActivity$$ViewBinder<T extends com.syradex.one.ui.activity.login.LoginPwdConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so removing or renaming a view in the layout breaks binding here instead of leaving
    // a null field.
    target.tvPageName = finder.castView((View) finder.findRequiredView(source, R.id.tv_page_name, "field 'tvPageName'"), R.id.tv_page_name, "field 'tvPageName'");
    target.etNewPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'"), R.id.et_new_pwd, "field 'etNewPwd'");
    target.etConfirmPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'"), R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    // One local is reused for each clickable view, so the same reference can take both the field
    // assignment and the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_new_pwd, "field 'ivClearNewPwd' and method 'onViewClicked'");
    target.ivClearNewPwd = finder.castView(view, R.id.iv_clear_new_pwd, "field 'ivClearNewPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_new_pwd_see, "field 'ivNewPwdSee' and method 'onViewClicked'");
    target.ivNewPwdSee = finder.castView(view, R.id.iv_new_pwd_see, "field 'ivNewPwdSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_new_pwd_no_see, "field 'ivNewPwdNoSee' and method 'onViewClicked'");
    target.ivNewPwdNoSee = finder.castView(view, R.id.iv_new_pwd_no_see, "field 'ivNewPwdNoSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd' and method 'onViewClicked'");
    target.ivClearConfirmPwd = finder.castView(view, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm_pwd_see, "field 'ivConfirmPwdSee' and method 'onViewClicked'");
    target.ivConfirmPwdSee = finder.castView(view, R.id.iv_confirm_pwd_see, "field 'ivConfirmPwdSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm_pwd_no_see, "field 'ivConfirmPwdNoSee' and method 'onViewClicked'");
    target.ivConfirmPwdNoSee = finder.castView(view, R.id.iv_confirm_pwd_no_see, "field 'ivConfirmPwdNoSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTitle and viewTop are plain View fields, so they need no cast. The activity only changes
    // their background and top margin.
    target.viewTitle = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The close and back controls are looked up only to attach a listener. They have no field,
    // which is why unbind does not touch them.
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
   * Nulls only the field references so the activity stops holding the views. The listeners set in
   * bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvPageName = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnConfirm = null;
    target.ivClearNewPwd = null;
    target.ivNewPwdSee = null;
    target.ivNewPwdNoSee = null;
    target.ivClearConfirmPwd = null;
    target.ivConfirmPwdSee = null;
    target.ivConfirmPwdNoSee = null;
    target.viewTitle = null;
    target.viewTop = null;
  }
}
