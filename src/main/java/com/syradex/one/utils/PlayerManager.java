/*
 * Plays media through one VideoView created in the constructor, from either an assets file or a
 * URL. Each new play releases the previous playback first. A PlayInterface callback is told to
 * reset its item view before playback starts, on stop, and when playback completes. The type,
 * position and assets flag passed to the four-argument onPlayAudio persist, so later one-argument
 * calls reuse them.
 */
package com.syradex.one.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.widget.FrameLayout;

import com.socks.library.KLog;

import java.io.IOException;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * des   :视频播放
 */

public class PlayerManager {
    private VideoView mVideoPlayer;
    private PlayInterface playInterface;
    private int mType;

    /**
     * -1 means no item position has been set yet.
     */
    private int mPosition = -1;
    private boolean assets = false;
    private Context context;

    public PlayerManager(Context context) {
        this.context = context;
        setPlayVideo();
    }

    public void setPlayInterface(PlayInterface playInterface) {
        this.playInterface = playInterface;
    }

    public void onPlayAudio(String url, int type, int position, boolean assets) {
        this.assets = assets;
        this.mPosition = position;
        this.mType = type;
        playVideo(url);
    }

    /**
     * Reuses the assets flag, position and type from the last four-argument call.
     */
    public void onPlayAudio(String url) {
        playVideo(url);
    }

    public void onStopAudio() {
        if (mVideoPlayer == null) return;
        // Passes -1 as the position, telling the callback that no item is playing.
        onResetAudioImg(-1);
        mVideoPlayer.release();
    }

    public void playVideo(String url) {
        KLog.d("onPlayAudio:", url);
        // The callback gets playState -1 with the current position before the source is switched.
        onResetAudioImg(mPosition);
        if (mVideoPlayer != null) {
            //先释放播放器
            mVideoPlayer.release();
            // When assets is true, url is a path inside the app's assets and is opened as a file
            // descriptor; otherwise it is passed to the player as a URL.
            if (assets) {
                AssetManager assetManager = context.getResources().getAssets();
                AssetFileDescriptor fd = null;
                try {
                    fd = assetManager.openFd(url);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mVideoPlayer.setAssetFileDescriptor(fd);
            } else {
                mVideoPlayer.setUrl(url);
            }
            mVideoPlayer.start();
        }
    }


    private void onResetAudioImg(int currentPosition) {
        if (playInterface != null) {
            // playState is always -1 here; only the completion listener reports a real state.
            playInterface.onResetAudioImg(-1, currentPosition, mType);
        }
    }


    private void setPlayVideo() {
        // 创建播放器
        mVideoPlayer = new VideoView(context);
        mVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //设置视频监听
        mVideoPlayer.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Only completion is forwarded, with position -1, so the callback can clear the
                // finished item. Other states are only logged.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if (playInterface != null) {
                        playInterface.onResetAudioImg(playState, -1, mType);
                    }
                }
                KLog.i("onPlayStateChanged:" + playState);
            }
        });
        // Audio focus handling is turned off, so this player does not request focus when it
        // starts.
        mVideoPlayer.setEnableAudioFocus(false);//关闭音频焦点
    }

    public void onPause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    public void onResume() {
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    public void onDestroy() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    public interface PlayInterface {
        void onResetAudioImg(int playState, int currentPosition, int type);
    }
}
