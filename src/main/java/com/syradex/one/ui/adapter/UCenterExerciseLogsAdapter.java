/*
 * Fills practice-log rows with a divider on the first row only, a title built from the category
 * and difficulty names, score and progress counters, and start and update times. btn_look's label
 * and fill color show whether the practice is finished. It is registered as a child-click target
 * in both states, so the listener decides between showing results and continuing.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.UCenterExerciseLogsEntity;
import com.syradex.one.ui.widget.RoundButton;

import java.util.List;

/**
 * @ClassName: UCenterExerciseLogsAdapter
 * @Description: 个人中心——习题——练习记录
 */
public class UCenterExerciseLogsAdapter extends BaseQuickAdapter<UCenterExerciseLogsEntity,BaseViewHolder> {

    public UCenterExerciseLogsAdapter(Context mContext, @Nullable List<UCenterExerciseLogsEntity> data) {
        super(R.layout.item_ucenter_exercise_logs, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UCenterExerciseLogsEntity item) {
        if(helper.getAdapterPosition() == 0)
        {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        else
        {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }
        // The numbers are converted with String.valueOf because BaseViewHolder.setText with an int
        // argument treats it as a string resource ID.
        helper.setText(R.id.tv_title, item.category_name + " " + item.difficulty_name)
                .setText(R.id.tv_score, String.valueOf(item.current_score))
                .setText(R.id.tv_num, String.valueOf(item.current_num))
                .setText(R.id.tv_total_num, String.valueOf(item.total_num))
                .setText(R.id.tv_start_time, item.add_time)
                .setText(R.id.tv_end_time, item.update_time);
        helper.addOnClickListener(R.id.btn_look);

        RoundButton btnLook = helper.getView(R.id.btn_look);
        // Progress at or past the total counts as finished. 10 of 10 shows the result label on
        // red, while 7 of 10 shows continue-practice on green. A total_num of 0 also counts as
        // finished.
        if(item.current_num >= item.total_num)
        {
            helper.setText(R.id.btn_look, "查看结果");
            btnLook.setSolidColor(mContext.getResources().getColor(R.color.color_DD5050));
        }
        else
        {
            helper.setText(R.id.btn_look, "继续练习");
            btnLook.setSolidColor(mContext.getResources().getColor(R.color.color_B1DD50));
        }
    }
}
