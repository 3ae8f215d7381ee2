/*
 * Renders a lesson list where at most one row is highlighted as now playing, and each row shows a
 * play glyph or a lock. A row gets the play glyph when its lesson is free or when playback is
 * enabled for the whole list. The host sets mSelectPlaying, isEnablePlaying and exerciseId and
 * must then refresh rows, because convert reads these fields only when a row is bound. Login state
 * is read once in the constructor, so a later login or logout is not reflected by this adapter
 * instance.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.LessonInfoBean;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.LoginUtils;

import java.util.List;

public class ClassVideoAdapter extends BaseQuickAdapter<LessonInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * The value -1 highlights no row, since adapter positions start at 0.
     */
    private int mSelectPlaying = -1;
    private boolean isEnablePlaying = false;
    private boolean isLogin;

    public int exerciseId = -1;

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setEnablePlaying(boolean enablePlaying) {
        isEnablePlaying = enablePlaying;
    }

    public int getmSelectPlaying() {
        return mSelectPlaying;
    }

    public boolean isEnablePlaying() {
        return isEnablePlaying;
    }

    public void setmSelectPlaying(int mSelectPlaying) {
        this.mSelectPlaying = mSelectPlaying;
    }

    public ClassVideoAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<LessonInfoBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        // Captured once here; convert uses this cached value for every row rather than asking
        // LoginUtils again.
        isLogin = LoginUtils.isLogin();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonInfoBean item) {
        GlideUtils.loadRoundCorner(mContext, item.lesson_img, 8, (ImageView) helper.getView(R.id.iv_video_bg));
        // A lesson is playable if it is free or if list-wide playback is on. For example, is_free
        // 0 with isEnablePlaying false shows the lock in both the selected and the unselected
        // branch.
        boolean canPlay = item.is_free == 1 || isEnablePlaying;
        int img = R.mipmap.lock;
        // The highlight is matched against the adapter position, not a lesson id, so inserting
        // rows above it shifts which lesson appears highlighted unless the host updates
        // mSelectPlaying.
        if (mSelectPlaying == helper.getAdapterPosition()) {
            img = canPlay ? R.mipmap.icon_pinglv_music : R.mipmap.lock;
            helper.getView(R.id.ll_play_now_text).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_FF9D03));
        } else {
            img = canPlay ? R.mipmap.play_normal : R.mipmap.lock;
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_333333));
            helper.getView(R.id.ll_play_now_text).setVisibility(View.GONE);
        }
        GlideUtils.load(mContext, img, (ImageView) helper.getView(R.id.iv_play_icon), -1);
        helper.setText(R.id.tv_title, item.lesson_title1 + " " + item.lesson_title2);
        // The exercise entry shows only for a logged-in user, on the lesson whose id equals
        // exerciseId. Otherwise it is GONE.
        helper.setGone(R.id.ll_exercise, isLogin && exerciseId == item.id);
        helper.addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.ll_exercise);
    }
}
