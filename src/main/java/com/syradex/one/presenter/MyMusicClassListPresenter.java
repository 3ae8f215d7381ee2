/*
 * Loads the user's music classes into the view behind a loading dialog that is hidden when the
 * request completes.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.MusicAlbumListResponse;
import com.syradex.one.presenter.view.IMyMusicClassView;
import com.syradex.one.utils.DialogUtils;

/**
 *  我的音乐班级
 */
public class MyMusicClassListPresenter extends NMBasePresenter<IMyMusicClassView> {

    public MyMusicClassListPresenter(IMyMusicClassView view) {
        super(view);
    }

    /*
   获取我的音乐班级列表
    */
    public void getMyMusicClassListData(int pageIndex,int pageSize){
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        // The request takes a fixed empty string, so pageIndex and pageSize do not change what is
        // fetched.
        addSubscription(mApiService.getMusicAlbumListData(""), new LKSubscriberCallback<MusicAlbumListResponse.DataBean>() {
            @Override
            protected void onSuccess(MusicAlbumListResponse.DataBean dataBean) {
                // Only the response's inner data list is handed to the view.
                mView.setMusicClassListData(dataBean.data);
            }
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }
}
