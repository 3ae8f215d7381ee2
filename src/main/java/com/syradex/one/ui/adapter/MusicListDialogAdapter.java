/*
 * Binds music tracks in a dialog list to rows with a rounded cover and a title. The row selected
 * through setSelectIndex, matched by layout position, gets a light grey background and all others
 * white.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.UIUtils;

import java.util.List;

public class MusicListDialogAdapter extends BaseQuickAdapter<MusicBean,BaseViewHolder> {
    private Context mContext;

    public MusicListDialogAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MusicBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        // The cover load runs only when single_img is non-empty.
        if (!TextUtils.isEmpty(item.single_img)) {
            GlideUtils.loadRoundCorner(mContext, item.single_img, 12, (ImageView) helper.getView(R.id.iv_music_bg));
        }
        helper.setText(R.id.tv_title, item.single_title);
        // The selection test compares this row's layout position with mSelectIndex.
        int layoutPosition = helper.getLayoutPosition();
        //设置选中颜色
        if (mSelectIndex !=layoutPosition) {
            // Rows that are not selected are reset to white, and the selected row uses
            // color_d8d8d8.
            helper.setBackgroundColor(R.id.ll_root, UIUtils.getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, UIUtils.getContext().getResources().getColor(R.color.color_d8d8d8));
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * The starting value -1 matches no row, so nothing is highlighted until setSelectIndex is
     * called.
     */
    private int mSelectIndex = -1;

    /**
     * This only stores the index; bound rows keep their color until they are bound again.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }
}
