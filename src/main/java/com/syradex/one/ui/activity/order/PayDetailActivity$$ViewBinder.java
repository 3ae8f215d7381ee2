/*
 * Binds twelve views of PayDetailActivity into its fields: titles, price texts, coupon badge,
 * submit button and remark box. Clicks on the submit button, close icon and back text go to
 * onViewClicked. unbind clears the same twelve fields.
 */
package com.syradex.one.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class PayDetailActivity$$ViewBinder<T extends PayDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup stops binding with an error naming its field if the id is absent
        // from source.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
        // mFlContent is declared as a plain View, so no cast is needed; the activity later
        // attaches its state view to it.
        target.mFlContent = view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
        target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_le_price, "field 'tvLePrice'");
        target.tvLePrice = finder.castView(view, R.id.tv_le_price, "field 'tvLePrice'");
        // The field tvSumPrie is bound from the id tv_sum_price; the description string uses the
        // field name so that errors point to the right member.
        view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrie'");
        target.tvSumPrie = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrie'");
        view = finder.findRequiredView(source, R.id.btn_quan, "field 'btnQuan'");
        target.btnQuan = finder.castView(view, R.id.btn_quan, "field 'btnQuan'");
        view = finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
        target.tvQuan = finder.castView(view, R.id.tv_quan, "field 'tvQuan'");
        view = finder.findRequiredView(source, R.id.tv_sf_sum, "field 'tvSfSum'");
        target.tvSfSum = finder.castView(view, R.id.tv_sf_sum, "field 'tvSfSum'");
        // The submit button is both stored in a field and given a click listener, hence the longer
        // description.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // one burst of taps gives a single submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // The close icon and the back text are looked up only to receive listeners; no field holds
        // them.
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
        // Only the fields are cleared; the listeners attached in bind stay on the views.
        target.tvTitle = null;
        target.mFlContent = null;
        target.ivIcon = null;
        target.tvDetailTitle = null;
        target.tvPrice = null;
        target.tvLePrice = null;
        target.tvSumPrie = null;
        target.btnQuan = null;
        target.tvQuan = null;
        target.tvSfSum = null;
        target.btnSubmit = null;
        target.etRemark = null;
    }
}
