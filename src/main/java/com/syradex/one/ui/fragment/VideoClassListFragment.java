/*
 * Shows the lessons of one class in a list and decides whether the selected lesson plays or needs
 * payment. getInstance packs the class id, class name, lesson list and the user's lesson records
 * into the arguments, and initProps reads them back into fields and the header texts. loadData
 * builds the adapter, restores the saved position from SpUtils and calls playSelect. playSelect
 * calls the listener's onClassVideoClick for free or purchased lessons and onPay otherwise, so
 * setOnClassVideoClickListener must be called before loadData runs. The host then drives
 * onNextPlay, enableAll and isExercise.
 */
package com.syradex.one.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.entity.LessonInfoBean;
import com.syradex.one.model.entity.UserLessonBean;
import com.syradex.one.presenter.ExerciseStartPresenter;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.ui.adapter.ClassVideoAdapter;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.SpUtils;
import com.socks.library.KLog;

import java.util.ArrayList;

public class VideoClassListFragment extends NMBaseFragment {

    @Bind(R.id.recyclerView)
    PowerfulRecyclerView recyclerView;
    @Bind(R.id.tv_c_title)
    TextView tvCTitle;
    @Bind(R.id.tv_c_sum)
    TextView tvCSum;

    /**
     * Lessons in display order; mSelectPlay is an index into this list.
     */
    private ArrayList<LessonInfoBean> mList = new ArrayList<>();
    private ArrayList<UserLessonBean> mUserLessonBeans = new ArrayList<>();
    private ClassVideoAdapter mClassVideoAdapter;
    private LessonInfoBean mLessonInfoBean;
    private OnClassVideoClickListener mOnClassVideoClickListener;
    private int mSelectPlay = 0;
    private String mClassId;

    /**
     * onClassVideoClick receives a lesson that may be played, and onPay receives one that is
     * neither free nor unlocked.
     */
    public interface OnClassVideoClickListener {
        void onClassVideoClick(LessonInfoBean lessonInfoBean);
        void onPay(LessonInfoBean lessonInfoBean);
    }

    /**
     * The bundle keys here must match the keys that initProps reads.
     */
    public static VideoClassListFragment getInstance(String classId, String className, ArrayList<LessonInfoBean> list, ArrayList<UserLessonBean> userLessonBeans) {

        VideoClassListFragment fragment = new VideoClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("$class_id", classId);
        bundle.putString("$class_name", className);
        bundle.putParcelableArrayList("$course_list", list);
        bundle.putParcelableArrayList("$USER_COURSE_LIST", userLessonBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NMBasePresenter createPresenter() {
        return null;
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_class_video_list;
    }

    @Override
    public void initProps() {
        super.initProps();
        mClassId = mProps.getString("$class_id");
        // Both lists must come through getInstance, because addAll of a missing (null) list throws
        // NullPointerException.
        mList.addAll(mProps.getParcelableArrayList("$course_list"));
        mUserLessonBeans.addAll(mProps.getParcelableArrayList("$USER_COURSE_LIST"));
        tvCTitle.setText(mProps.getString("$class_name"));
        // The count comes from mList, so five lessons give 共5小节.
        tvCSum.setText("共" + mList.size() + "小节");
    }

    @Override
    protected void loadData() {

        mClassVideoAdapter = new ClassVideoAdapter(getActivity(), R.layout.item_course_video, mList);
        // Every lesson becomes playable once the user has at least one lesson record; with none,
        // playSelect lets only lessons with is_free == 1 play.
        mClassVideoAdapter.setEnablePlaying(mUserLessonBeans != null && mUserLessonBeans.size() > 0);
        mClassVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on ll_content selects that row for playback, and a tap on ll_exercise
                // opens the exercise for that lesson.
                if (view.getId() == R.id.ll_content) {
                    mSelectPlay = position;
                    playSelect();
                } else if (view.getId() == R.id.ll_exercise) {
                    // When the user is not logged in, the exercise tap does nothing.
                    if (LoginUtils.isLogin()) {
                        ExerciseCheckBody body = new ExerciseCheckBody();
                        // parseInt throws NumberFormatException if the class id is not numeric;
                        // the lesson_id is passed through as the difficulty.
                        body.setCategory(Integer.parseInt(mClassId));
                        body.setDifficulty(mClassVideoAdapter.getData().get(position).lesson_id);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("$class_body", body);
                        bundle.putInt("$exercise_type", ExerciseStartPresenter.EXERCISE_TYPE_VIDEO);
                        bundle.putString("$exercise_title","课后小练习");
                        goToAct(ExerciseStartActivity.class,bundle);
                    }
                }
            }
        });
        // Vertical scrolling is turned off on the list itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mClassVideoAdapter);
        // Resumes at the position last saved for this class id; playSelect resets it to 0 if it
        // lies past the end of the list.
        mSelectPlay = SpUtils.getVideoPosition(mClassId);
        playSelect();
    }

    /**
     * Clamps mSelectPlay, marks that row as selected and clears the exercise marker; it then
     * either saves the position and reports the lesson as playable, or reports it for payment.
     */
    private void playSelect() {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // For example, a saved position of 7 with five lessons restarts at index 0.
        if (mSelectPlay >= mList.size()) {
            mSelectPlay = 0;
        }

        mLessonInfoBean = mList.get(mSelectPlay);
        boolean isFree = mList.get(mSelectPlay).is_free == 1;
        boolean isBuy = mClassVideoAdapter.isEnablePlaying();
        boolean canPlay = isFree || isBuy;
        mClassVideoAdapter.exerciseId = -1;
        if (canPlay) {
            KLog.i("播放 playSelect:" + mSelectPlay);
            // Only a playable selection is saved, so a locked lesson is never restored on the next
            // load.
            SpUtils.saveVideoPlayPosition(mClassId, mSelectPlay);
            mOnClassVideoClickListener.onClassVideoClick(mLessonInfoBean);
            mClassVideoAdapter.setmSelectPlaying(mSelectPlay);
            mClassVideoAdapter.notifyDataSetChanged();
        } else {
            KLog.i("暂未购买该课程 playSelect:" + mSelectPlay);
            // A locked lesson is still highlighted before onPay is called.
            mClassVideoAdapter.setmSelectPlaying(mSelectPlay);
            mClassVideoAdapter.notifyDataSetChanged();
            mOnClassVideoClickListener.onPay(mLessonInfoBean);
        }
    }


    public void setOnClassVideoClickListener(OnClassVideoClickListener mOnClassVideoClickListener) {
        this.mOnClassVideoClickListener = mOnClassVideoClickListener;
    }

    /**
     * With five lessons, position 3 moves to 4 and plays it; at position 4 the toast is shown
     * instead.
     */
    public void onNextPlay() {
        KLog.i("onNextPlay playSelect:" + mSelectPlay + " mListSize:" + mList.size() + " ");
        if (mSelectPlay < (mList.size() - 1)) {
            mSelectPlay++;
            playSelect();
        } else {
            vToast("当前是播放的最后一个");
        }
    }

    /**
     * Unlocks every lesson and plays the current one directly rather than through playSelect, so
     * this position is not saved to SpUtils; mList.get throws on an empty list.
     */
    public void enableAll() {

        mClassVideoAdapter.setEnablePlaying(true);
        mClassVideoAdapter.setmSelectPlaying(mSelectPlay);
        mClassVideoAdapter.notifyDataSetChanged();

        mOnClassVideoClickListener.onClassVideoClick(mList.get(mSelectPlay));

    }

    /**
     * Passing false clears the marker whatever exerciseId is given.
     */
    public void isExercise(int exerciseId, boolean isExercise) {
        mClassVideoAdapter.exerciseId = isExercise ? exerciseId : -1;
        mClassVideoAdapter.notifyDataSetChanged();
    }
}
