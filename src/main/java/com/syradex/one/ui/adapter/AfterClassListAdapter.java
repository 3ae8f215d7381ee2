/*
 * Binds each course entity to a list row: a title, a learner count, a rounded cover image and an
 * action button whose label and background depend on the course's purchase state. The adapter
 * handles no taps itself: clicks on the image and the button are registered so that the host
 * list's child-click listener receives them.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.AfterClassEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class AfterClassListAdapter extends BaseQuickAdapter<AfterClassEntity, BaseViewHolder> {

    private Context mContext;

    public AfterClassListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<AfterClassEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterClassEntity item) {
        helper.setText(R.id.tv_title, item.course_title)
                .setText(R.id.tv_count, (item.sale_num + item.base_num) + "人在学");
        GlideUtils.loadRoundCorner(mContext, item.course_img, 12, (ImageView) helper.getView(R.id.iv_img));
        // The order of the branches matters. A bought or free course shows the study button even
        // if it is also redeemable. The redeem button needs is_buy 0 together with is_redeem 1,
        // and every other case falls to subscribe.
        if (item.has_buy || item.is_free == 1) {
            helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_study_bg);
            helper.setText(R.id.btn_action, "学习");
        } else if (item.is_buy == 0 && item.is_redeem == 1) {
            helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_redeem);
            helper.setText(R.id.btn_action, "兑换");
        } else {
            helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_redeem);
            helper.setText(R.id.btn_action, "订阅");
        }
        helper.addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.btn_action);
    }
}
