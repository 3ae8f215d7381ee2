/*
 * Binds LoginAuthCodeInputActivity's annotated fields to views found in the given source and
 * routes clicks from three views to its onViewClicked. bind must run before the activity touches
 * those fields; unbind clears the six fields again but leaves the click listeners attached to the
 * views.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;
import com.syradex.one.ui.widget.VerifyCodeView;

public class LoginAuthCodeInputActivity$$ViewBinder<T extends LoginAuthCodeInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView converts the found view to the field's declared type.
    target.tvMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onViewClicked'");
    target.tvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'");
    // The debouncing listener passes the clicked view on, so onViewClicked tells the auth-code
    // text, close icon and back text apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCodeView = finder.castView((View) finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'"), R.id.verify_code_view, "field 'verifyCodeView'");
    // viewTitle and viewTop are plain View fields, so no cast is needed.
    target.viewTitle = (View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTop = (View) finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvPageName = finder.castView((View) finder.findRequiredView(source, R.id.tv_page_name, "field 'tvPageName'"), R.id.tv_page_name, "field 'tvPageName'");
    view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMobile = null;
    target.tvAuthCode = null;
    target.verifyCodeView = null;
    target.viewTitle = null;
    target.viewTop = null;
    target.tvPageName = null;
  }
}
