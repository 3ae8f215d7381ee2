/*
 * Shows the user's courses in a two-column grid and sends each tap either to payment or to video
 * playback. initData asks the presenter for a single request of up to 2000 courses. The presenter
 * answers through setClassListData or onError, which switch the StateView between the content and
 * a retry page. When a purchase started here succeeds, a PaySuccessEvent marks the chosen course
 * as bought without reloading the list.
 */
package com.syradex.one.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.model.event.PaySuccessEvent;
import com.syradex.one.presenter.MyClassListPresenter;
import com.syradex.one.presenter.view.IMyClassView;
import com.syradex.one.ui.activity.order.PayDetailActivity;
import com.syradex.one.ui.adapter.MainCourse01Adapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassListActivity extends NMBaseActivity<MyClassListPresenter> implements IMyClassView {
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyCourse;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * page is only ever 1 here, so every reply replaces the list instead of appending to it.
     */
    private int page = 1;
    private int pageSize = 2000;
    private List<MusicCourseEntity> mCourseList = new ArrayList<>();
    private MainCourse01Adapter mMainCourse01Adapter;
    /**
     * Index into mCourseList of the course last sent to payment. While it is -1, onRefreshEvent
     * skips the update.
     */
    private int mSelect = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    protected MyClassListPresenter createPresenter() {
        return new MyClassListPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
        tvTitle.setText("课程列表");
    }

    @Override
    public void initData() {
        mPresenter.getMyClassListData(page, pageSize);
    }

    @Override
    public void initListener() {

        // The adapter is given mCourseList itself, so setClassListData and onRefreshEvent only
        // need notifyDataSetChanged to redraw.
        mMainCourse01Adapter = new MainCourse01Adapter(this, R.layout.item_course_01, mCourseList);
        mMainCourse01Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a btn_action tap on a course that is neither bought nor free (is_free other
                // than 1) leads to payment. Every other child click, including btn_action on a
                // free course, falls through to the video page. Example: has_buy false and is_free
                // 0 opens PayDetailActivity; has_buy false and is_free 1 plays the video.
                if (view.getId() == R.id.btn_action) {
                    if (!mCourseList.get(i).isHas_buy() && mCourseList.get(i).getIs_free() != 1) {
                        //进入购买
                        if (!LoginUtils.isLogin()) {
                            // Without a login the user is sent to log in and mSelect is left as it
                            // was.
                            LoginUtils.startLogin(getCurrentActivity());
                            return;
                        }

                        // Remembered before leaving so the PaySuccessEvent handler knows which row
                        // to mark as bought.
                        mSelect = i;
                        Intent intent = new Intent(MyClassListActivity.this, PayDetailActivity.class);
                        Bundle bundle = new Bundle();
                        IntentPayEntity entity = new IntentPayEntity();
                        entity.setId(mCourseList.get(i).getId() + "");
                        entity.setPayType(1);
                        bundle.putSerializable("$class_body", entity);
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                        return;
                    }
                }
                //进入视频链接
                Intent intent = new Intent(MyClassListActivity.this, NMVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("$class_id", mCourseList.get(i).getId() + "");
                intent.putExtra("$props", bundle);
                startActivity(intent);
            }
        });
        // Two columns; the second SpaceItemDecoration argument repeats this span count.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        rvMyCourse.setLayoutManager(layoutManager);
        rvMyCourse.setNestedScrollingEnabled(false);
        rvMyCourse.addItemDecoration(new SpaceItemDecoration(18, 2, true));
        rvMyCourse.setAdapter(mMainCourse01Adapter);
        // mStateView must already have been set by initView, because this listener is attached to
        // it.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                page = 1;
                mPresenter.getMyClassListData(page, pageSize);
            }
        });
    }

    @Override
    public void setClassListData(List<MusicCourseEntity> list) {
        mStateView.showContent();
        // Every call here has page 1, so the list is cleared each time and a retry after an error
        // shows fresh rows rather than duplicates.
        if (page == 1) {
            mCourseList.clear();
        }
        mCourseList.addAll(list);
        mMainCourse01Adapter.notifyDataSetChanged();

    }

    @Override
    public void onError() {
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();

    }


    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, so payment events still arrive
        // while another screen, such as the payment page, is in front.
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(PaySuccessEvent event) {
        if (mPresenter != null) {
            KLog.i("MyClassListActivity 接收 PaySuccessEvent 接收课程支付成功,重新加载数据");
            // Updates only the remembered row locally rather than asking the presenter for the
            // list again.
            if (mSelect >= 0) {
                mCourseList.get(mSelect).setHas_buy(true);
                mMainCourse01Adapter.notifyDataSetChanged();
            }
        }
    }
}
