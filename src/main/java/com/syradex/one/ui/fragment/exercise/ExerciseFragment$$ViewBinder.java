/*
 * Binds the eleven views that ExerciseFragment marks with @Bind, routes clicks on the progress
 * area to its onClick, and clears all eleven fields on unbind.
 */
package com.syradex.one.ui.fragment.exercise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class ExerciseFragment$$ViewBinder<T extends ExerciseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the progress area so the same instance is stored in the field and given the click
    // listener.
    View view;
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.mFlContent = finder.castView(finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'"), R.id.fl_content, "field 'mFlContent'");
    // viewTop is declared as a plain View, so no cast is needed.
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvDayText = finder.castView(finder.findRequiredView(source, R.id.tv_day_text, "field 'tvDayText'"), R.id.tv_day_text, "field 'tvDayText'");
    target.tvTopUp = finder.castView(finder.findRequiredView(source, R.id.tv_top_up, "field 'tvTopUp'"), R.id.tv_top_up, "field 'tvTopUp'");
    target.tvCategoryName = finder.castView(finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'"), R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryNameNull = finder.castView(finder.findRequiredView(source, R.id.tv_category_name_null, "field 'tvCategoryNameNull'"), R.id.tv_category_name_null, "field 'tvCategoryNameNull'");
    target.roundProgressBar = finder.castView(finder.findRequiredView(source, R.id.round_progress, "field 'roundProgressBar'"), R.id.round_progress, "field 'roundProgressBar'");
    target.ivTopImg = finder.castView(finder.findRequiredView(source, R.id.iv_top_img, "field 'ivTopImg'"), R.id.iv_top_img, "field 'ivTopImg'");
    // The description names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'RlProgress' and method 'onClick'");
    target.RlProgress = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set in bind stays on the view.
    target.rvList = null;
    target.mFlContent = null;
    target.viewTop = null;
    target.tvPhone = null;
    target.tvDayText = null;
    target.tvTopUp = null;
    target.tvCategoryName = null;
    target.tvCategoryNameNull = null;
    target.roundProgressBar = null;
    target.ivTopImg = null;
    target.RlProgress = null;
  }
}
