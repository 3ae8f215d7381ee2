/*
 * Binds course entries to grid cells showing a cover, title, price and learner count, plus an
 * action button. The button's label and background depend on the course's purchase state. Taps on
 * the button and on the cover reach whoever set the child-click listener; MainCourseListAdapter
 * uses this adapter for its nested grids.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MainCourse01Adapter extends BaseQuickAdapter<MusicCourseEntity, BaseViewHolder> {

    private Context mContext;

    public MainCourse01Adapter(Context context, @LayoutRes int layoutResId, @Nullable List<MusicCourseEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicCourseEntity item) {
        //有购买过
        if (item.isHas_buy() || item.getIs_free() == 1) {
            // An owned course, or a free one (is_free equal to 1), gets the study label on the
            // study background.
            helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_study_bg);
            helper.setText(R.id.btn_action, "学习");

        } else {
            //未购买过
            //是否可订阅
            if (item.getIs_buy() == 0 && item.getIs_redeem() == 1) {
                // When the course is not owned and has is_buy 0 and is_redeem 1, it shows the
                // exchange label. Every other case shows subscribe, and both labels use the same
                // exchange background.
                helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_exchange_bg);
                helper.setText(R.id.btn_action, "兑换");
            } else {
                helper.setBackgroundRes(R.id.btn_action, R.drawable.btn_exchange_bg);
                helper.setText(R.id.btn_action, "订阅");

            }
        }
        GlideUtils.loadRoundCorner(mContext, item.getCourse_img(), 12, (ImageView) helper.getView(R.id.iv_course_bg));
        // The learner count adds sale_num and base_num, so 30 sold and 100 base give "130人在学". The
        // same text is written to both tv_learn_count and tv_count.
        helper.setText(R.id.tv_title, item.getCourse_title())
                .setText(R.id.tv_price, "￥" + item.getSale_price())
                .setText(R.id.tv_learn_count, (item.getSale_num() + item.getBase_num()) + "人在学")
                .setText(R.id.tv_count, (item.getSale_num() + item.getBase_num()) + "人在学");
        helper
                .addOnClickListener(R.id.btn_action)
                .addOnClickListener(R.id.iv_course_bg);


    }


}
