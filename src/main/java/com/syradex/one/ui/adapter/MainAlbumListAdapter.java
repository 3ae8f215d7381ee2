/*
 * Binds each album entry to a row that shows its cover with rounded corners and its title. Taps on
 * the cover are reported through the adapter's child-click listener.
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
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MainAlbumListAdapter extends BaseQuickAdapter<MusicAlbumBean, BaseViewHolder> {

    private Context mContext;

    public MainAlbumListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MusicAlbumBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MusicAlbumBean item) {
        // The cover is loaded only when the image address is non-empty, and GlideUtils is given a
        // corner radius of 12.
        if (!TextUtils.isEmpty(item.collection_img)) {
            GlideUtils.loadRoundCorner(mContext, item.collection_img, 12, (ImageView) helper.getView(R.id.iv_album_bg));
        } else {
            // A recycled row drops the cover of the item it showed before.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_album_bg));
        }
        // Making the cover a child-click target lets the owner's OnItemChildClickListener receive
        // the tap together with the row position.
        helper
                .addOnClickListener(R.id.iv_album_bg)
                .setText(R.id.tv_title, item.collection_title);


    }


}
