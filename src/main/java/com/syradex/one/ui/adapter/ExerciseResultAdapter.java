/*
 * Lists an exercise's answers in order, numbering each row by its position and showing an error
 * icon when the score is 0 and a success icon otherwise.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseResultListEntity;

import java.util.List;

public class ExerciseResultAdapter extends BaseQuickAdapter<ExerciseResultListEntity, BaseViewHolder> {

    public ExerciseResultAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<ExerciseResultListEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseResultListEntity item) {
        // Positions start at 0, so the first row shows "1".
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() + 1));
        // Only a score of exactly 0 counts as an error; any other value, including a negative one,
        // shows the success icon.
        helper.setImageResource(R.id.iv_icon, item.score == 0 ? R.mipmap.icon_exercise_error : R.mipmap.icon_exercise_success);
    }
}
