/*
 * Receives one MusicAlbumBean to play, or an onError signal in its place.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MusicAlbumBean;

/**
 * 乐鉴赏播放
 */

public interface IMusicPlayView extends BaseView {
    void setMusicAlbumData(MusicAlbumBean album);

    void onError();
}
