/*
 * Fills one row per test record with its title, last test time, rounded image, an action button
 * and a report link. The button's color and label follow is_finish, and the report link is shown
 * only for finished tests. Both the button container and the link are registered as child-click
 * targets.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MyTestEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MyTestListAdapter extends BaseQuickAdapter<MyTestEntity,BaseViewHolder> {
    private Context mContext;
    private int count = 1;
    public MyTestListAdapter(Context mContext,@LayoutRes int layoutResId, @Nullable List<MyTestEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTestEntity item) {

        TextView tv_check_report = (TextView)helper.getView(R.id.tv_check_report);
        // Html.fromHtml wraps the fixed label in an underline tag so it renders as a link-style
        // underlined text.
        tv_check_report.setText(Html.fromHtml("<u>查看报告</u>"));
        helper.setText(R.id.tv_title,item.exam_title)
                .setText(R.id.tv_time,"上次测试时间："+item.end_time);
        GlideUtils.loadRoundCorner(mContext,item.exam_img,6,(ImageView)helper.getView(R.id.iv_img));
        // is_finish 0 gives the green continue-test style; every other value gives the red retest
        // style.
        helper.setBackgroundRes(R.id.ll_re_test,item.is_finish == 0 ? R.drawable.btn_green_r18 : R.drawable.btn_red_r18);
        helper.setText(R.id.tv_btn_text,item.is_finish == 0 ? "继续测试" : "重新测试");
        // setGone shows the link only when is_finish is exactly 1. A value such as 2 shows the
        // retest button but hides the report link.
        helper.setGone(R.id.tv_check_report,item.is_finish == 1);
        helper.addOnClickListener(R.id.ll_re_test).addOnClickListener(R.id.tv_check_report);

    }
}
