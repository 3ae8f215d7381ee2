/*
 * Loads one music album by id for the player screen. A loading dialog shows on the current
 * activity while the request runs, and on success the album's musicInfo goes to the view.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.MusicAlbumResponse;
import com.syradex.one.presenter.view.IMusicPlayView;
import com.syradex.one.utils.DialogUtils;

public class MusicPlayPresenter extends NMBasePresenter<IMusicPlayView> {

    public MusicPlayPresenter(IMusicPlayView mView) {
        super(mView);
    }
    public void getMusicList(String id) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.getMusicAlbumData(id), new LKSubscriberCallback<MusicAlbumResponse.DataBean>() {
            @Override
            protected void completed() {
                // The loading dialog is hidden in completed, after the base handling, rather than
                // in onSuccess.
                super.completed();
                DialogUtils.hideLoading();
            }

            @Override
            protected void onSuccess(MusicAlbumResponse.DataBean data) {
                mView.setMusicAlbumData(data.musicInfo);
            }
        });
    }
}
