/*
 * Callbacks for touches, clicks and playback state changes of a video player, for progress
 * updates, and for the start of the timer that dismisses the control view.
 */
package com.syradex.one.listener;

public interface VideoStateListener {
    void onTouch();
    void onStartClick();
    void onComplete();
    void onStateNormal();
    void onPause();
    void onStart();
    void onPlaying();
    void onPreparing();
    void onProgressChanged(int progress);
    void onStartDismissControlViewTimer();

}
