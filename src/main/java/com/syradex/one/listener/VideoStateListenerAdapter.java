/*
 * No-op implementation of every VideoStateListener method, so a listener can extend it and
 * override only the events it handles.
 */
package com.syradex.one.listener;

/**
 * The class is not abstract, so an instance can also be passed directly as a listener that ignores
 * every event.
 */
public class VideoStateListenerAdapter implements VideoStateListener {

    @Override
    public void onTouch() {

    }

    @Override
    public void onStartClick() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStateNormal() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPreparing() {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onStartDismissControlViewTimer() {

    }
}
