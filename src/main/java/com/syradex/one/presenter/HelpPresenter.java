/*
 * Backs the help screen: loadData fetches system documents for category 1 and passes the doc list
 * and category title to the view, or shows an error on a failed response or a request error.
 * onCall offers one call entry in a bottom menu; when the entry is picked, the part of its text
 * after the space goes to AppUtils.callPhone and the full text is shown as a toast.
 */
package com.syradex.one.presenter;

import android.view.LayoutInflater;
import android.widget.Toast;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.HelpResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IHelpView;
import com.syradex.one.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpPresenter extends NMBasePresenter<IHelpView> {

    public HelpPresenter(IHelpView mView) {
        super(mView);
    }
    public void loadData() {
        // The argument 1 selects which document set is requested. On success both the docs and
        // categoryInfo.title go to the view, so the response must include categoryInfo.
        addSubscription(mApiService.getSystemDoc(1), new LKSubscriberCallback<HelpResponse.DataBean>() {
            @Override
            protected void onSuccess(HelpResponse.DataBean data) {
                mView.setData(data.docs);
                mView.setTvTitle(data.categoryInfo.title);
            }

            @Override
            protected void onFailure(LKBaseResponse<HelpResponse.DataBean> response) {
                // The base callback's failure handling runs first, then the view switches to its
                // error state. onError, below, shows the error without calling the base.
                super.onFailure(response);
                mView.showError();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }
        });
    }
    public void onCall(){
        List<String> list = new ArrayList<>();
        list.add("呼叫: 123-4567-8900");

        // Style 2 is meant for this menu only; it is set back to 0 when an item is picked.
        DialogSettings.style = 2;
        LayoutInflater.from(NMBaseActivity.getCurrentActivity()).inflate(R.layout.fragment_mine,null);
        BottomMenu.show(NMBaseActivity.getCurrentActivity(), list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                DialogSettings.style = 0;
                // 菜单文本格式为 "呼叫: 号码"，取空格后的号码
                final String str=text.split(" ")[1];
                AppUtils.callPhone(NMBaseActivity.getCurrentActivity(),str);
                Toast.makeText(NMBaseActivity.getCurrentActivity(), text, Toast.LENGTH_LONG).show();
            }
        }, true, "取消");
    }
}
