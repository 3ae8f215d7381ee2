/*
 * Connects the home fragment's views to its fields and its click handler. bind looks up each
 * required view by resource id under the given source, casts it to the field's type and stores it
 * on the target. The three image views and the more link also get a debouncing listener that
 * forwards to onViewClicked, which tells them apart by view id. unbind sets the eight fields back
 * to null but leaves the listeners on the views.
 */
package com.syradex.one.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is not in the
    // layout, so each of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.main_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.main_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.rv_music_course, "field 'rvMusicCourse'");
    target.rvMusicCourse = finder.castView(view, R.id.rv_music_course, "field 'rvMusicCourse'");
    view = finder.findRequiredView(source, R.id.rv_music_album, "field 'rvMusicAlbum'");
    target.rvMusicAlbum = finder.castView(view, R.id.rv_music_album, "field 'rvMusicAlbum'");
    view = finder.findRequiredView(source, R.id.iv_exercise_item, "field 'ivExerciseItem' and method 'onViewClicked'");
    target.ivExerciseItem = finder.castView(view, R.id.iv_exercise_item, "field 'ivExerciseItem'");
    // Every listener in bind calls the same onViewClicked, so any new clickable view needs its own
    // case there keyed on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exchange_item, "field 'ivExchangeItem' and method 'onViewClicked'");
    target.ivExchangeItem = finder.castView(view, R.id.iv_exchange_item, "field 'ivExchangeItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recommend_item_one, "field 'ivRecommendItemOne' and method 'onViewClicked'");
    target.ivRecommendItemOne = finder.castView(view, R.id.iv_recommend_item_one, "field 'ivRecommendItemOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach the listener. The fragment keeps no field for it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_more_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
    target.mFlContent = null;
    target.rvRecommend = null;
    target.rvMusicCourse = null;
    target.rvMusicAlbum = null;
    target.ivExerciseItem = null;
    target.ivExchangeItem = null;
    target.ivRecommendItemOne = null;
  }
}
