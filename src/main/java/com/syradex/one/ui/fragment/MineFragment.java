/*
 * Shows the "mine" tab: the user's name and id, a horizontal strip of their courses, a RoundButton
 * whose text the presenter supplies, and a list of menu entries that each open another screen. The
 * presenter fetches the data and pushes it back through the IMineTabView setters; the fragment
 * only renders it and routes clicks. Data is fetched by loadData() and again when any of several
 * EventBus events arrives. The isFirst flag keeps payment and recharge events from fetching before
 * the first load. initView reads the bound fields, so the views must be bound before it runs.
 */
package com.syradex.one.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.model.entity.MineItem;
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.model.entity.UserInfoBean;
import com.syradex.one.model.event.ExercisePayEvent;
import com.syradex.one.model.event.PaySuccessEvent;
import com.syradex.one.model.event.RechargeSuccessEvent;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.event.TabRefreshEvent;
import com.syradex.one.presenter.MineFragmentPresenter;
import com.syradex.one.presenter.view.IMineTabView;
import com.syradex.one.ui.activity.exercise.MyExerciseActivity;
import com.syradex.one.ui.activity.mine.AboutMeActivity;
import com.syradex.one.ui.activity.mine.BusinessActivity;
import com.syradex.one.ui.activity.mine.HelpActivity;
import com.syradex.one.ui.activity.mine.InvitationActivity;
import com.syradex.one.ui.activity.mine.MyCourseListActivity;
import com.syradex.one.ui.activity.mine.MyExchangeCodeListActivity;
import com.syradex.one.ui.activity.mine.MyTestListActivity;
import com.syradex.one.ui.activity.mine.SettingActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.ui.adapter.MineItemAdapter;
import com.syradex.one.ui.adapter.MineTabMyCourseAdapter;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的tab
 */
public class MineFragment extends NMBaseFragment<MineFragmentPresenter> implements IMineTabView {
    @Bind(R.id.iv_my_avatar)
    CircleImageView ivMyAvatar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.rv_my_study)
    RecyclerView rvMyStudy;
    @Bind(R.id.ll_my_study)
    LinearLayout llMyStudy;
    @Bind(R.id.ll_setting)
    View llSetting;
    @Bind(R.id.btn_lb)
    RoundButton btnLb;
    @Bind(R.id.rv_item)
    PowerfulRecyclerView rvItem;

    /**
     * Menu-list adapter. It starts empty and is filled by setItems.
     */
    private MineItemAdapter mMineItemAdapter;
    public MineTabMyCourseAdapter mMineTabMyCourseAdapter;
    /**
     * Backing list handed to the course adapter when it is created. setMyCourseListData replaces
     * the adapter's data through setNewData rather than editing this list.
     */
    private List<MyCourseEntity> mCourseList = new ArrayList<>();
    /**
     * Stays true until loadData() first runs. Until then PaySuccessEvent and RechargeSuccessEvent
     * are ignored.
     */
    private boolean isFirst = true;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        KLog.i("initView");
        // The cast assumes llSetting sits inside a LinearLayout. Setting its top margin to the
        // status bar height pushes it below the status bar; for example, a 24dp bar gives a 24dp
        // gap.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSetting.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(getContext());
        llSetting.setLayoutParams(params);

        mMineTabMyCourseAdapter = new MineTabMyCourseAdapter(mActivity, R.layout.item_mine_tab_my_course, mCourseList);
        // Only taps on a child with id ll_root react, and every course card opens the same course
        // list screen whatever its position.
        mMineTabMyCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_root:
                        Intent intent = new Intent(mActivity, MyCourseListActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        // A horizontal, non-reversed layout, so courses scroll sideways.
        rvMyStudy.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvMyStudy.addItemDecoration(new SpaceItemDecoration(6, 1, false));
        rvMyStudy.setAdapter(mMineTabMyCourseAdapter);

        mMineItemAdapter = new MineItemAdapter(getContext(), new ArrayList<MineItem>());
        mMineItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the item's type, not its position, so if the presenter
                // reorders the list each entry still opens its own screen. A type with no case
                // here does nothing on tap.
                int type = mMineItemAdapter.getData().get(position).getType();
                switch (type) {
                    case MineItem.TYPE_EXCHANGE_CODE:
                        goToAct(MyExchangeCodeListActivity.class, null);
                        break;
                    case MineItem.TYPE_MY_TEST:
                        goToAct(MyTestListActivity.class, null);
                        break;
                    case MineItem.TYPE_SERVICE_PHONE:
                        goToAct(AboutMeActivity.class, null);
                        break;
                    case MineItem.TYPE_MY_RECHARGE:
                        goToAct(RechargeActivity.class, null);
                        break;
                    case MineItem.TYPE_MY_EXERCISE:
                        goToAct(MyExerciseActivity.class, null);
                        break;
                    case MineItem.TYPE_HELP:
                        goToAct(HelpActivity.class, null);
                        break;
                    case MineItem.TYPE_BUSINESS:
                        goToAct(BusinessActivity.class, null);
                        break;
                }
            }
        });
        rvItem.setAdapter(mMineItemAdapter);
    }

    @Override
    public void initData() {
        KLog.i("initData");
    }

    @Override
    public void initListener() {
        KLog.i("initListener");
    }

    @Override
    public void loadData() {
        // isFirst is cleared before fetching, so payment and recharge events received from now on
        // trigger reloads.
        isFirst = false;
        mPresenter.loadData();
    }

    @Override
    public void setUserDataInfo(UserInfoBean bean) {
        tvUserName.setText(bean.getUsername());
        tvUserId.setText(bean.getUid());
    }

    @Override
    public void setMyCourseListData(List<MyCourseEntity> list) {
        // A null or empty list hides the whole section and leaves the adapter's previous items in
        // place. A non-empty list shows the section and replaces those items.
        if (list == null || list.size() == 0) {
            llMyStudy.setVisibility(View.GONE);
        } else {
            llMyStudy.setVisibility(View.VISIBLE);
            mMineTabMyCourseAdapter.setNewData(list);
        }
    }

    @Override
    public void setLb(String lb) {
        // mine_lb is a format string whose placeholder receives lb. The button is forced visible
        // each time a value is set.
        btnLb.setText(getResources().getString(R.string.mine_lb, lb));
        btnLb.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<MineItem> list) {
        mMineItemAdapter.setNewData(list);
    }

    /**
     * Shared click handler for the four ids bound in the view binder. Tapping the user name starts
     * login only when no user is logged in; otherwise it does nothing.
     */
    @OnClick({R.id.ll_setting, R.id.tv_user_name, R.id.ll_my_invitation, R.id.ll_more_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                goToAct(SettingActivity.class, null);
                break;
            case R.id.tv_user_name:
                if (!LoginUtils.isLogin()) {
                    LoginUtils.startLogin(getContext());
                }
                break;
            case R.id.ll_my_invitation:
                goToAct(InvitationActivity.class, null);
                break;
            case R.id.ll_more_study:
                Intent intent = new Intent(mActivity, MyCourseListActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no event handler runs on a destroyed
        // fragment.
        unregisterEventBus(this);
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration happens here, so an ExercisePayEvent posted earlier as sticky is delivered
        // as soon as the fragment registers.
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        // mPresenter is checked because events may arrive before it exists. Only events whose item
        // equals 2 trigger a reload.
        if (mPresenter != null && event.item == 2) {
            //我的tab加载数据
            KLog.i(" MineFragment 接收 TabRefreshEvent");
            mPresenter.loadData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExercisePayEvent event) {
        if (mPresenter != null) {
            //我的tab加载数据
            KLog.i("MineFragment 接收 ExercisePayEvent 加载数据");
            // Unlike the other handlers, this calls the fragment's own loadData(), which also
            // clears isFirst, so a sticky ExercisePayEvent counts as the first load.
            loadData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(PaySuccessEvent event) {
        // Ignored while isFirst is true, so a payment that finishes before the tab's first load
        // does not start a separate fetch.
        if (mPresenter != null && !isFirst) {
            //我的tab加载数据
            KLog.i("MineFragment 接收 PaySuccessEvent 接收课程支付成功,重新加载数据");
            mPresenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RechargeSuccessEvent event) {
        // Posted when the recharge screen's result dialog is closed; skipped until the first load.
        if (mPresenter != null && !isFirst) {
            KLog.i("MineFragment 接收 RechargeSuccessEvent 接收充值结束,重新加载数据");
            mPresenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RedeemEvent event) {
        // isFirst is not checked here, so redeem events reload even before the first load.
        if (mPresenter != null) {
            //我的tab加载数据
            KLog.i("MineFragment 接收 RedeemEvent 接收课程兑换成功,重新加载数据");
            mPresenter.loadData();
        }
    }
}
