/*
 * Binds the content frame and the list of NMAfterClassListActivity to its fields, and sends clicks
 * on the close icon and the back text to onViewClicked. Those two views only get listeners, not
 * fields, so unbind clears just two references.
 */
package com.syradex.one.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMAfterClassListActivity$$ViewBinder<T extends NMAfterClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.<FrameLayout>castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description names only the method because iv_close has no field in the activity. A
    // layout missing the id still fails binding here.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFlContent = null;
    target.recyclerView = null;
  }
}
