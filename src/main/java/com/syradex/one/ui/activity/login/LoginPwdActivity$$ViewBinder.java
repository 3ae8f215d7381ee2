/*
 * Connects each view that LoginPwdActivity uses to its field and sends every clickable one to
 * target.onViewClicked. bind looks up each id through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on target. For clickable views it also attaches a
 * DebouncingOnClickListener that passes the clicked view on. unbind sets the same fields back to
 * null. bind must run on a view tree that already holds every id used here, because each lookup is
 * a required one.
 */
package com.syradex.one.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

/**
 * Sits in the activity's package because the bound fields in LoginPwdActivity have no access
 * modifier, so only same-package code can assign them. The type bound T extends LoginPwdActivity
 * lets the binder accept the activity or a subclass of it.
 */
public class LoginPwdActivity$$ViewBinder<T extends LoginPwdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the ids one after another with no branching, so any id missing from source stops
     * binding at that point. The string passed with each lookup names the field or method and is
     * used only in the error that a missing or mistyped view produces.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both 'ivClearMobile' and 'onViewClicked'.
        View view = (View) finder.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onViewClicked'");
        target.ivClearMobile = (ImageView) finder.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'");
        // ButterKnife's debouncing listener ignores a second click until the first has been
        // handled on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener forwards to the same onViewClicked, which tells the views apart
                // by view.getId().
                target.onViewClicked(clickedView);
            }
        });
        target.etPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onViewClicked'");
        target.ivClearPwd = (ImageView) finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdSee' and method 'onViewClicked'");
        target.ivPwdSee = (ImageView) finder.castView(view, R.id.iv_pwd_see, "field 'ivPwdSee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pwd_no_see, "field 'ivPwdNoSee' and method 'onViewClicked'");
        target.ivPwdNoSee = (ImageView) finder.castView(view, R.id.iv_pwd_no_see, "field 'ivPwdNoSee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_name, "field 'tvPageName'"), R.id.tv_page_name, "field 'tvPageName'");
        // The container fields are plain View, so the lookup result is assigned directly without a
        // castView step.
        target.llCodeInput = (View) finder.findRequiredView(source, R.id.ll_code_input, "field 'llCodeInput'");
        view = (View) finder.findRequiredView(source, R.id.tv_auth_code_login, "field 'tvAuthCodeLogin' and method 'onViewClicked'");
        target.tvAuthCodeLogin = (TextView) finder.castView(view, R.id.tv_auth_code_login, "field 'tvAuthCodeLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPwd = (View) finder.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
        target.llMobile = (View) finder.findRequiredView(source, R.id.ll_mobile, "field 'llMobile'");
        target.etCodeMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code_mobile, "field 'etCodeMobile'"), R.id.et_code_mobile, "field 'etCodeMobile'");
        view = (View) finder.findRequiredView(source, R.id.iv_code_clear_mobile, "field 'ivCodeClearMobile' and method 'onViewClicked'");
        target.ivCodeClearMobile = (ImageView) finder.castView(view, R.id.iv_code_clear_mobile, "field 'ivCodeClearMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.viewTop = (View) finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ivRead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_read, "field 'ivRead'"), R.id.iv_read, "field 'ivRead'");
        target.viewTitle = (View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onViewClicked'");
        target.tvResetPwd = (TextView) finder.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // fl_read, tv_read_1, tv_read_2, tv_agreement, tv_agreement1 and rl_close only get a click
        // listener and no field, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.fl_read, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_read_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_read_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_agreement1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the 18 fields that bind assigned so target no longer holds those views. It only
     * resets fields, and the click listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.etMobile = null;
        target.ivClearMobile = null;
        target.etPwd = null;
        target.ivClearPwd = null;
        target.ivPwdSee = null;
        target.ivPwdNoSee = null;
        target.btnLogin = null;
        target.tvPageName = null;
        target.llCodeInput = null;
        target.tvAuthCodeLogin = null;
        target.llPwd = null;
        target.llMobile = null;
        target.etCodeMobile = null;
        target.ivCodeClearMobile = null;
        target.viewTop = null;
        target.ivRead = null;
        target.viewTitle = null;
        target.tvResetPwd = null;
    }
}
