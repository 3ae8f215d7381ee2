/*
 * Binds the video screen's player, content frame, tab layout and pager to the activity's fields,
 * and sends clicks on the back icon to onViewClicked. unbind clears only those four fields.
 */
package com.syradex.one.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMVideoPlayActivity$$ViewBinder<T extends NMVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.video_player, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.st_layout, "field 'stLayout'");
    target.stLayout = finder.castView(view, R.id.st_layout, "field 'stLayout'");
    view = finder.findRequiredView(source, R.id.vp_2, "field 'vp2'");
    target.vp2 = finder.castView(view, R.id.vp_2, "field 'vp2'");
    // iv_back has no field on the activity; the view is looked up only so that its click listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoPlayer = null;
    target.mFlContent = null;
    target.stLayout = null;
    target.vp2 = null;
  }
}
