/*
 * Fetches a page of the user's tests and starts a retake. doReTest calls the retake endpoint and,
 * only on success, sends the view to the test page for the same id.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.MyTestListResponse;
import com.syradex.one.presenter.view.IMyTestView;

/**
 *  我的考试列表
 */
public class MyTestListPresenter extends NMBasePresenter<IMyTestView> {

    public MyTestListPresenter(IMyTestView view) {
        super(view);
    }

    /*
    获取考试列表
     */
    private long lastTime;
    public void getMyTestListData(int pageIndex,int pageSize){
        // The page index and size are passed through unchanged, and no loading dialog is shown.
        addSubscription(mApiService.queryMyTestList(pageIndex,pageSize), new LKSubscriberCallback<MyTestListResponse.DataBeanX>() {
            @Override
            protected void onSuccess(MyTestListResponse.DataBeanX dataBean) {
                mView.setTestListData(dataBean.data);
            }
        });
    }

    /**
     * The response body is not read; success alone triggers navigation, and a failure leaves the
     * user on the list.
     */
    public void doReTest(int id){
        addSubscription(mApiService.getReTestData(id), new LKSubscriberCallback<MyTestListResponse.DataBeanX>() {
            @Override
            protected void onSuccess(MyTestListResponse.DataBeanX dataBean) {
                mView.toTestPage(id);
            }
        });
    }
}
