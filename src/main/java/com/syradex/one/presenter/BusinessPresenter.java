/*
 * Fetches system document category 2 and turns it into a title and one contact line for the view.
 * If the request fails or errors, the view is asked to show an error instead.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.HelpResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IBusinessView;

public class BusinessPresenter extends NMBasePresenter<IBusinessView> {
    public BusinessPresenter(IBusinessView view) {
        super(view);
    }

    public void loadData() {
        addSubscription(mApiService.getSystemDoc(2), new LKSubscriberCallback<HelpResponse.DataBean>() {
            @Override
            protected void onSuccess(HelpResponse.DataBean data) {
                mView.setTvTitle(data.categoryInfo.title);
                String str = "";
                String substr = "";
                // Only the first two docs are used: the first gives a label followed by a colon,
                // and the second gives the value, which is also passed alone as substr. For docs
                // "Phone" and "123", str becomes "Phone:123. 微信同号" and substr is "123". Any
                // further docs are skipped, and with no docs str is just ". 微信同号".
                for(int i=0;i<data.docs.size();i++) {
                    if(i == 0) {
                        str += data.docs.get(i).desc+":";
                    }
                    if(i == 1) {
                        str +=data.docs.get(i).desc;
                        substr = data.docs.get(i).desc;
                    }
                }
                str += ". 微信同号";
                mView.setData(str, substr);
            }

            @Override
            protected void onFailure(LKBaseResponse<HelpResponse.DataBean> response) {
                super.onFailure(response);
                // The error view is shown for both a failed reply and a thrown error.
                mView.showError();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }
        });
    }
}
