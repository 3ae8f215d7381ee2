/*
 * Asks the server whether a newer build exists for this app's channel and version, and if so tells
 * the view and keeps the reply so that onUpdate can open its download link in the system browser.
 * onUpdate does nothing unless an earlier getVersion reply flagged an update.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.entity.VersionInfo;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.VersionResponse;
import com.syradex.one.presenter.view.IAboutMeView;
import com.syradex.one.utils.AppUtils;

public class AboutMePresenter extends NMBasePresenter<IAboutMeView> {

    /**
     * Only ever set to true, and only when a reply flags an update; nothing resets it.
     */
    private boolean isUpdate;

    private VersionInfo mData;

    public AboutMePresenter(IAboutMeView view) {
        super(view);
    }

    /**
     * Failures and errors are ignored, so the view hears nothing unless an update exists.
     */
    public void getVersion() {
        addSubscription(mApiService.getVersion(AppUtils.getChannel(mView.getContext()), AppUtils.getVersion(mView.getContext())), new LKSubscriberCallback<VersionResponse.DataBean>() {
            @Override
            protected void onSuccess(VersionResponse.DataBean data) {
                mData = data.info;
                if (mData!=null) {
                    if (mData.is_update) {
                        isUpdate = true;
                        mView.isUpdate(isUpdate);
                    }
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<VersionResponse.DataBean> response) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void onUpdate() {
        if(isUpdate) {
            AppUtils.startSystemWeb(mData.apk_url);
        }
    }
}
