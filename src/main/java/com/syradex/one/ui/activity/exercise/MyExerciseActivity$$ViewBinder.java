/*
 * Attaches the views of a MyExerciseActivity layout to its fields and sends the clicks of two tab
 * areas and two close controls to the activity's onClick, which branches on view id. bind must run
 * on an inflated layout holding every id, since all lookups are required; unbind clears the fields
 * afterwards.
 */
package com.syradex.one.ui.activity.exercise;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class MyExerciseActivity$$ViewBinder<T extends MyExerciseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The found view is cast to the field's type, and the cast fails if the layout holds a
        // view of another type.
        target.mVpContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'"), R.id.vp_content, "field 'mVpContent'");
        target.tvExercise = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_exercise, "field 'tvExercise'"), R.id.tv_exercise, "field 'tvExercise'");
        // The underline views are stored as plain View, so no cast is needed for them.
        target.lineExercise = finder.findRequiredView(source, R.id.line_exercise, "field 'lineExercise'");
        target.tvExerciseLog = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_exercise_log, "field 'tvExerciseLog'"), R.id.tv_exercise_log, "field 'tvExerciseLog'");
        target.lineExerciseLog = finder.findRequiredView(source, R.id.line_exercise_log, "field 'lineExerciseLog'");
        target.tvTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        android.view.View view;
        // rl_exercise, rl_exercise_log, iv_close and tv_back are click targets only, with no field
        // of their own.
        view = (android.view.View) finder.findRequiredView(source, R.id.rl_exercise, "method 'onClick'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.rl_exercise_log, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mVpContent = null;
        target.tvExercise = null;
        target.lineExercise = null;
        target.tvExerciseLog = null;
        target.lineExerciseLog = null;
        target.tvTitle = null;
    }
}
