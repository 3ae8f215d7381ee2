/*
 * Connects an AboutMeActivity to its inflated layout. bind looks up each required view by resource
 * id through the finder, casts it into the matching activity field, and gives six of the views a
 * debouncing click listener that forwards to the activity's single onClick handler. unbind later
 * clears the seven view fields. bind must run before the activity reads any of these fields,
 * because until then they hold Java's default null.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class AboutMeActivity$$ViewBinder<T extends com.syradex.one.ui.activity.mine.AboutMeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is cast or given a listener before
        // the next lookup overwrites it.
        View view;
        // The quoted text names the field so that a missing view can be reported. A required
        // lookup does not hand back null for an absent id.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        // rl_update is both stored in a field and made clickable, so the same view gets a cast and
        // a listener.
        view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
        target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
        // DebouncingOnClickListener suppresses taps that arrive before the previous tap has been
        // processed, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_update_alert, "field 'ivUpdateAlert'");
        target.ivUpdateAlert = finder.castView(view, R.id.iv_update_alert, "field 'ivUpdateAlert'");
        view = finder.findRequiredView(source, R.id.tv_check_version, "field 'tvCheckVersion'");
        target.tvCheckVersion = finder.castView(view, R.id.tv_check_version, "field 'tvCheckVersion'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onClick'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_call, iv_close and tv_back get only a listener and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_call, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views. The listeners set in
        // bind stay attached to the views.
        target.tvTitle = null;
        target.tvCode = null;
        target.rlUpdate = null;
        target.ivUpdateAlert = null;
        target.tvCheckVersion = null;
        target.tvEmail = null;
        target.tvWechat = null;
    }
}
