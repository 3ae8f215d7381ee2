/*
 * Fills the Mine tab. loadData always shows the stored user name and id, plus a menu whose length
 * depends on login state. When logged in, it then fetches the first five courses and the coin
 * balance; when logged out, it sets an empty course list and a balance of "0" directly.
 */
package com.syradex.one.presenter;

import android.text.TextUtils;

import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.entity.MineItem;
import com.syradex.one.model.entity.UserInfoBean;
import com.syradex.one.model.response.MyCourseListResponse;
import com.syradex.one.model.response.UcenterAccountResponse;
import com.syradex.one.presenter.view.IMineTabView;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentPresenter extends NMBasePresenter<IMineTabView> {
    /**
     * Rebuilt on every getUserInfoData call and handed to the view.
     */
    private UserInfoBean defaultInfo;

    public MineFragmentPresenter(IMineTabView mView) {
        super(mView);
    }
    private void getMyCourseListData(int pageNumber, int pageSize) {
        addSubscription(mApiService.queryMyCourseList(pageNumber,pageSize), new LKSubscriberCallback<MyCourseListResponse.DataBean>() {
            @Override
            protected void onSuccess(MyCourseListResponse.DataBean data) {
                mView.setMyCourseListData(data.data);
            }
        });
    }


    private void getUserInfoData() {
        // A missing name falls back to a login/register label. An empty id shows a fixed label
        // instead of "ID: " plus the id; for example, id 42 becomes "ID: 42".
        String username = SpUtils.getString("$APP_USERNAME", "登录/注册");
        String userId = SpUtils.getString("$APP_USER_ID", "");
        String uid = TextUtils.isEmpty(userId)? "小星星学堂":("ID: " + userId);
        defaultInfo = new UserInfoBean();
         defaultInfo.setUsername(username);
        defaultInfo.setUid(uid);
        mView.setUserDataInfo(defaultInfo);
        List<MineItem> items;
        items = new ArrayList<>();
        // Logged-in users get four account items ahead of the three shared ones, seven in total;
        // logged-out users see only the three.
        if(LoginUtils.isLogin()){
            items.add(new MineItem(R.mipmap.icon_mine_recharge, "乐币充值", MineItem.TYPE_MY_RECHARGE));
            items.add(new MineItem(R.mipmap.icon_wode_duihuan, "兑换码", MineItem.TYPE_EXCHANGE_CODE));
            items.add(new MineItem(R.mipmap.icon_wode_ceshibaogao, "我的测试", MineItem.TYPE_MY_TEST));
            items.add(new MineItem(R.mipmap.icon_my_lianxi, "我的练习", MineItem.TYPE_MY_EXERCISE));
        }
        items.add(new MineItem(R.mipmap.icon_wode_kefu, "关于我们", MineItem.TYPE_SERVICE_PHONE));
        items.add(new MineItem(R.mipmap.icon_help, "帮助中心", MineItem.TYPE_HELP));
        items.add(new MineItem(R.mipmap.icon_mine_bussness, "商务合作", MineItem.TYPE_BUSINESS));
        mView.setItems(items);
    }


    private void loadLb() {
        addSubscription(mApiService.getUcenterAccount(), new LKSubscriberCallback<UcenterAccountResponse.DataBean>() {
            @Override
            protected void onSuccess(UcenterAccountResponse.DataBean data) {
                // The balance comes from account.lkcoin and is formatted by
                // StringUtils.numberFormat before it reaches the view.
                mView.setLb(StringUtils.numberFormat(data.account.lkcoin));
            }
        });
    }

    public void loadData() {
        getUserInfoData();
        if(LoginUtils.isLogin()){
            // Requests page 1 with a page size of 5.
            getMyCourseListData(1,5);
            loadLb();
        }else{
            mView.setMyCourseListData(new ArrayList<>());
            mView.setLb("0");
        }
    }

}
