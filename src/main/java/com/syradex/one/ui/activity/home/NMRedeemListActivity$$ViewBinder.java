/*
 * Binds the redeem-list screen's views onto the activity's fields and routes clicks on its close
 * and back controls to the activity's onViewClicked; unbind clears those fields again. bind must
 * run after the layout is inflated, because findRequiredView fails when an id is missing from the
 * source.
 */
package com.syradex.one.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMRedeemListActivity$$ViewBinder<T extends NMRedeemListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mFlContent =
        (android.widget.FrameLayout) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'"), R.id.fl_content,
                "field 'mFlContent'");
    target.recyclerView =
        (android.support.v7.widget.RecyclerView) finder.castView(
            (android.view.View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView,
                "field 'recyclerView'");
    View view;
    // The iv_close view is looked up once and reused, both to fill the ivClose field and to attach
    // the click listener.
    view = (android.view.View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose =
        (android.widget.ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener drops repeat clicks that land before the previous one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack =
        (android.widget.TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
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
    // Only the four fields are cleared; the listeners set in bind stay on their views.
    target.mFlContent = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.tvBack = null;
  }
}
