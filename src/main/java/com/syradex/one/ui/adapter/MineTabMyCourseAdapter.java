/*
 * Binds the user's courses to rows showing the course title and a rounded cover. The row root is
 * reported as a child-click target.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MineTabMyCourseAdapter extends BaseQuickAdapter<MyCourseEntity, BaseViewHolder> {

    private Context mContext;

    public MineTabMyCourseAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyCourseEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEntity item) {
        helper.setText(R.id.tv_course_title, item.course_title);
        // The corner radius here is 6, half the 12 used by the home-page adapters.
        GlideUtils.loadRoundCorner(mContext, item.course_img, 6, (ImageView) helper.getView(R.id.iv_course_img));
        // Taps on ll_root reach the owner's OnItemChildClickListener together with the row
        // position.
        helper.addOnClickListener(R.id.ll_root);
    }
}
