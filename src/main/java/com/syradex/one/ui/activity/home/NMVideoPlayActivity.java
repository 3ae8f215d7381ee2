/*
 * Plays one course's videos. It reads the course id and redeem details from its props, fetches the
 * course, then builds a video-list tab and a description tab over a player area. Choosing a lesson
 * fetches its video through the presenter, which calls back setClassVideoData to record the
 * exercise flag and start playback. onPay stops playback and shows a pay button that forwards the
 * redeem type and id to the presenter. Lifecycle calls are passed to VideoPlayManager. Payment and
 * redeem events enable every lesson, and a VideoExerciseEvent advances to the next lesson.
 */
package com.syradex.one.ui.activity.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.CourseInfoBean;
import com.syradex.one.model.entity.LessonInfoBean;
import com.syradex.one.model.event.PaySuccessEvent;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.event.VideoExerciseEvent;
import com.syradex.one.model.response.ClassVideoResponse;
import com.syradex.one.presenter.ClassVideoPresenter;
import com.syradex.one.presenter.view.IClassVideoView;
import com.syradex.one.ui.fragment.VideoClassListFragment;
import com.syradex.one.ui.fragment.WebViewFragment;
import com.syradex.one.utils.StatusBarUtils;
import com.syradex.one.utils.VideoPlayManager;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NMVideoPlayActivity extends NMBaseActivity<ClassVideoPresenter> implements IClassVideoView, VideoClassListFragment.OnClassVideoClickListener {
    /**
     * Sentinel redeem type that initProps falls back to when $class_redeem_type is absent.
     */
    public static final int SUBMIT_ORDER = -10;

    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;

    @Bind(R.id.st_layout)
    SlidingTabLayout stLayout;
    @Bind(R.id.vp_2)
    ViewPager vp2;
    @Bind(R.id.fl_play)
    FrameLayout flPlay;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private VideoClassListFragment mVideoClassListFragment;
    private VideoPlayManager mVideoPlayManager;
    private String mClassId;
    /**
     * Stays SUBMIT_ORDER unless the caller supplied a redeem type; the redeem list passes its
     * goods_type, for example 1.
     */
    private int mClassRedeemType = SUBMIT_ORDER;
    private String mClassRedeemId;

    @Override
    public void initProps() {
        super.initProps();
        // initData fetches with mClassId, so this must be set first; a missing key leaves it null.
        mClassId = mProps.getString("$class_id");
        mClassRedeemType = mProps.getInt("$class_redeem_type", SUBMIT_ORDER);
        // Defaults to an empty string rather than null when the key is absent.
        mClassRedeemId = mProps.getString("$class_redeem_id", "");
    }

    @Override
    public void setStatusBarStyle() {
        StatusBarUtils.setStatusBarColor(this, R.color.black, false);
    }

    @Override
    public void initView() {
        super.initView();
        Log.i("JIGUANG","统计课程浏览记录=====================");
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();

        mVideoPlayManager = new VideoPlayManager(this);
        mVideoPlayManager.setPlayVideo(flPlay);
        // The next button uses mVideoClassListFragment, which exists only after setClassListData
        // has created it.
        mVideoPlayManager.setNextVideoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoClassListFragment.onNextPlay();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.onGetClassListData(mClassId);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.onGetClassListData(mClassId);
            }
        });
    }

    @Override
    protected ClassVideoPresenter createPresenter() {
        return new ClassVideoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the player pauses and resumes along with the activity.
        mVideoPlayManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayManager.onResume();
    }

    @Override
    public void onBackPressed() {
        // The manager handles the back key first; the activity closes only when it returns false.
        if (mVideoPlayManager.onBackPressed())
            return;
        super.onBackPressed();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void setClassListData(CourseInfoBean bean) {
        // The lesson list is added first so it sits under the first title, "视频", in setViewPager;
        // the description page sits under "介绍".
        mVideoClassListFragment = VideoClassListFragment.getInstance(mClassId, bean.getCourse_title(), bean.getLessonList(), bean.getUserLessonList());
        mFragments.add(mVideoClassListFragment);
        mFragments.add(WebViewFragment.getInstance(bean.getCourse_desc()));

        mVideoClassListFragment.setOnClassVideoClickListener(this);
        // Titles are paired with mFragments by position.
        stLayout.setViewPager(vp2, new String[]{"视频", "介绍"}, this, mFragments);
        mStateView.showContent();
    }

    @Override
    public void setClassVideoData(ClassVideoResponse.DataBean bean) {
        // Both values come from the returned lesson, so its exercise state is set in the list
        // before playback starts.
        mVideoClassListFragment.isExercise(bean.getLessonInfo().id,bean.getLessonInfo().is_exercise);
        mVideoPlayManager.playVideo(bean.getLessonInfo().src, bean.getLessonInfo().lesson_title1);
    }

    @Override
    public void onClassVideoClick(LessonInfoBean bean) {
        // Shows the player's option view while the chosen lesson's video is fetched; the result
        // arrives in setClassVideoData.
        mVideoPlayManager.showOptionView();
        mPresenter.onGetClassVideoData(mClassId, bean.lesson_id);
    }

    @Override
    public void onPay(LessonInfoBean bean) {
        mVideoPlayManager.stopVideo();
        mVideoPlayManager.showVipPayView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no redeem item, the type and id sent here are SUBMIT_ORDER and an empty
                // string.
                mPresenter.onIntentPay(mClassId, mClassRedeemType, mClassRedeemId, NMVideoPlayActivity.this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the event bus registration and the base class are torn down.
        mVideoPlayManager.onDestroy();
        unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Nothing changes on screen, so the loading page from initView stays if the course fetch
     * fails.
     */
    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(PaySuccessEvent event) {
        // Also needs setClassListData to have created mVideoClassListFragment before it is used
        // here.
        if (mPresenter != null) {
            KLog.i("NMVideoPlayActivity 接收 PaySuccessEvent 接收课程支付成功,重新加载数据");
            mVideoPlayManager.showOptionView();
            mVideoClassListFragment.enableAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RedeemEvent event) {
        if (mPresenter != null) {
            KLog.i("NMVideoPlayActivity 接收 RedeemEvent 接收课程兑换成功,重新加载数据");
            // Handled the same way as a payment: the option view returns and every lesson in the
            // list is enabled.
            mVideoPlayManager.showOptionView();
            mVideoClassListFragment.enableAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(VideoExerciseEvent event) {
        if (mPresenter != null) {
            KLog.i("NMVideoPlayActivity 接收 VideoExerciseEvent 下一课,重新加载数据");
            // Moves the lesson list to its next item, the same action as the player's next button.
            mVideoClassListFragment.onNextPlay();
        }
    }
}
