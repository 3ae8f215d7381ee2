/*
 * Wraps a player view in a small controller for one screen. setPlayVideo builds the player inside
 * a container and attaches the standard controller from showOptionView, so it must run before
 * playVideo, pause, resume or back handling has any effect. The next-video listener is read only
 * while that controller is built, so setNextVideoClick must come first. showVipPayView swaps in a
 * controller holding only the VIP view.
 */
package com.syradex.one.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;

import com.syradex.one.R;
import com.syradex.one.ui.widget.MyCompleteView;
import com.syradex.one.ui.widget.MyVodControlView;
import com.syradex.one.ui.widget.VipView;
import com.socks.library.KLog;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayManager {

    private VideoView mVideoPlayer;
    private Activity context;
    /**
     * Read only when showOptionView creates the complete and control views; changing it afterwards
     * does not reach views already built.
     */
    private View.OnClickListener onNextClick;
    /**
     * Kept so playVideo can change the title and showVipPayView can read the title bar's padding.
     */
    private TitleView titleView;

    public VideoPlayManager(Activity context) {
        this.context = context;
    }

    /**
     * 播放视频
     *
     * @param videoUrl  视频地址
     * @param videoName 视频名称
     */
    public void playVideo(String videoUrl, String videoName) {
        // Before setPlayVideo has run, this call does nothing.
        if (null != mVideoPlayer) {
            // Releases the current playback before the new url is set and started.
            mVideoPlayer.release();
            titleView.setTitle(videoName);
            mVideoPlayer.setUrl(videoUrl);
            mVideoPlayer.start();
        }
    }

    /**
     * 初始化视频组件
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setPlayVideo(FrameLayout videoContainer) {
        mVideoPlayer = new VideoView(context);
        mVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoContainer.addView(mVideoPlayer);
        // Attaches the standard controller right away so the player has controls before any video
        // is played.
        showOptionView();
    }

    /**
     * 显示播放结束的提醒视图和播放出错时的控制界面
     */
    public void showOptionView() {
        StandardVideoController controller = new StandardVideoController(context);
        PrepareView prepareView = new PrepareView(context);//准备播放界面
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        MyCompleteView completeView = new MyCompleteView(context);//自定义的播放完成界面
        // Passes the listener as it is now, which is null if setNextVideoClick has not been called
        // yet.
        completeView.setNextClick(onNextClick);
        controller.addControlComponent(completeView);
        controller.addControlComponent(new ErrorView(context)); //错误界面
        titleView = new TitleView(context);
        controller.addControlComponent(titleView); //标题栏
        MyVodControlView vodControlView = new MyVodControlView(context);
        vodControlView.setNextClick(onNextClick);
        controller.addControlComponent(vodControlView); //自定义控制器
        controller.addControlComponent(new GestureView(context)); //手势控制
        controller.setDoubleTapTogglePlayEnabled(false);
        setController(controller);
    }

    private void setController(StandardVideoController controller) {
        controller.setCanChangePosition(true);
        // Replaces whatever controller the player had, so only the newest one is shown.
        mVideoPlayer.setVideoController(controller);
    }

    public void setNextVideoClick(View.OnClickListener nextClick) {
        this.onNextClick = nextClick;
    }

    /**
     * 显示VIP付费视图
     */
    public void showVipPayView(View.OnClickListener click) {
        // Needs titleView from showOptionView; the padding is copied so the VIP view lines up with
        // the title bar.
        int paddingLeft = titleView.findViewById(R.id.title_container).getPaddingLeft();
        KLog.i(paddingLeft);
        StandardVideoController controller = new StandardVideoController(context);
        VipView vipView = new VipView(context);
        vipView.setPaddingLeft(paddingLeft);
        vipView.setClick(click);
        controller.addControlComponent(vipView);
        // Leaves the VIP view as the only control component; calling showOptionView again restores
        // the standard set.
        setController(controller);
    }

    public void stopVideo() {
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
    }

    public void onPause() {
        if (null != mVideoPlayer) {
            mVideoPlayer.pause();
        }
    }

    public void onResume() {
        if (null != mVideoPlayer) {
            mVideoPlayer.resume();
        }
    }

    public void onDestroy() {
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
    }

    public boolean onBackPressed() {
        // Returns false when there is no player, so the caller handles the back press itself.
        return mVideoPlayer != null && mVideoPlayer.onBackPressed();
    }

}
