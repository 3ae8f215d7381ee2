/*
 * Binds each CommentData to a list row by loading the commenter's avatar with rounding through
 * GlideUtils and filling in the name, like count, comment text and a short time. The Context is
 * stored only for that image load.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.CommentData;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData,BaseViewHolder> {

    private Context mContext;

    public CommentAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<CommentData> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        GlideUtils.loadRound(mContext,item.comment.user_profile_image_url,(ImageView) helper.getView(R.id.iv_avatar));
        // digg_count is passed through String.valueOf so the text overload of setText gets it.
        // create_time is multiplied by 1000L, treating it as seconds and giving milliseconds:
        // 1500000000 becomes 1500000000000. The L keeps that product a long.
        helper.setText(R.id.tv_name,item.comment.user_name)
        .setText(R.id.tv_like_count,String.valueOf(item.comment.digg_count))
                .setText(R.id.tv_content,item.comment.text)
        .setText(R.id.tv_time, TimeUtils.getShortTime(item.comment.create_time * 1000L));
    }
}
