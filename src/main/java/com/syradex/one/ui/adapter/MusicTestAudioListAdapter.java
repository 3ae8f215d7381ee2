/*
 * Binds question media to rows. Type 1 shows an image, and any other type shows a play or a pause
 * icon depending on is_playing. The row root is a child-click target.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.QuestionInfoBean;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MusicTestAudioListAdapter extends BaseQuickAdapter<QuestionInfoBean.QuestionMediaBean, BaseViewHolder> {

    private Context mContext;

    public MusicTestAudioListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<QuestionInfoBean.QuestionMediaBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoBean.QuestionMediaBean item) {
        // Hiding all three views first keeps a recycled row from showing the icons of its previous
        // item.
        helper
                .setGone(R.id.iv_img, false)
                .setGone(R.id.iv_audio_play, false)
                .setGone(R.id.iv_audio_pause, false);
        if (item.type == 1) {
            helper.setGone(R.id.iv_img, true);
            GlideUtils.load(mContext, item.src, (ImageView) helper.getView(R.id.iv_img));
        } else {
            // One of the two icons is made visible: play while is_playing is false, pause while it
            // is true.
            helper.setVisible(R.id.iv_audio_play, !item.is_playing)
                    .setVisible(R.id.iv_audio_pause, item.is_playing);
        }
        // Taps on ll_root are reported to the owner with the row position.
        helper.addOnClickListener(R.id.ll_root);
    }
}
