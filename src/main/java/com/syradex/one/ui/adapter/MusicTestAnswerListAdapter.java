/*
 * Binds a question's answer options. Each row shows answer_option and, depending on media_type, an
 * image, an audio icon with a numbered label, or the answer text. A selected option gets a
 * translucent yellow background and yellow text, and taps on the row root reach the child-click
 * listener.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.QuestionInfoBean;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MusicTestAnswerListAdapter extends BaseQuickAdapter<QuestionInfoBean.AnswersBean, BaseViewHolder> {

    private Context mContext;

    public MusicTestAnswerListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<QuestionInfoBean.AnswersBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoBean.AnswersBean item) {
        // All three content views start gone, so a recycled row shows only the view its new media
        // type turns on.
        helper.setGone(R.id.iv_img, false)
                .setGone(R.id.iv_img2, false)
                .setGone(R.id.tv_content, false)
                .setText(R.id.tv_option, item.answer_option);
        // The background and text colors are reset before the switch, because selection only ever
        // adds the highlight.
        helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#FFFFFF"));
        helper.setTextColor(R.id.tv_content, Color.parseColor("#000000"));
        helper.setTextColor(R.id.tv_option, Color.parseColor(item.is_select ? "#FCCB1A" : "#000000"));
        switch (item.media_type) {
            case 1:
                helper.setVisible(R.id.iv_img, true);
                GlideUtils.load(mContext, item.src, (ImageView) helper.getView(R.id.iv_img));
                if (item.is_select) {
                    // In "#20FED74B" the first two hex digits are alpha: 0x20 is 32 of 255, so the
                    // highlight is about 13% opaque.
                    helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#20FED74B"));
                }
                break;
            case 2:
                helper.setVisible(R.id.iv_img2, true)
                        .setText(R.id.tv_content, "音乐" + helper.getLayoutPosition());
                if (item.is_select) {
                    helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#20FED74B"));
                    helper.setTextColor(R.id.tv_content, Color.parseColor("#FCCB1A"));
                }
                break;
            // Any media_type other than 1 or 2 shows answer_title as text.
            default:
                helper.setVisible(R.id.tv_content, true)
                        .setText(R.id.tv_content, item.answer_title);
                if (item.is_select) {
                    helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#20FED74B"));
                    helper.setTextColor(R.id.tv_content, Color.parseColor("#FCCB1A"));
                }
                break;
        }
        helper.addOnClickListener(R.id.ll_root);
    }
}
