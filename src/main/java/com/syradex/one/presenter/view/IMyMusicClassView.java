/*
 * Receives a MusicAlbumBean list to display, or an onError signal in its place.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MusicAlbumBean;

import java.util.List;

/**
 * 乐鉴赏
 */

public interface IMyMusicClassView extends BaseView {
    void setMusicClassListData(List<MusicAlbumBean> list);
    void onError();
}
