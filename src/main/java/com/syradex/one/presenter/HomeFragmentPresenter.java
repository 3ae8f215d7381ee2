/*
 * Loads the home tab. Cached home-page JSON can be rendered first, then a network request renders
 * fresh data over it, and a separate request fills the music album list. setHomePageData is the
 * one place that maps a home-page bean onto the view, for both cached and fetched data.
 */
package com.syradex.one.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.MainPageDataResponse;
import com.syradex.one.model.response.MusicAlbumListResponse;
import com.syradex.one.presenter.view.IHomeFragmentView;
import com.syradex.one.utils.SpUtils;

public class HomeFragmentPresenter extends NMBasePresenter<IHomeFragmentView> {
    public HomeFragmentPresenter(IHomeFragmentView mView) {
        super(mView);
    }

    public void getHomePageData(Boolean isFetchWhenNoNetWork) {
        String homePageInfoStr = SpUtils.getString("$HOME_PAGE_DATA_CACHE", "");
        // The cache is parsed only when it is non-empty and the caller asks for it. The network
        // request below runs either way, so with a cache the view is filled twice: first from the
        // cache, then from the response.
        if (!TextUtils.isEmpty(homePageInfoStr) && isFetchWhenNoNetWork) {
            MainPageDataResponse.DataBean homePageInfoBean = new Gson().fromJson(homePageInfoStr, MainPageDataResponse.DataBean.class);
            setHomePageData(homePageInfoBean);
        }
        addSubscription(mApiService.getHomePageData(), new LKSubscriberCallback<MainPageDataResponse.DataBean>() {
            @Override
            protected void onSuccess(MainPageDataResponse.DataBean data) {
                setHomePageData(data);
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            @Override
            protected void onFailure(LKBaseResponse<MainPageDataResponse.DataBean> response) {
                mView.showError();
            }
        });
    }

    private void setHomePageData(MainPageDataResponse.DataBean data) {
        // Only the first exam list's entries are shown, so the data needs at least one exam list;
        // get(0) on an empty list throws. The exercise image URL and the exchange-area image are
        // fixed here and do not come from the response.
        mView.setRecommendData(data.getExamList().get(0).getList());
        mView.setBannerData(data.getSliderImgs());
        mView.setMusicCourseDatas(data.getCourseList());
        mView.setMusicExerciseData("http://cdn.app.example/redeem/img/practice_app.png");
        mView.setExchangeAreaData(R.mipmap.iamge_banerduihuan_shouye);
    }

    public void getMusicAlbumList() {
        // Only success is handled here; failures are left to the base callback.
        addSubscription(mApiService.getMusicAlbumListData("1"), new LKSubscriberCallback<MusicAlbumListResponse.DataBean>() {
            @Override
            protected void onSuccess(MusicAlbumListResponse.DataBean data) {
                mView.setMusicAlbumListData(data.data);
            }
        });
    }
    public void loadData() {
        getHomePageData(true);
        getMusicAlbumList();
    }
}
