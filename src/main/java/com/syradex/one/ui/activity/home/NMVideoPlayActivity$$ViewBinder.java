/*
 * Binds four views of the video screen onto the activity: the content frame, the tab strip, the
 * pager and the player frame. Clicks on the close and back ids are routed to the activity's
 * onViewClicked. Those two controls are not stored in fields, so they are used only for click
 * wiring, and unbind clears just the four stored views.
 */
package com.syradex.one.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMVideoPlayActivity$$ViewBinder<T extends NMVideoPlayActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mFlContent =
        (android.widget.FrameLayout) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'"), R.id.fl_content,
                "field 'mFlContent'");
    target.stLayout =
        (com.flyco.tablayout.SlidingTabLayout) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.st_layout, "field 'stLayout'"), R.id.st_layout,
                "field 'stLayout'");
    target.vp2 =
        (android.support.v4.view.ViewPager) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.vp_2, "field 'vp2'"), R.id.vp_2,
                "field 'vp2'");
    target.flPlay =
        (android.widget.FrameLayout) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.fl_play, "field 'flPlay'"), R.id.fl_play,
                "field 'flPlay'");
    View view;
    // The lookup still requires the view to exist even though no field receives it, so a layout
    // without iv_close fails at bind time.
    view = (android.view.View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    // Same debounced routing as the close button; both ids lead to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the bound fields; the listeners set in bind stay on their views.
    target.mFlContent = null;
    target.stLayout = null;
    target.vp2 = null;
    target.flPlay = null;
  }
}
