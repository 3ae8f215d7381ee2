/*
 * Attaches the views of an ExerciseStartActivity layout to the activity's fields and wires their
 * clicks, and unbind later clears the same fields. bind looks up each id through the ButterKnife
 * Finder against the given source, casts the view to the field's type and stores it. The four
 * clickable ids all call the single onViewClicked method, which tells them apart by view id. Every
 * lookup is required, so bind must run on an inflated layout that holds all these ids.
 */
package com.syradex.one.ui.activity.exercise;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class ExerciseStartActivity$$ViewBinder<T extends ExerciseStartActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, quoting the field description in its message, when the id is
        // missing; castView then fails when the view found is not of the field's type.
        target.mFlContent = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'"), R.id.fl_content, "field 'mFlContent'");
        target.tvContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvNumber = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvTotalNumber = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'"), R.id.tv_total_number, "field 'tvTotalNumber'");
        target.rvMedia = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_media_list, "field 'rvMedia'"), R.id.rv_media_list, "field 'rvMedia'");
        target.rvAnswer = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_answer, "field 'rvAnswer'"), R.id.rv_answer, "field 'rvAnswer'");
        target.rvSelect = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_select, "field 'rvSelect'"), R.id.rv_select, "field 'rvSelect'");
        target.tvAlert = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_alert, "field 'tvAlert'"), R.id.tv_alert, "field 'tvAlert'");
        // One local is reused for each clickable view, so a listener can be attached to the same
        // view a field was assigned from.
        android.view.View view;
        // btn_next is both a field and a click target, so a single lookup serves both and its
        // description names both.
        view = (android.view.View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // iv_close, tv_back and btn_look have no fields, only listeners, which is why unbind has
        // nothing to clear for them.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mFlContent = null;
        target.tvContent = null;
        target.tvNumber = null;
        target.tvTotalNumber = null;
        target.rvMedia = null;
        target.rvAnswer = null;
        target.rvSelect = null;
        target.tvAlert = null;
        target.btnNext = null;
        target.tvTitle = null;
    }
}
