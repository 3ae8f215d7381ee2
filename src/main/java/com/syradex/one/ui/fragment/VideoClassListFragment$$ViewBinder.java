/*
 * Binds the three views that VideoClassListFragment marks with @Bind to its fields by resource id,
 * and clears those fields again on unbind.
 */
package com.syradex.one.ui.fragment;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class VideoClassListFragment$$ViewBinder<T extends VideoClassListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout, and castView converts the view to the field's declared type.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvCTitle = finder.castView(finder.findRequiredView(source, R.id.tv_c_title, "field 'tvCTitle'"), R.id.tv_c_title, "field 'tvCTitle'");
    target.tvCSum = finder.castView(finder.findRequiredView(source, R.id.tv_c_sum, "field 'tvCSum'"), R.id.tv_c_sum, "field 'tvCSum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the old view tree once the views are
    // unbound.
    target.recyclerView = null;
    target.tvCTitle = null;
    target.tvCSum = null;
  }
}
