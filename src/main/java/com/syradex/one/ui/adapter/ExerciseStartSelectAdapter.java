/*
 * Draws the answer choices of a question as labelled buttons and colors the chosen one. When
 * answer reveal is on and the chosen label matches the correct answer, the chosen button turns
 * green; otherwise it takes the same red tones used for a wrong or unrevealed pick. Only the
 * chosen row changes color, so the correct answer is never highlighted on an unchosen row. The
 * host sets mSelect, anser and showAnser and then refreshes rows, because colors are decided only
 * when a row is bound.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseOptionsEntity;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.StringUtils;

import java.util.List;

public class ExerciseStartSelectAdapter extends BaseQuickAdapter<ExerciseOptionsEntity, BaseViewHolder> {

    /**
     * Adapter position of the chosen option; -1 means nothing is chosen, so every row draws in the
     * neutral style.
     */
    private int mSelect = -1;
    private boolean showAnser;
    private String anser;

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public void setShowAnser(boolean showAnser) {
        this.showAnser = showAnser;
    }

    public void setAnser(String anser) {
        this.anser = anser;
    }

    public int getmSelect() {
        return mSelect;
    }

    public ExerciseStartSelectAdapter(Context mContext, @Nullable List<ExerciseOptionsEntity> data) {
        super(R.layout.item_exercise_start_select, data);
        this.mContext = mContext;
        mSelect = -1;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, ExerciseOptionsEntity item) {
        helper.setText(R.id.tv_select, StringUtils.getNotNullString(item.option_lable));
        helper.addOnClickListener(R.id.btn_select);
        RoundButton btnSelect = (RoundButton) helper.getView(R.id.btn_select);
        RoundButton btnSelectIcon = (RoundButton) helper.getView(R.id.btn_select_icon);
        if (mSelect == helper.getAdapterPosition()) {
            // The selected row is drawn green only when all three hold: the label is non-empty, it
            // equals anser exactly (case-sensitive), and showAnser is on. For example, pick "B"
            // with anser "B" but showAnser false stays red, and a null anser never matches.
            if (TextUtils.isEmpty(item.option_lable) || !item.option_lable.equals(anser) || !showAnser) {
                helper.setBackgroundRes(R.id.view_bg, R.color.color_E1A098);
                btnSelect.setSolidColor(mContext.getResources().getColor(R.color.color_FAF0EB));
                btnSelectIcon.setSolidColor(mContext.getResources().getColor(R.color.color_E1A098));
                btnSelectIcon.setStrokeColor(mContext.getResources().getColor(R.color.color_E1A098));
            } else {
                helper.setBackgroundRes(R.id.view_bg, R.color.color_27C26B);
                btnSelect.setSolidColor(mContext.getResources().getColor(R.color.white));
                btnSelectIcon.setSolidColor(mContext.getResources().getColor(R.color.color_27C26B));
                btnSelectIcon.setStrokeColor(mContext.getResources().getColor(R.color.color_27C26B));
            }
        } else {
            // Unselected rows share the neutral look: a white icon with a gray stroke. Every color
            // is set here too, so a recycled row loses the colors of its earlier selection.
            helper.setBackgroundRes(R.id.view_bg, R.color.color_E1A098);
            btnSelect.setSolidColor(mContext.getResources().getColor(R.color.color_FAF0EB));
            btnSelectIcon.setSolidColor(mContext.getResources().getColor(R.color.white));
            btnSelectIcon.setStrokeColor(mContext.getResources().getColor(R.color.color_979797));
        }
    }
}
