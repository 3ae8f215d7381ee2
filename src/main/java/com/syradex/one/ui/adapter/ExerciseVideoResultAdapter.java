/*
 * Lists each answer of a video exercise as a numbered question written with Chinese numerals,
 * marked wrong in red when the score is 0 and right in green otherwise.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseResultListEntity;

import java.util.List;

public class ExerciseVideoResultAdapter extends BaseQuickAdapter<ExerciseResultListEntity, BaseViewHolder> {

    public ExerciseVideoResultAdapter(Context mContext, @Nullable List<ExerciseResultListEntity> data) {
        super(R.layout.item_exercise_video_result, data);
        this.mContext = mContext;
    }

    /**
     * Ten numerals, indexed by adapter position 0 to 9.
     */
    private String[] chineseNumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    @Override
    protected void convert(BaseViewHolder helper, ExerciseResultListEntity item) {
        // The bounds check keeps the array index at or below 9. For example, position 2 gives
        // "第三题回答". From position 10 on, every row shows the same fixed text, so rows past the
        // tenth cannot be told apart by their number.
        if (helper.getAdapterPosition() < 10) {
            helper.setText(R.id.tv_number, "第" + chineseNumbers[helper.getAdapterPosition()] + "题回答");
        } else {
            helper.setText(R.id.tv_number, "第十题以上回答");
        }
        TextView tvResult = helper.getView(R.id.tv_result);


        // Only a score of exactly 0 counts as wrong; any other value is shown as correct.
        if (item.score == 0) {
            tvResult.setText("错误");
            tvResult.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        } else {
            tvResult.setText("正确");
            tvResult.setTextColor(mContext.getResources().getColor(R.color.color_00832E));
        }
    }
}
