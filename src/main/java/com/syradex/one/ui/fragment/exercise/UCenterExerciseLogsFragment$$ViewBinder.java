/*
 * Fills the fragment's rvList, mFlContent and refreshLayout fields from the views with ids
 * rv_list, fl_content and bga_refresh, and sets them back to null in unbind. A missing id makes
 * findRequiredView fail with the quoted field name, and castView casts to each field's type.
 */
package com.syradex.one.ui.fragment.exercise;

import butterknife.ButterKnife;

import com.syradex.one.R;

public class UCenterExerciseLogsFragment$$ViewBinder<T extends UCenterExerciseLogsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.mFlContent = finder.castView(finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'"), R.id.fl_content, "field 'mFlContent'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.bga_refresh, "field 'refreshLayout'"), R.id.bga_refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
        target.mFlContent = null;
        target.refreshLayout = null;
    }
}
