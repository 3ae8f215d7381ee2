/*
 * Loads the user's class list into the view, with a loading dialog shown until the request
 * completes.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.ClassList2Response;
import com.syradex.one.presenter.view.IMyClassView;
import com.syradex.one.utils.DialogUtils;

/**
 *  我的直播班
 */
public class MyClassListPresenter extends NMBasePresenter<IMyClassView> {

    public MyClassListPresenter(IMyClassView view) {
        super(view);
    }

    /*
    获取我的班级列表
     */
    public void getMyClassListData(int pageIndex,int pageSize){
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        // The request uses the fixed values 1, 2999 and 1, so the pageIndex and pageSize arguments
        // do not change what is fetched.
        addSubscription(mApiService.getClassList2Data(1,2999,1), new LKSubscriberCallback<ClassList2Response.DataBeanX>() {
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }

            @Override
            protected void onSuccess(ClassList2Response.DataBeanX dataBean) {
                // Only the inner data list of the response reaches the view.
                mView.setClassListData(dataBean.data);
            }
        });
    }
}
