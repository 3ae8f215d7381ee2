/*
 * Lays out the options of an exercise as a multi-type list. Type 0 rows show text, type 1 rows
 * show an image, and type 2 rows show a play button that spins while its position equals
 * selectPlay. Every row type shows the option label followed by a period. The host sets selectPlay
 * and refreshes rows to move the spin, and it receives taps on the play button through the
 * adapter's child-click listener.
 */
package com.syradex.one.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseOptionsEntity;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.StringUtils;

import java.util.List;

public class ExerciseOptionAdapter extends BaseMultiItemQuickAdapter<ExerciseOptionsEntity, BaseViewHolder> {

    private Animation rotateAnimation;

    /**
     * Adapter position of the option whose play button spins; -1 means none. The constructor sets
     * it to -1 again.
     */
    private int selectPlay = -1;

    public int getSelectPlay() {
        return selectPlay;
    }

    public void setSelectPlay(int selectPlay) {
        this.selectPlay = selectPlay;
    }

    public ExerciseOptionAdapter(Context mContext, @Nullable List<ExerciseOptionsEntity> data) {
        super(data);
        this.mContext = mContext;
        selectPlay = -1;
        rotateAnimation = AnimationUtils.loadAnimation(this.mContext, R.anim.rotate_anim);
        // A single rotation instance is shared by all rows, so only the bound row whose position
        // matches selectPlay runs it.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        addItemType(0, R.layout.item_exercise_start_option_text);
        addItemType(1, R.layout.item_exercise_start_option);
        addItemType(2, R.layout.item_exercise_start_option_play);
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void convert(BaseViewHolder helper, ExerciseOptionsEntity item) {
        // This is set before the type switch, so every registered layout must contain tv_number.
        // For example, label "A" shows "A.".
        helper.setText(R.id.tv_number, item.option_lable + ".");
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_number_text, StringUtils.getNotNullString(item.option_title));
                break;
            case 1:
                ImageView media = (ImageView) helper.getView(R.id.iv_img);
                // Checking option_media for null first avoids dereferencing it. A missing media
                // object and an empty src both fall to the transparent placeholder.
                if (item.option_media == null || TextUtils.isEmpty(item.option_media.src)) {
                    media.setImageResource(R.mipmap.transparent_img);
                } else {
                    GlideUtils.load(mContext, item.option_media.src, media, R.mipmap.transparent_img);
                }
                break;
            case 2:
                ImageView mediaPlays = (ImageView) helper.getView(R.id.iv_img_play);
                // Clears any spin left on this recycled view from another row before the selection
                // check decides whether to start it again.
                mediaPlays.clearAnimation();

                if (selectPlay == helper.getAdapterPosition()) {
                    mediaPlays.startAnimation(rotateAnimation);
                }

                helper.addOnClickListener(R.id.iv_img_play);
                break;
        }
    }
}
