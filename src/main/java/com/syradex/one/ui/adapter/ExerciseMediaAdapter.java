/*
 * Shows an exercise's media as a multi-type list. Type 1 rows show an image. Type 2 rows show a
 * play button that spins while its position equals selectPlay. Type -1 rows use the option-text
 * layout and get no data bound. The host changes selectPlay and then refreshes rows, because the
 * spin is started or cleared only inside convert.
 */
package com.syradex.one.ui.adapter;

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
import com.syradex.one.model.entity.ExerciseMediaEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class ExerciseMediaAdapter extends BaseMultiItemQuickAdapter<ExerciseMediaEntity, BaseViewHolder> {

    private Animation rotateAnimation;

    /**
     * Adapter position of the row whose play button should spin; -1 means none.
     */
    private int selectPlay;

    public int getSelectPlay() {
        return selectPlay;
    }

    public void setSelectPlay(int selectPlay) {
        this.selectPlay = selectPlay;
    }

    public ExerciseMediaAdapter(Context mContext, @Nullable List<ExerciseMediaEntity> data) {
        super(data);
        this.mContext = mContext;
        selectPlay = -1;
        // One Animation instance is shared by all rows; the linear interpolator keeps the rotation
        // speed constant.
        rotateAnimation = AnimationUtils.loadAnimation(this.mContext, R.anim.rotate_anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        addItemType(1, R.layout.item_exercise_start_media);
        addItemType(2, R.layout.item_exercise_start_media_play);
        // Type -1 is registered so that such items can be inflated, but convert has no case for
        // it, so the layout's default content is shown.
        addItemType(-1, R.layout.item_exercise_start_option_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseMediaEntity item) {
        switch (item.getItemType()) {
            case 1:
                ImageView media = (ImageView) helper.getView(R.id.iv_img);

                // A null or empty src sets the transparent placeholder directly instead of handing
                // Glide an empty source.
                if (TextUtils.isEmpty(item.src)) {
                    media.setImageResource(R.mipmap.transparent_img);
                } else {
                    GlideUtils.load(mContext, item.src, media, R.mipmap.transparent_img);
                }
                break;
            case 2:
                ImageView mediaPlays = (ImageView) helper.getView(R.id.iv_img_play);
                // Rows are recycled, so any spin from the view's previous row is cleared before
                // deciding whether this row should spin.
                mediaPlays.clearAnimation();
                // Only the media item with id 10002 gets the black icon; every other id gets the
                // red one.
                if (item.id == 10002) {
                    mediaPlays.setImageResource(R.mipmap.icon_play_black);
                } else {
                    mediaPlays.setImageResource(R.mipmap.icon_play_red);
                }

                if (selectPlay == helper.getAdapterPosition()) {
                    mediaPlays.startAnimation(rotateAnimation);
                }

                helper.addOnClickListener(R.id.iv_img_play);
                break;
        }
    }
}
