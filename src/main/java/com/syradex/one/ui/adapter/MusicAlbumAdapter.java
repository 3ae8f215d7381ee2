/*
 * Binds music tracks to rows with a rounded cover and a title, and highlights one selected row.
 * The owner sets the selected index through setSelectIndex. The row whose layout position equals
 * that index is painted grey, and every other row white.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.List;

public class MusicAlbumAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    private Context mContext;

    public MusicAlbumAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MusicBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        // The layout position is what gets compared with mSelectIndex, so the selection follows
        // the row's place in the adapter.
        int layoutPosition = helper.getLayoutPosition();
        KLog.e("-----pos:"+layoutPosition);
        if (!TextUtils.isEmpty(item.single_img)) {
            GlideUtils.loadRoundCorner(mContext, item.single_img, 12, (ImageView) helper.getView(R.id.iv_music_bg));
        } else {
            // A recycled row drops the cover of the item it showed before.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_music_bg));
        }
        helper.setText(R.id.tv_title, item.single_title);
        //设置选中颜色
        if (mSelectIndex !=layoutPosition) {
            helper.setBackgroundColor(R.id.ll_root, UIUtils.getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, UIUtils.getContext().getResources().getColor(R.color.color_999999));
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * -1 matches no layout position, so at first no row is highlighted.
     */
    private int mSelectIndex = -1;

    /**
     * This only stores the index; rows already bound keep their colors until they are bound again.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

}
