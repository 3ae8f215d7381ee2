/*
 * Plays the lessons of one class, whose id arrives as "$class_id" in the props bundle. On load it
 * shows a StateView spinner and asks ClassVideoPresenter for the course. setClassListData then
 * builds a lesson-list tab and an introduction tab and shows the content. Picking a lesson calls
 * onClassVideoClick, which asks the presenter for that lesson's video, and setClassVideoData
 * starts it in fullscreen. An accelerometer listener is registered in onResume and removed in
 * onPause, where playback is also released.
 */
package com.syradex.one.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chaychan.uikit.statusbar.Eyes;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.CourseInfoBean;
import com.syradex.one.model.entity.LessonInfoBean;
import com.syradex.one.model.response.ClassVideoResponse;
import com.syradex.one.presenter.ClassVideoPresenter;
import com.syradex.one.presenter.view.IClassVideoView;
import com.syradex.one.ui.fragment.VideoClassListFragment;
import com.syradex.one.ui.fragment.WebViewFragment;
import com.syradex.one.utils.MyJZVideoPlayerStandard;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;

public class NMVideoPlayActivity extends NMBaseActivity<ClassVideoPresenter> implements IClassVideoView, VideoClassListFragment.OnClassVideoClickListener {

    @Bind(R.id.video_player)
    MyJZVideoPlayerStandard mVideoPlayer;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;
    /**
     * Created in initListener and used by onResume and onPause, so initListener must run before
     * the first onResume.
     */
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    /**
     * Sent with every presenter request on this screen, both for the course and for each lesson's
     * video.
     */
    private String mClassId;
    private LessonInfoBean mLessonInfoBean;
    @Bind(R.id.st_layout)
    SlidingTabLayout stLayout;
    @Bind(R.id.vp_2)
    ViewPager vp2;
    /**
     * Pages for vp2 in tab order: the lesson list, then the course description.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initProps() {
        super.initProps();
        mClassId = mProps.getString("$class_id");
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.onGetClassListData(mClassId);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        mVideoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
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

    private void playVideo(String url, String title) {
        // Sets the player up in fullscreen mode and starts playback at once, replacing whatever
        // was loaded before.
        mVideoPlayer.setUp(url, title, Jzvd.SCREEN_FULLSCREEN);
        mVideoPlayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the listener is attached only while the
        // activity is resumed. releaseAllVideos stops any playback.
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, feeding accelerometer readings at normal delay to
        // mSensorEventListener.
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player has handled the press itself, so the
        // activity is left only when it returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setClassListData(CourseInfoBean data) {
        // The list fragment gets the class id, the course title, the full lesson list and the
        // user's lesson list. This activity becomes its listener, so lesson taps come back to
        // onClassVideoClick and onPay.
        VideoClassListFragment videoClassListFragment = VideoClassListFragment.getInstance(mClassId, data.getCourse_title(), data.getLessonList(), data.getUserLessonList());
        mFragments.add(videoClassListFragment);
        mFragments.add(WebViewFragment.getInstance(data.getCourse_desc()));
        videoClassListFragment.setOnClassVideoClickListener(this);
        // The titles are matched to pages by position: the first labels the lesson fragment and
        // the second the WebView fragment, in mFragments order.
        stLayout.setViewPager(vp2, new String[]{"视频", "介绍"}, this, mFragments);
        mStateView.showContent();

    }

    @Override
    public void setClassVideoData(ClassVideoResponse.DataBean data) {
        // Plays the src URL of the returned lesson, with lesson_title1 as its title.
        playVideo(data.getLessonInfo().src, data.getLessonInfo().lesson_title1);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClassVideoClick(LessonInfoBean lessonInfoBean) {
        KLog.json(new Gson().toJson(lessonInfoBean));
        mLessonInfoBean = lessonInfoBean;
        // Only the class id and lesson_id are sent; the video itself arrives later through
        // setClassVideoData.
        mPresenter.onGetClassVideoData(mClassId, mLessonInfoBean.lesson_id);
    }

    /**
     * This screen has no pay overlay: a locked lesson is not played.
     */
    @Override
    public void onPay(LessonInfoBean lessonInfoBean) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Releases any player still held as the activity goes away, then lets the base class
        // finish its teardown.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
