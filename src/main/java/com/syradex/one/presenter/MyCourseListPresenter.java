/*
 * Fetches one page of the user's courses and passes the response's inner data list to the view.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.MyCourseListResponse;
import com.syradex.one.presenter.view.IMyCourseView;

/**
 *  我的直播课
 */
public class MyCourseListPresenter extends NMBasePresenter<IMyCourseView> {

    public MyCourseListPresenter(IMyCourseView view) {
        super(view);
    }

    /*
    获取我的课程列表
     */
    private long lastTime;
    public void getMyCourseListData(int pageIndex,int pageSize){
        // The page index and size go straight into the request, and no loading dialog is shown.
        addSubscription(mApiService.queryMyCourseList(pageIndex,pageSize), new LKSubscriberCallback<MyCourseListResponse.DataBean>() {
            @Override
            protected void onSuccess(MyCourseListResponse.DataBean dataBean) {
                mView.setCourseListData(dataBean.data);
            }
        });
    }
}
