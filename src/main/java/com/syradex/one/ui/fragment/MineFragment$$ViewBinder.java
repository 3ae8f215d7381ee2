/*
 * Wires the views of MineFragment's layout into the fragment's fields and sends clicks on four
 * views to its single onViewClicked method. bind looks up each id in source, casts it to the
 * field's type and attaches debouncing click listeners. unbind later clears the eight view fields
 * so the fragment no longer holds views. The fragment must not touch any bound field before bind
 * has run.
 */
package com.syradex.one.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.syradex.one.R;
import com.syradex.one.ui.widget.RoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // found is not of the field's type. The quoted text names the field in that error message.
        target.ivMyAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_avatar, "field 'ivMyAvatar'"), R.id.iv_my_avatar, "field 'ivMyAvatar'");
        // tv_user_name is both a field and a click target, so the view is looked up once and
        // reused for both the cast and the listener.
        View view1 = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = (TextView) finder.castView(view1, R.id.tv_user_name, "field 'tvUserName'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUserId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'"), R.id.tv_user_id, "field 'tvUserId'");
        target.rvMyStudy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_my_study, "field 'rvMyStudy'"), R.id.rv_my_study, "field 'rvMyStudy'");
        target.llMyStudy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_study, "field 'llMyStudy'"), R.id.ll_my_study, "field 'llMyStudy'");
        // ll_setting is stored as a plain View, so no cast is needed.
        target.llSetting = (View) finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
        target.llSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnLb = (RoundButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_lb, "field 'btnLb'"), R.id.btn_lb, "field 'btnLb'");
        target.rvItem = (PowerfulRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'");
        ((View) finder.findRequiredView(source, R.id.ll_more_study, "method 'onViewClicked'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        ((View) finder.findRequiredView(source, R.id.ll_my_invitation, "method 'onViewClicked'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. The click listeners stay attached to their views, and
        // ll_more_study and ll_my_invitation have no field to clear.
        target.ivMyAvatar = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.rvMyStudy = null;
        target.llMyStudy = null;
        target.llSetting = null;
        target.btnLb = null;
        target.rvItem = null;
    }
}
