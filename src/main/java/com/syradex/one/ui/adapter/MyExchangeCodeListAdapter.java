/*
 * Fills one exchange-code row per entry. The row's status label, action text, color,
 * strike-through and backgrounds depend on whether is_used equals 1. Its title and image come from
 * the exam fields when exam_id is positive and from the course fields otherwise. Rows are
 * recycled, so each branch sets every attribute it touches and a reused row never keeps the other
 * state's look. Taps on the action text are reported through the adapter's child-click mechanism.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MyExchangeCodeEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MyExchangeCodeListAdapter extends BaseQuickAdapter<MyExchangeCodeEntity,BaseViewHolder> {
    private Context mContext;
    private int count = 1;
    public MyExchangeCodeListAdapter(Context mContext,@LayoutRes int layoutResId, @Nullable List<MyExchangeCodeEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeCodeEntity item) {
        TextView tv_exchange = helper.getView(R.id.tv_exchange);
        // Only the value 1 counts as used; 0 or any other value takes the unused branch.
        if(item.is_used == 1) {//已兑换
            helper.setText(R.id.tv_status,"已兑换");
            helper.setText(R.id.tv_exchange,"已兑换");
            tv_exchange.setTextColor(mContext.getResources().getColor(R.color.color_BCBCBC));
            // OR-ing in the strike flag keeps the other paint flags intact. The else branch clears
            // it with AND-NOT, so a recycled row that last showed a used code loses the line.
            tv_exchange.setPaintFlags(tv_exchange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_exchange.setBackgroundResource(R.drawable.btn_gray_r22);
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.btn_gray_r4_01);
        }
        else {
            helper.setText(R.id.tv_status,"未兑换");
            helper.setText(R.id.tv_exchange,"兑换");
            tv_exchange.setTextColor(mContext.getResources().getColor(R.color.color_C21F32));
            tv_exchange.setPaintFlags(tv_exchange.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_exchange.setBackgroundResource(R.drawable.btn_red_stroke_r12);
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_gra_r4_02);

        }
        // A positive exam_id marks an exam code, labeled as a test code. Zero or a negative id
        // falls to the course title and image, labeled as a study code.
        if(item.exam_id > 0) {
            helper.setText(R.id.tv_title,item.exam_title).setText(R.id.tv_code_type,"测试码");
            GlideUtils.loadRoundCorner(mContext,item.exam_img,6,(ImageView)helper.getView(R.id.iv_img));
        } else {
            helper.setText(R.id.tv_title,item.course_title).setText(R.id.tv_code_type,"学习码");
            GlideUtils.loadRoundCorner(mContext,item.course_img,6,(ImageView)helper.getView(R.id.iv_img));
        }
        helper.setText(R.id.tv_time,"发券时间："+item.add_time).setText(R.id.tv_code,item.code);
        // The click is registered for used codes too, so the child-click listener must check
        // is_used itself.
        helper.addOnClickListener(R.id.tv_exchange);
    }
}
